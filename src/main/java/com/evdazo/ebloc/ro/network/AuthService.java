/*
 * Declares the login and account-settings calls as a Retrofit interface: each method maps to one
 * GET request whose path already carries debug=0, and each annotated argument is appended as a
 * named query parameter. Every method returns an RxJava 1 Observable, so nothing is sent until it
 * is subscribed, and the body is parsed into the declared response type by the converter of
 * whichever Retrofit instance builds the service. Settings calls identify the user by session id,
 * while login, reset and deep-link calls work without one.
 */
package com.evdazo.ebloc.ro.network;

import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.LoginResponse;
import com.evdazo.ebloc.ro.models.response.LogoutResponse;
import com.evdazo.ebloc.ro.models.response.PasswordResetResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AuthService {

    /**
     * The session id is the only argument, so the request itself names no account.
     */
    @GET("/ajax/AppSettingsDeleteAccount.php?debug=0")
    Observable<BasicResponse> appSettingsDeleteAccount(@Query("session_id") String sessionId);

    /**
     * Argument order matters: the first string goes out as email and the second as email_nou,
     * followed by the password hash.
     */
    @GET("/ajax/AppSettingsSetEmail.php?debug=0")
    Observable<BasicResponse> appSettingsSetEmail(
            @Query("session_id") String sessionId,
            @Query("email") String newEmail, // current email
            @Query("email_nou") String emailNou, // new email
            @Query("pass_sha") String passSha);

    /**
     * Both passwords must already be hashed by the caller; they are sent as given under
     * pass_sha_old and pass_sha_new.
     */
    @GET("/ajax/AppSettingsSetPass.php?debug=0")
    Observable<BasicResponse> setPassword(
            @Query("session_id") String session_id,
            @Query("pass_sha_old") String currentPass,
            @Query("pass_sha_new") String newPass);

    /**
     * The byte title goes out as its decimal text, so a title of 2 becomes titlu_user=2.
     */
    @GET("/ajax/AppSettingsSetNume.php?debug=0")
    Observable<BasicResponse> setNames(
            @Query("session_id") String session_id,
            @Query("titlu_user") byte userTitle,
            @Query("nume") String lastName,
            @Query("prenume") String firstName);

    /**
     * Retrofit leaves out a query parameter whose value is null, so unused social ids, names and
     * tokens can be passed as null; device_type is a primitive int and is always sent.
     */
    @GET("/ajax/AppLogin.php?debug=0")
    Observable<LoginResponse> getLogin(
            @Query("key") String EBLOC_KEY,
            @Query("user") String username,
            @Query("pass_sha") String passSha,
            @Query("app_version") String appVersion,
            @Query("os_version") String os_version,
            @Query("device_brand") String device_brand,
            @Query("device_model") String device_model,
            @Query("device_type") int device_type,
            @Query("facebook_id") String facebookId,
            @Query("google_id") String google_id,
            @Query("apple_id") String apple_id,
            @Query("nume_user") String nume_user,
            @Query("prenume_user") String prenume_user,
            @Query("facebook_access_token") String facebook_access_token,
            @Query("google_id_token") String google_id_token
            );

    @GET("/ajax/AppLogout.php?debug=0")
    Observable<LogoutResponse> logout(@Query("session_id") String session_id);

    /**
     * Needs only the email, so it can be called before any session exists.
     */
    @GET("/ajax/AppResetPass.php?debug=0")
    Observable<PasswordResetResponse> passwordReset(
            @Query("email") String emailForPasswordReset
    );

    /**
     * Sends the same device fields as getLogin and answers with a LoginResponse, so a valid link
     * yields a login result in one request.
     */
    @GET("/ajax/AppDeepLinkValidate.php?debug=0")
    Observable<LoginResponse> validateDeepLink(
            @Query("page") String page,
            @Query("id_user") String id_user,
            @Query("stamp") String nr_sec_date,
            @Query("gen") String gen,
            @Query("login_key") String login_key,
            @Query("key") String EBLOC_KEY,
            @Query("app_version") String app_version,
            @Query("os_version") String os_version,
            @Query("device_brand") String device_brand,
            @Query("device_model") String device_model,
            @Query("device_type") int device_type);

    /**
     * Sends the new password hash together with the link's id_user, stamp and gen, and answers
     * with a LoginResponse in the same request.
     */
    @GET("/ajax/AppDeepLinkSetPass.php?debug=0")
    Observable<LoginResponse> setPassAndLogin(
            @Query("id_user") String userID,
            @Query("pass_sha") String passSha,
            @Query("stamp") String nr_sec_date,
            @Query("gen") String gen,
            @Query("key") String EBLOC_KEY,
            @Query("app_version") String app_version,
            @Query("os_version") String os_version,
            @Query("device_brand") String device_brand,
            @Query("device_model") String device_model,
            @Query("device_type") int device_type
    );

}
