/*
 * Queries the package manager about the payment app whose package name comes from App2AppInfo:
 * whether it is installed, whether it is enabled, and which of its requested permissions are
 * granted. Each method gets the PackageManager the same way: it loads a class and a no-argument
 * method by decoded names, invokes that method on the given context and unwraps
 * InvocationTargetException to its cause. isInstalled and isEnabled pass any unexpected Throwable
 * through rethrow so it escapes unchecked, while getGrantedPermissions declares Throwable instead.
 */
package com.renvilix.app2app.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.renvilix.app2app.sdk.config.App2AppInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PackageUtils {
    public static boolean isInstalled(Context context) {
        try {
            Class<?> contextClass = Class.forName(StringDecryptor.decode("", (char) (XorShiftRandom.nextInt() ^ 0x8f5c58ca), (char) (SeededRandom.generateSeed() ^ 0xa091c2e), (char) (SeededRandom.generateSeed() ^ 0xa091c0b)));
            Object contextInstance = context;
            Method getPackageManagerMethod = contextClass.getMethod(StringDecryptor.decodeWithKey("", (char) (ScrambledRandom.nextInt() ^ 0x3b7381bb), (char) (XorShiftRandom.nextInt() ^ 0x8f5c581b)));
            Object[] getPackageManagerArgs = new Object[0];
            PackageManager packageManager;
            try {
                packageManager = (PackageManager) getPackageManagerMethod.invoke(contextInstance, getPackageManagerArgs);
            } catch (InvocationTargetException e) {
                // Unwrapping means a failure inside the invoked method surfaces as its own
                // exception rather than as the reflection wrapper.
                throw e.getCause();
            }
            try {
                // Only reachability matters here: any returned PackageInfo means installed, and a
                // missing package throws NameNotFoundException, which becomes false.
                packageManager.getPackageInfo(App2AppInfo.getPaymentAppPackageName(), 1);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("", "");
                return false;
            }
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    public static boolean isEnabled(Context context) {
        try {
            Class<?> contextClass = Class.forName(StringDecryptor.decodeWithKey("", (char) (ScrambledRandom.nextInt() ^ 0x3b7381d8), (char) (SeededRandom.generateSeed() ^ 0xa091c0f)));
            Object contextInstance = context;
            Method getPackageManagerMethod = contextClass.getMethod(StringDecryptor.decodeWithKey("", (char) (SplitMixRandom.nextInt() ^ 0xff56bb8e), (char) (ScrambledRandom.nextInt() ^ 0x3b738126)));
            Object[] getPackageManagerArgs = new Object[0];
            PackageManager packageManager;
            try {
                try {
                    packageManager = (PackageManager) getPackageManagerMethod.invoke(contextInstance, getPackageManagerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            try {
                // Flags 0 fetches the basic ApplicationInfo, whose enabled field is the answer; an
                // absent package yields false.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(App2AppInfo.getPaymentAppPackageName(), 0);
                return applicationInfo.enabled;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    public static List<String> getGrantedPermissions(Context context) throws Throwable {
        List<String> granted = new ArrayList<String>();
        Class<?> contextClass = Class.forName(StringDecryptor.decodeWithKey("", (char) (SeededRandom.generateSeed() ^ 0xa091c95), (char) (SeededRandom.generateSeed() ^ 0xa091c0b)));
        Object contextInstance = context;
        Method getPackageManagerMethod = contextClass.getMethod(StringDecryptor.decodeWithKey("", (char) (SeededRandom.generateSeed() ^ 0xa091ccb), (char) (SeededRandom.generateSeed() ^ 0xa091c0d)));
        Object[] getPackageManagerArgs = new Object[0];
        Object invokeResult;
        try {
            try {
                invokeResult = getPackageManagerMethod.invoke(contextInstance, getPackageManagerArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Exception e) {
            return granted;
        }
        PackageManager packageManager = (PackageManager) invokeResult;

        try {
            // 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions and the
            // parallel requestedPermissionsFlags array, read by the same index below.
            PackageInfo paymentPackage = packageManager.getPackageInfo(App2AppInfo.getPaymentAppPackageName(), 4096);
            for(int i = 0; i < paymentPackage.requestedPermissions.length; i++){
                // Bit 2 is PackageInfo.REQUESTED_PERMISSION_GRANTED, so only names whose flag has
                // it set are kept, in the order the package lists them.
                if((paymentPackage.requestedPermissionsFlags[i] & 2) != 0){
                    granted.add(paymentPackage.requestedPermissions[i]);
                }
            }
        } catch (Exception ignored) {}
        return granted;
    }

    /**
     * The unchecked cast to T, inferred as RuntimeException at each call site, lets a checked
     * Throwable be thrown without a throws clause. It never returns normally; its return type only
     * lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable $ex) throws T {
        throw (T)$ex;
    }
}
