/*
 * Keeps process-wide state for the app: on creation it stores the application context, builds the
 * network service proxies and registers itself to watch every activity's lifecycle. Resume and
 * pause callbacks update a shared counter, the last resumed activity and a background flag under
 * one lock. Static getters expose that state and the services to the rest of the code. The static
 * fields stay null or zero until onCreate has run.
 */
package com.evdazo.ebloc.ro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.evdazo.ebloc.ro.network.AssociationService;
import com.evdazo.ebloc.ro.network.AuthService;
import com.evdazo.ebloc.ro.network.RetrofitClientInstance;

public class EBlocApp extends Application implements Application.ActivityLifecycleCallbacks{

    /**
     * Resumes minus pauses; above zero means some activity is currently resumed.
     */
    private static int activitysOpen = 0;
    private static boolean background = false;
    private static Activity frontActivity = null;
    private static Object lock = new Object();
    /**
     * Time of the latest pause in epoch milliseconds; 0 means no pause has happened yet.
     */
    private static long lastPause = 0l;

    private static AuthService authService;

    private static AssociationService associationServiceMain;

    private static Context mContext;

    private static AssociationService associationServiceRead;

    private static long nextId = 0;

    @Override
    public void onCreate(){
        super.onCreate();
        mContext = getApplicationContext();
        authService = RetrofitClientInstance.getRetrofitInstance(false)
                .create(AuthService.class);
        associationServiceMain = RetrofitClientInstance.getRetrofitInstance(false)
                .create(AssociationService.class);
        // Built from getRetrofitInstance(true), unlike the other two, and returned by
        // getRetrofitAssociationService only when alt is true.
        associationServiceRead = RetrofitClientInstance.getRetrofitInstance(true)
                .create(AssociationService.class);
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (lock){
            activitysOpen++;
            frontActivity = activity;
            long timeNow = System.currentTimeMillis();
            // Flags a return from background when more than a second passed since the last pause:
            // a pause at 5000 ms then a resume at 5400 ms is not flagged, a resume at 7000 ms sets
            // the flag, and the very first resume never does; wasAppInBackground(true) clears it.
            if(lastPause != 0l){
                if(timeNow - lastPause > 1000){
                    background = true;
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (lock){
            activitysOpen--;
            lastPause = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public static boolean isActive(){
        synchronized (lock){
            return activitysOpen > 0;
        }
    }

    public static boolean wasAppInBackground(boolean reset){
        synchronized (lock){
            boolean backgroundResult = background;
            if(reset){
                background = false;
            }
            return backgroundResult;
        }
    }

    public static Activity getFrontActivity(){
        synchronized (lock){
            return frontActivity;
        }
    }

    public static AuthService getRetrofitAuthService(){
        return authService;
    }

    public static AssociationService getRetrofitAssociationService(boolean alt){
        if (alt)
            return associationServiceRead;
        return associationServiceMain;
    }

    public static Context getAppContext(){
        return mContext;
    }

    public static long getNextId() {
        return ++nextId;
    }
}
