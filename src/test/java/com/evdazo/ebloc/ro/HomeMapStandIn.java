package com.evdazo.ebloc.ro;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.internal.maps.zzag;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in for the Google Maps view, which is a Play services host these machines lack (under Robolectric the map
 * fragment only reports that Play services are missing and never calls back). It is what the map does for the app:
 * a GoogleMap over the map's delegate interfaces that keeps the camera, markers and tile overlays the app adds, and
 * calls the app's camera and marker listeners when the person moves the map or taps a marker. Nothing is drawn.
 */
final class HomeMapStandIn {
    /** A marker the app added: where, whether shown, and the tag the app gave it. */
    static final class Marker {
        final LatLng position;
        boolean visible;
        Object tag;
        zzx delegate;

        Marker(MarkerOptions options) {
            position = options.getPosition();
            visible = options.isVisible();
            delegate = proxy(zzx.class, (m, a) -> {
                switch (m.getName()) {
                    case "zzi": return position;
                    case "zzz": visible = (Boolean) a[0]; return null;
                    case "zzG": return visible;
                    case "zzx": tag = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                    case "zzh": return ObjectWrapper.wrap(tag);
                    case "zzC": return a[0] == this.delegate;
                    case "zzg": return System.identityHashCode(this);
                    default: return null;
                }
            });
        }
    }

    final GoogleMap map;
    final List<Marker> markers = new ArrayList<>();
    /** Whether the last heat map overlay the app added is shown. */
    boolean heatMapVisible;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private Object onCameraIdle;
    private Object onCameraMoveStarted;
    private Object onMarkerClick;

    HomeMapStandIn() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (m, a) -> {
            switch (m.getName()) {
                case "newLatLngZoom": return ObjectWrapper.wrap(new CameraPosition((LatLng) a[0], (Float) a[1], 0, 0));
                case "newLatLng": return ObjectWrapper.wrap(new CameraPosition((LatLng) a[0], camera.zoom, 0, 0));
                case "newCameraPosition": return ObjectWrapper.wrap(a[0]);
                default: return ObjectWrapper.wrap(camera);
            }
        }));
        BitmapDescriptorFactory.zza(proxy(zzi.class, (m, a) -> ObjectWrapper.wrap(a == null ? "default" : a[0])));
        IUiSettingsDelegate uiSettings = proxy(IUiSettingsDelegate.class, (m, a) -> null);
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, (m, a) -> {
            switch (m.getName()) {
                case "getUiSettings": return uiSettings;
                case "getCameraPosition": return camera;
                case "setMapStyle": return true;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    move((CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) a[0]),
                            GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                    return null;
                case "addMarker":
                    Marker marker = new Marker((MarkerOptions) a[0]);
                    markers.add(marker);
                    return marker.delegate;
                case "addTileOverlay": return overlay((TileOverlayOptions) a[0]);
                case "setOnCameraIdleListener": onCameraIdle = a[0]; return null;
                case "setOnCameraMoveStartedListener": onCameraMoveStarted = a[0]; return null;
                case "setOnMarkerClickListener": onMarkerClick = a[0]; return null;
                default: return null;
            }
        }));
    }

    /** The person pans and zooms the map to this place. */
    void userMovesTo(LatLng target, float zoom) {
        move(new CameraPosition(target, zoom, 0, 0), GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        AppRun.idle();
    }

    /** The person taps a marker the app added. */
    void tap(Marker marker) {
        call(onMarkerClick, marker.delegate);
        AppRun.idle();
    }

    /** As the map does after each camera change: reports the start of the move, then (later) that the camera is idle. */
    private void move(CameraPosition position, int reason) {
        camera = position;
        new Handler(Looper.getMainLooper()).post(() -> {
            call(onCameraMoveStarted, reason);
            call(onCameraIdle);
        });
    }

    private zzag overlay(TileOverlayOptions options) {
        boolean[] visible = {options.isVisible()};
        heatMapVisible = visible[0];
        return proxy(zzag.class, (m, a) -> {
            switch (m.getName()) {
                case "zzl": visible[0] = (Boolean) a[0]; heatMapVisible = visible[0]; return null;
                case "zzp": return visible[0];
                default: return null;
            }
        });
    }

    /** Calls the one method (zzb) of a listener wrapper GoogleMap gave the map. */
    private static void call(Object listener, Object... args) {
        if (listener == null) {
            return;
        }
        for (Class<?> wrapper = listener.getClass(); wrapper != null; wrapper = wrapper.getSuperclass()) {
            for (Class<?> type : wrapper.getInterfaces()) {
                for (Method method : type.getMethods()) {
                    if (method.getName().equals("zzb") && method.getParameterCount() == args.length) {
                        try {
                            method.invoke(listener, args);
                            return;
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
        throw new IllegalStateException("no listener method in " + listener);
    }

    interface Answer {
        Object answer(Method method, Object[] args) throws Throwable;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        InvocationHandler handler = (self, method, args) -> {
            switch (method.getName()) {
                case "equals": return self == args[0];
                case "hashCode": return System.identityHashCode(self);
                case "toString": return "stand-in " + type.getSimpleName();
                case "asBinder": return null;
                default:
                    Object value = answer.answer(method, args);
                    return value != null ? value : zero(method.getReturnType());
            }
        };
        return (T) Proxy.newProxyInstance(HomeMapStandIn.class.getClassLoader(), new Class<?>[] {type}, handler);
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == long.class) {
            return 0L;
        }
        return null;
    }
}
