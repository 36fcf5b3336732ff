/*
 * Stands in for the account-settings service calls and makes no request. Each method builds a
 * BasicResponse with a fixed result string and returns an RxJava Observable. Through
 * Observable.timer, that Observable emits the response once after a delay, so subscribers see a
 * short wait as if the call went over the network.
 */
package com.evdazo.ebloc.ro.utils.mocks;

import android.util.Log;

import com.evdazo.ebloc.ro.models.response.BasicResponse;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Mock class for account settings service calls
 */
public class MockAuthService {

    /**
     * Returns a mock response with the result field set to "readonly"
     * after an artificial delay of 1.5 sec
     */
    public Observable<BasicResponse> setPassword(String oldEmail, String newEmail, String oldPassSHA) {
        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("readonly");

        // map swaps the timer's single tick for the prebuilt response; each subscription starts
        // its own delay but emits the same object.
        return Observable.timer(1500, TimeUnit.MILLISECONDS)
                .map(responseModel -> basicResponse);

    }

    /**
     * Logs the new names, then emits a "readonly" result after 1.5 seconds; the session argument
     * is ignored.
     */
    public Observable<BasicResponse> setNames(String session, String lastname, String firstname) {
        Log.d("E-BLOC.RO: PASS", "Mock server call to change names. LastName: " + lastname + ", firstName: " + firstname);
        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("readonly");
        return Observable.timer(1500, TimeUnit.MILLISECONDS)
                .map(responseModel -> basicResponse)
                ;

    }

    /**
     * Emits an "ok" result after 1.5 seconds for any email.
     */
    public Observable<BasicResponse> appSettingsDeleteAccount(String email) {

        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("ok");

        return Observable.timer(1500, TimeUnit.MILLISECONDS)
                .map(responseModel -> basicResponse);
    }

    /**
     * Logs both emails, then emits a "pass" result after one second; the session and password hash
     * are not read.
     */
    public Observable<BasicResponse> appSettingsSetEmail(String session, String oldEmail, String newEmail, String passSha) {
        Log.d("E-BLOC.RO: PASS", "apel mock la appSettingsSetEmail cu email=" + oldEmail + ", newEmail=" + newEmail);
        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("pass");

        return Observable.timer(1000, TimeUnit.MILLISECONDS)
                .map(responseModel -> basicResponse);
    }
}
