/*
 * Geocodes a place name built from the country, state and city given at construction, using the
 * platform Geocoder. It reports the result through one of two callbacks. run() does the lookup
 * synchronously on whatever thread calls it, so the callbacks also fire on that thread.
 */
package com.evdazo.ebloc.ro.ui.home.maps;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import java.util.List;

import rx.functions.Action1;

public class GeocoderLocation implements Runnable {

    private Context context;
    private String country;
    private String state;
    private String city;

    private final Action1<Address> onGeocodingSuccess;
    private final Action1<String> onGeocodingFailed;

    public GeocoderLocation(Context context, String country, String state, String city,
                            Action1<Address> onGeocodingSuccess,
                            Action1<String> onGeocodingFailed) {
        this.context = context;
        this.country = country;
        this.state = state;
        this.city = city;
        this.onGeocodingSuccess = onGeocodingSuccess;
        this.onGeocodingFailed = onGeocodingFailed;
    }

    @Override
    public void run() {
        if (!Geocoder.isPresent()) {
            Log.d("EB-MAPS", "No Geocoder present");
        }

        try {
            Geocoder geocoder = new Geocoder(context);
            // The fields are joined as "country, state, city", for example "Romania, Cluj,
            // Cluj-Napoca". At most one result is requested, so the success callback gets the
            // first address returned.
            List<Address> addresses = geocoder.getFromLocationName(country + ", " + state + ", " + city, 1);
            if (addresses.isEmpty()) {
                Log.d("EB-MAPS", "No addresses");
                onGeocodingFailed.call("No addresses");
            } else {
                Log.d("EB-MAPS", "Got geocoder addresses");
                onGeocodingSuccess.call(addresses.get(0));
            }
        } catch (Exception e) {
            Log.d("EB-MAPS", "Got IOException trying to get positon from Geocoder: e" + e);
            onGeocodingFailed.call(e.getLocalizedMessage());
        }
    }
}
