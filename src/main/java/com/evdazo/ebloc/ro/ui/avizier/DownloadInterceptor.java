/*
 * OkHttp interceptor that first lets the request run, then checks the reply's URL and status. When
 * a download fails authorization, it tells the matching repository singleton. Avizier, documents
 * and attachment download endpoints are told apart by a substring of the request URL. Attachments
 * are further split by the target query parameter. The reply is never altered or retried, so
 * callers still receive the 401 themselves.
 */
package com.evdazo.ebloc.ro.ui.avizier;

import com.evdazo.ebloc.ro.repositories.AvizierRepository;
import com.evdazo.ebloc.ro.repositories.CountersRepository;
import com.evdazo.ebloc.ro.repositories.DocumentsRepository;
import com.evdazo.ebloc.ro.repositories.FacturiRepository;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadInterceptor implements okhttp3.Interceptor {
    private final int HTTP_STATUS_CODE_UNAUTHORIZED = 401;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(originalRequest);

        if(originalResponse.request().url().toString().contains("AppDownloadAvizierDoc.php")){
            if(originalResponse.code() == HTTP_STATUS_CODE_UNAUTHORIZED){
                AvizierRepository.getInstance().received401AtDownload();
                return originalResponse;
            }
        } else if(originalResponse.request().url().toString().contains("AppDownloadDocumenteDoc.php")){
            if(originalResponse.code() == HTTP_STATUS_CODE_UNAUTHORIZED){
                DocumentsRepository.getInstance().received401AtDownload();
                return originalResponse;
            }
        } else if(originalResponse.request().url().toString().contains("AppDownloadAttach.php")){
            if(originalResponse.code() == HTTP_STATUS_CODE_UNAUTHORIZED){
                // Without a target parameter no repository can be chosen, and this check keeps the
                // equals calls below from running on null.
                if(originalResponse.request().url().queryParameter("target") == null)
                    return originalResponse;

                // Target "3" notifies FacturiRepository and "4" notifies CountersRepository; any
                // other value notifies no one.
                if(originalResponse.request().url().queryParameter("target").equals("3"))
                    FacturiRepository.getInstance().received401AtDownload();
                else if (originalResponse.request().url().queryParameter("target").equals("4"))
                    CountersRepository.getInstance().received401AtDownload();

                return originalResponse;
            }
        }

        // Every reply passes through unchanged; a 401 is reported first.
        return originalResponse;
    }
}
