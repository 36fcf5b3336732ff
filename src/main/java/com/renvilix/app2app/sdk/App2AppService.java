/*
 * Starts an external payment app and forwards one request to it once a handshake completes. The
 * constructor builds a launch intent for the package named by App2AppInfo and adds extras that
 * identify this app and the session's service class. Each public request method checks that the
 * payment app is installed and enabled, reporting STATUS_502 or STATUS_503 if not. It then
 * launches the app and registers a ReadyCallback plus the event listener on the ServiceDispatcher.
 * When the dispatcher signals readiness, the callback posts the matching request call to a
 * Handler.
 */
package com.renvilix.app2app.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.renvilix.app2app.sdk.config.App2AppInfo;
import com.renvilix.app2app.sdk.listener.App2AppEventListener;
import com.renvilix.app2app.sdk.request.App2AppRequest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class App2AppService {

    /**
     * Static, so it is shared by every instance and holds the context passed to the most recent
     * constructor call; the request methods use it for the package checks and startActivity.
     */
    private static Context appContext;

    /**
     * Dispatcher that receives the handshake and event listeners and sends the actual request once
     * the handshake reports ready.
     */
    private ServiceDispatcher session;

    /**
     * Built once in the constructor and reused by every request method, so all requests launch the
     * same target with the same flags and extras.
     */
    private final Intent launchIntent;

    public App2AppService(Context context) {
        try {
            appContext = context;
            session = new ServiceDispatcher(context);
            // Obtains the PackageManager through a reflective call on the context
            Method method = Class.forName(StringDecryptor.decodeWithKey("", (char) (ScrambledRandom.nextInt() ^ 0x3b738175), (char) (SeededRandom.generateSeed() ^ 0xa091c03)))
                    .getMethod(StringDecryptor.decode("", (char) (ScrambledRandom.nextInt() ^ 0x3b7381c1), (char) (SplitMixRandom.nextInt() ^ 0xff56bbc4), (char) (ScrambledRandom.nextInt() ^ 0x3b738127)));
            Object packageManager;
            try {
                // Invoked with no arguments on the given context; the result is cast to
                // PackageManager below.
                packageManager = method.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the outer catch sees the exception the invoked
                // method actually threw.
                throw e.getCause();
            }
            String pn = App2AppInfo.getPaymentAppPackageName();
            // PackageManager returns null here when it finds no launchable activity for that
            // package name.
            launchIntent = ((PackageManager) packageManager).getLaunchIntentForPackage(pn);
            try {
                // NEW_TASK lets startActivity work from a non-activity context, and CLEAR_TASK
                // makes the payment app start in a fresh task instead of resuming an old one.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The three extras carry this app's package name, the dispatcher's service class
                // name and AppConfig's name, under fixed keys built by StringDecryptor.
                launchIntent.putExtra(StringDecryptor.decode("", (char) (SplitMixRandom.nextInt() ^ 0xff56bbe8), (char) (SplitMixRandom.nextInt() ^ 0xff56bbd0), (char) (SeededRandom.generateSeed() ^ 0xa091c09)), context.getPackageName());
                launchIntent.putExtra(StringDecryptor.decode("", (char) (SeededRandom.generateSeed() ^ 0xa091c81), (char) (SplitMixRandom.nextInt() ^ 0xff56bb12), (char) (ScrambledRandom.nextInt() ^ 0x3b738127)), session.getServiceClassName());
                launchIntent.putExtra(StringDecryptor.decodeWithKey("", (char) (SeededRandom.generateSeed() ^ 0xa091cfd), (char) (ScrambledRandom.nextInt() ^ 0x3b738123)), AppConfig.getName());
            } catch (Exception e) {
                // A failure while adding flags or extras is only printed, so construction still
                // completes with the launchIntent obtained above.
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            // Any other throwable, including checked ones from the reflection calls, leaves the
            // constructor unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static accessor used by the anonymous Runnables to reach the session of the enclosing
     * instance.
     */
    public static ServiceDispatcher getSession(App2AppService a2as) {
        return a2as.session;
    }

    /**
     * Asks the payment app for the last transaction; the request is sent only after the dispatcher
     * fires onReady, and results arrive through eventListener.
     */
    public void getLastTxn(final App2AppRequest request, App2AppEventListener eventListener) {

        // Installation is checked first, so a missing app reports STATUS_502 even if it would also
        // count as disabled.
        if (!PackageUtils.isInstalled(appContext)) {
            eventListener.onError(App2AppReturnType.STATUS_502);
            return;
        }

        if (!PackageUtils.isEnabled(appContext)) {
            eventListener.onError(App2AppReturnType.STATUS_503);
            return;
        }

        // Launches the payment app before the listeners are registered; the request itself waits
        // for the handshake callback.
        appContext.startActivity(launchIntent);

        ReadyCallback cb = new ReadyCallback() {
            @Override
            public void onReady() {
                // The no-argument Handler binds to the Looper of the thread running onReady, so
                // the request runs on that thread's queue after onReady returns; Android throws if
                // that thread has no Looper.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getSession(App2AppService.this).requestLastTrx(request);
                    }
                });
            }
        };

        // Replaces any earlier handshake listener on the shared session, so a newer request call
        // overrides a pending one.
        session.setHandshakeListener(cb);
        // Events and errors for this request go to this listener, which also replaces any earlier
        // one.
        session.setEventListener(eventListener);
    }

    /**
     * Same launch and handshake sequence as getLastTxn, but the posted call is requestRegister.
     */
    public void getOnlyRegister(final App2AppRequest request, App2AppEventListener eventListener) {

        if (!PackageUtils.isInstalled(appContext)) {
            eventListener.onError(App2AppReturnType.STATUS_502);
            return;
        }

        if (!PackageUtils.isEnabled(appContext)) {
            eventListener.onError(App2AppReturnType.STATUS_503);
            return;
        }

        appContext.startActivity(launchIntent);

        ReadyCallback cb = new ReadyCallback() {
            @Override
            public void onReady() {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getSession(App2AppService.this).requestRegister(request);
                    }
                });
            }
        };

        session.setHandshakeListener(cb);
        session.setEventListener(eventListener);
    }

    /**
     * Same launch and handshake sequence, posting requestPayment with the given request once the
     * dispatcher is ready.
     */
    public void getPayment(final App2AppRequest request, App2AppEventListener eventListener) {

        if (!PackageUtils.isInstalled(appContext)) {
            eventListener.onError(App2AppReturnType.STATUS_502);
            return;
        }

        if (!PackageUtils.isEnabled(appContext)) {
            eventListener.onError(App2AppReturnType.STATUS_503);
            return;
        }

        appContext.startActivity(launchIntent);

        ReadyCallback cb = new ReadyCallback() {
            @Override
            public void onReady() {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getSession(App2AppService.this).requestPayment(request);
                    }
                });
            }
        };

        session.setHandshakeListener(cb);
        session.setEventListener(eventListener);
    }
    /**
     * Same launch and handshake sequence, posting requestList once the dispatcher is ready.
     */
    public void gotoList(final App2AppRequest request, App2AppEventListener eventListener) {

        if (!PackageUtils.isInstalled(appContext)) {
            eventListener.onError(App2AppReturnType.STATUS_502);
            return;
        }

        if (!PackageUtils.isEnabled(appContext)) {
            eventListener.onError(App2AppReturnType.STATUS_503);
            return;
        }

        appContext.startActivity(launchIntent);

        ReadyCallback cb = new ReadyCallback() {
            @Override
            public void onReady() {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getSession(App2AppService.this).requestList(request);
                    }
                });
            }
        };

        session.setHandshakeListener(cb);
        session.setEventListener(eventListener);
    }

    /**
     * Same launch and handshake sequence, posting requestManualSettlement once the dispatcher is
     * ready.
     */
    public void gotoManuelSettlement(final App2AppRequest request, App2AppEventListener eventListener) {

        if (!PackageUtils.isInstalled(appContext)) {
            eventListener.onError(App2AppReturnType.STATUS_502);
            return;
        }

        if (!PackageUtils.isEnabled(appContext)) {
            eventListener.onError(App2AppReturnType.STATUS_503);
            return;
        }

        appContext.startActivity(launchIntent);

        ReadyCallback cb = new ReadyCallback() {
            @Override
            public void onReady() {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getSession(App2AppService.this).requestManualSettlement(request);
                    }
                });
            }
        };

        session.setHandshakeListener(cb);
        session.setEventListener(eventListener);
    }
    /**
     * Same launch and handshake sequence; the call posted on readiness is requestOnlyRegister.
     */
    public void sendMessage(final App2AppRequest request, App2AppEventListener eventListener) {

        if (!PackageUtils.isInstalled(appContext)) {
            eventListener.onError(App2AppReturnType.STATUS_502);
            return;
        }

        if (!PackageUtils.isEnabled(appContext)) {
            eventListener.onError(App2AppReturnType.STATUS_503);
            return;
        }

        appContext.startActivity(launchIntent);

        ReadyCallback cb = new ReadyCallback() {
            @Override
            public void onReady() {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getSession(App2AppService.this).requestOnlyRegister(request);
                    }
                });
            }
        };

        session.setHandshakeListener(cb);
        session.setEventListener(eventListener);
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through the constructor undeclared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast at runtime, so no ClassCastException occurs and the
        // original throwable propagates; the declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
