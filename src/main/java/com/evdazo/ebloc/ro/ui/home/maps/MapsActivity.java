/*
 * Shows a map of the payment terminals of the user's current association. Terminals are drawn as a
 * heat map when zoomed out and as separate markers past a zoom threshold, with a details card and
 * a feedback dialog for a tapped terminal. Data comes from HomeRepository through Rx subscriptions
 * set up in bind: onMapReady asks for the terminals, handleTerminaleResponse filters them by the
 * intent's boolean extras and builds marker options and heat map data, and MarkersGenerator adds
 * the markers and moves the camera. Location uses a runtime permission, a settings check and fused
 * updates, while the saved permission choice and last camera target in shared preferences decide
 * the banners and first position on later visits. The localLoading flag and progress bar block
 * taps while a request is running.
 */
package com.evdazo.ebloc.ro.ui.home.maps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.maps.HomeTerminaleResponse;
import com.evdazo.ebloc.ro.models.response.maps.Terminal;
import com.evdazo.ebloc.ro.models.response.maps.TerminalInfoResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.ui.settings.sessions.LastConnectionDate;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Expects the launching intent to carry boolean extras under PAYPOINT, UNDOI, SELFPAY and QIWI; a
 * terminal of one of those four types is shown only when its extra is true.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    //a value to save user permission choice so we can prevent asking twice for a permission
    private static final String USER_LOCATION_OPTION = "user_location_option";
    /**
     * Values stored under USER_LOCATION_OPTION; USER_WAS_NOT_ASKED is never stored and is only
     * returned by getSavedUserPermissionsChoice when the key is absent.
     */
    public static final int USER_REFUSED_LOCATION = 0;
    public static final int USER_ACCEPTED_LOCATION = 1;
    public static final int USER_WAS_NOT_ASKED = -1;
    /**
     * Preference keys for the last camera target, written as strings by saveLocation and parsed
     * back by getFirstMapPosition and goToInitialLocation.
     */
    public static final String USER_MAP_LATITUDE = "user_map_latitude";
    public static final String USER_MAP_LONGITUDE = "user_map_longitude";
    public static final String USER_MAP_IP_COUNTRY = "user_map_ip_country";
    public static final String USER_MAP_IP_STATE = "user_map_ip_state";
    public static final String USER_MAP_IP_CITY = "user_map_ip_city";

    //caméra configuration values
    private final float CENTER_LATITUDE_ROMANIA = 45.796200f;
    /**
     * Together with the latitude above, the point isOutsideOfRomania measures from and the
     * go-to-Romania button centers on.
     */
    private final float CENTER_LONGITUDE_ROMANIA = 24.982800f;
    /**
     * In meters, the unit Location.distanceBetween reports; a camera target farther than this from
     * the center counts as outside.
     */
    private final int MAX_DISTACE_FROM_CENTER = 500000; //500km
    /**
     * Heat map point radius in pixels; the heat map library accepts radii from 10 to 50.
     */
    private final int HEAT_MAP_RADIUS = 38;
    private final float HEAT_MAP_OPACITY = 0.4f;
    /**
     * Intensity at which the heat map reaches its strongest color, so areas whose summed intensity
     * reaches 0.6 already show as fully hot.
     */
    private final float HEAT_MAP_MAX_INTENSITY = 0.6f;
    /**
     * Passed to setMinZoomPreference, so the camera cannot zoom out below level 6.
     */
    private final int MIN_ZOOM_LEVEL = 6;
    /**
     * Splits the two display modes: markers above it, heat map below it; every comparison is
     * strict, so a zoom of exactly 15.5 leaves the current mode and hint unchanged.
     */
    private final float TRESHOLD_ZOOM_LEVEL = 15.5f;

    //request codes and number of location updates
    private final int REQUEST_CODE_LOCATION_PERMISSION = 1024;
    /**
     * Request codes matched in onRequestPermissionsResult (1024) and onActivityResult (1025); they
     * must stay distinct to route each result correctly.
     */
    private final int REQUEST_CHECK_SETTINGS = 1025;
    /**
     * Number of fixes within SUFFICIENT_ACCURACY after which location results stop moving the
     * camera; also the multiplier in createLocationRequest, giving intervals of 10000 ms and 500
     * ms.
     */
    private final int LOCATIONS_UPDATES = 1;

    //accuracy accepted
    private final float SUFFICIENT_ACCURACY = 20f;

    //terminal type ids for map
    private final int ID_PAYPOINT = 5;
    /**
     * Values of Terminal.getTip used to filter terminals, choose icons and pick detail texts;
     * ID_STARTPAY is gated by the QIWI extra and drawn with the qiwi drawables.
     */
    private final int ID_UN_DOI = 4;
    private final int ID_SELF_PAY = 1;
    private final int ID_STARTPAY = 3;

    //intent key extra for current association
    public static final String PAYPOINT = "paypoint";
    /**
     * Read as booleans in handleTerminaleResponse; a missing key counts as false, which hides that
     * terminal type.
     */
    public static final String UNDOI = "undoi";
    public static final String SELFPAY = "selfpay";
    public static final String QIWI = "qiwi";

    //zoom levels to update camera on user location
    private static final int ZOOM_LEVEL_WITH_POSITION = 16;
    /**
     * Zoom for centering on a live fix (16) versus a saved, IP-based or geocoded position (13); 16
     * is also the level ZoomLevelState compares lastZoom against.
     */
    private static final int ZOOM_LEVEL_NO_POSITION = 13;

    //list of teminals od user's association
    private List<Terminal> terminale = new ArrayList<>();

    //terminal selecte / clicked by user
    private Terminal clickedTerminal;

    //last zoom level, used to toggle markers / heat map and to decide camera zoom
    private ZoomLevelState lastZoomLevel = new ZoomLevelState();

    //marker for terminal selecte by user
    private Marker clickedMarker;

    //IOS dialog for sending feedback to server
    private IosDialogFeedback iosDialogFeedback;

    //view elements for map functionality
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;
    private HeatmapTileProvider tileProvider;
    private TileOverlay heatMap;
    /**
     * Markers and their options share indices: each marker's tag is the index of its options, and
     * markerOptions is built in the same order as terminale.
     */
    private List<Marker> markers = new ArrayList<>();
    private List<MarkerOptions> markerOptions = new ArrayList<>();

    //view elements for update user location interface
    private FusedLocationProviderClient fusedLocationClient;
    private LocationManager locationManager;
    private LocationCallback locationCallback;
    private SettingsClient settingsClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest locationSettingsRequest;

    //loading indicator
    private View loadingPb;

    //view elements for main screen ui
    private TextView descriptionTv;
    private CardView terminalDetailsCv;
    private ImageView terminalIconIv;
    private TextView terminalNameTv;
    private TextView terminalAddressTv;
    private TextView lastPaymentTv;
    private TextView lastPaymentLabelTv;
    private TextView paymentsCountTv;
    private TextView paymentsCountLabelTv;
    private TextView locationRefusedTv;
    private Button locationRefusedBtn;
    private TextView locationDisabledTv;
    private TextView detailsTv;
    private CardView goToRomaniaCv;
    private Button feedbackBtn;

    //local varibale to keep how many user's locations we got
    private int currentLocationsObtained = 0;

    //local variable for normal repository calls
    protected CompositeSubscription subscription;
    /**
     * bindSet keeps onResume from creating a second set of subscriptions until onDestroy clears
     * it; activityVisible follows onResume and onPause and is read through isActivityVisible.
     */
    protected boolean bindSet;
    protected boolean activityVisible;

    //local variables for location
    private Boolean requestingLocationUpdates;
    /**
     * requestingLocationUpdates is a boxed flag set in onCreate before any use;
     * stopLocationUpdates does nothing while it is false. currentLocation holds the latest fix and
     * stays null until the first one arrives.
     */
    private Location currentLocation;

    //local variable to check if we have already sent a location settings request
    private boolean locationSettingsRequestSent = false;

    //repositories
    private HomeRepository homeRepository;
    private AuthRepository authRepository;
    private AssociationRepository associationRepository;

    //receiver for location provider changes
    private BroadcastReceiver locationStateReceiver = new BroadcastReceiver() {
        // Runs on the main thread when location providers or airplane mode change, and rebuilds
        // the location banners, updates and my-location button from the current provider and
        // permission state.
        @Override
        public void onReceive(Context context, Intent intent) {
            LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Both providers off: the saved choice is removed so the next onResume treats the user
            // as not asked, updates stop and the my-location button is turned off.
            if(!gps_enabled && !network_enabled) {
                locationDisabledTv.setVisibility(View.VISIBLE);
                locationRefusedBtn.setVisibility(View.GONE);
                locationRefusedTv.setVisibility(View.GONE);

                removeSavedUserPermissionsChoice();
                stopLocationUpdates();
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            }
            else {
                locationDisabledTv.setVisibility(View.GONE);
                locationRefusedBtn.setVisibility(View.GONE);
                locationRefusedTv.setVisibility(View.GONE);

                // Resetting the count lets the next fix recenter the camera once a provider is
                // back.
                currentLocationsObtained = 0;

                // Providers are on but fine location is not granted, so the refused banner and its
                // settings button replace any updates.
                if (!checkPermissions()) {
                    locationDisabledTv.setVisibility(View.GONE);
                    locationRefusedBtn.setVisibility(View.VISIBLE);
                    locationRefusedTv.setVisibility(View.VISIBLE);

                    stopLocationUpdates();
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                }
                else {
                    locationDisabledTv.setVisibility(View.GONE);
                    locationRefusedBtn.setVisibility(View.GONE);
                    locationRefusedTv.setVisibility(View.GONE);

                    startLocationUpdates();
                    googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                }
            }
        }
    };

    /**
     * state generated by trying to get a user's permissions status
     * */
    public static int getSavedUserPermissionsChoice(Context context) {
        // Reads the same preference file the instance methods write, but through
        // MainActivity.getInstance(), so that instance has to exist when this runs.
        SharedPreferences settings = MainActivity.getInstance().getSharedPreferences("com.evdazo.ebloc.ro_preferences", Context.MODE_PRIVATE);
        if(settings.contains(USER_LOCATION_OPTION)) {

            // Any stored value other than 1 is reported as refused; since only 0 and 1 are ever
            // stored, refused means 0.
            int locationOption = settings.getInt(USER_LOCATION_OPTION,USER_ACCEPTED_LOCATION);
            if(locationOption == 1) {
                return USER_ACCEPTED_LOCATION;
            }
            else {
                return USER_REFUSED_LOCATION;
            }

        }
        else {
            //user was not asked
            return USER_WAS_NOT_ASKED;
        }
    }

    /**
     * binding views, click actions and location services for the maps screen
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        // Reset here so onResume binds once and taps are allowed until onMapReady sets loading.
        bindSet = false;
        localLoading = false;

        homeRepository = HomeRepository.getInstance();
        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();

        //map initalization
        mapFragment = ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView));
        // The callback arrives asynchronously on the main thread, and onMapReady uses the views
        // and location objects set up below.
        mapFragment.getMapAsync(this);

        //information ui
        descriptionTv = findViewById(R.id.description_tv);
        terminalDetailsCv = findViewById(R.id.terminal_details_cv);
        terminalIconIv = findViewById(R.id.terminal_icon_iv);
        terminalNameTv = findViewById(R.id.terminal_name_tv);
        terminalAddressTv = findViewById(R.id.terminal_address_tv);
        lastPaymentTv = findViewById(R.id.last_payment_tv);
        lastPaymentLabelTv = findViewById(R.id.last_payment_label_tv);
        paymentsCountLabelTv = findViewById(R.id.payments_count_label_tv);
        paymentsCountTv = findViewById(R.id.payments_count_tv);
        locationRefusedTv = findViewById(R.id.location_refused_tv);
        locationRefusedBtn = findViewById(R.id.location_refused_bt);
        locationDisabledTv = findViewById(R.id.location_disabled_tv);
        detailsTv = findViewById(R.id.details_tv);

        //defining ui interaction
        ImageView backIv = findViewById(R.id.back_iv);
        goToRomaniaCv = findViewById(R.id.go_to_romania_cv);
        Button go_to_romania_btn = findViewById(R.id.go_to_romania_btn);

        loadingPb = findViewById(R.id.progressBar);
        feedbackBtn = findViewById(R.id.feedback_btn);

        // Everything tied to a selected terminal or to location state starts hidden; later
        // handlers reveal it.
        lastPaymentTv.setText("");
        terminalDetailsCv.setVisibility(View.GONE);
        locationRefusedTv.setVisibility(View.GONE);
        locationRefusedBtn.setVisibility(View.GONE);
        locationDisabledTv.setVisibility(View.GONE);
        feedbackBtn.setVisibility(View.GONE);

        backIv.setOnClickListener(view -> finish());

        // Clears the saved choice so the next onResume starts as if the user was never asked, then
        // opens this app's system settings page; coming back from there runs onResume again.
        locationRefusedBtn.setOnClickListener(view -> {

            if(isLocalLoading()) {
                return;
            }
            removeSavedUserPermissionsChoice();
            currentLocationsObtained = 0;

            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);

        });

        // The feedback button is only made visible in handleTerminalInfoResponse, right after
        // iosDialogFeedback is created for a PayPoint terminal.
        feedbackBtn.setOnClickListener(view -> {

            if(isLocalLoading()) {
                return;
            }
            iosDialogFeedback.show();

        });

        // Zoom 8 shows the whole country; the following camera idle event updates the hint and
        // hides the go-to card.
        go_to_romania_btn.setOnClickListener(view -> {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CENTER_LATITUDE_ROMANIA,
                    CENTER_LONGITUDE_ROMANIA), 8f));
        });

        //getting instances for location services
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);

        //Register a receiver for location updates
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(Intent.ACTION_PROVIDER_CHANGED);
        filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(locationStateReceiver , filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(locationStateReceiver, filter);
        }

        //other variable that must be initialized
        requestingLocationUpdates = false;
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();

        // On Android 14 and later the header, back icon, progress bar and feedback button take
        // their sizes from dimension resources through AppUtils.adjustGenericLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            View headerLayout = findViewById(R.id.toolbar_rl);
            AppUtils.adjustGenericLayout(this, headerLayout, R.dimen.sp_65, Dimension.HEIGHT);

            View backLayout = findViewById(R.id.back_iv);
            AppUtils.adjustGenericLayout(this, backLayout, R.dimen.sp_30, Dimension.WIDTH);

            View progressBarLayoutWidth = findViewById(R.id.progressBar);
            AppUtils.adjustGenericLayout(this, progressBarLayoutWidth, R.dimen.sp_25, Dimension.WIDTH);
            View progressBarLayoutHeight = findViewById(R.id.progressBar);
            AppUtils.adjustGenericLayout(this, progressBarLayoutHeight, R.dimen.sp_25, Dimension.HEIGHT);

            View feedbackBtnLayout = findViewById(R.id.feedback_btn);
            AppUtils.adjustGenericLayout(this, feedbackBtnLayout, R.dimen.sp_90, Dimension.WIDTH);
            View feedbackBtnLayoutHeight = findViewById(R.id.feedback_btn);
            AppUtils.adjustGenericLayout(this, feedbackBtnLayoutHeight, R.dimen.sp_25, Dimension.HEIGHT);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Works out from the saved choice and the actual permission which banner to show and
        // whether to start updates or ask for permission; the counter reset below makes the first
        // fix after resuming recenter the camera.
        activityVisible = true;

        //binding mvp
        if(!bindSet) {
            // A new CompositeSubscription is needed each time because onDestroy unsubscribes the
            // old one, and an unsubscribed composite cancels anything added to it.
            bindSubscription();
            bindSet = true;
        }

        int option = MapsActivity.getSavedUserPermissionsChoice(this);
        if(option == MapsActivity.USER_REFUSED_LOCATION) {
            //user previously refused to give location, show the refused banner only if it is still refused
            if(checkPermissions()) {
                //permission was granted meanwhile, hide the refused information
                requestingLocationUpdates = true;
                locationRefusedBtn.setVisibility(View.GONE);
                locationRefusedTv.setVisibility(View.GONE);
            }
            else {
                requestingLocationUpdates = false;
                locationRefusedBtn.setVisibility(View.VISIBLE);
                locationRefusedTv.setVisibility(View.VISIBLE);
            }

        }
        else if(option == MapsActivity.USER_ACCEPTED_LOCATION) {

            //holding our breath that user didn't remove the permissions
            if(!checkPermissions()) {
                // Accepted earlier but revoked since: the banner shows and the flag stays true, so
                // the block below asks for permission again.
                requestingLocationUpdates = true;
                locationRefusedBtn.setVisibility(View.VISIBLE);
                locationRefusedTv.setVisibility(View.VISIBLE);
            }
            else {
                requestingLocationUpdates = true;
            }

        }
        else {

            //user was not asked, dont show anything, later we request permissions
            locationRefusedBtn.setVisibility(View.GONE);
            locationRefusedTv.setVisibility(View.GONE);

            //this will update location, if user accepted the permissions
            requestingLocationUpdates = true;

        }

        currentLocationsObtained = 0;

        // The flag is false only when a refusal was saved and the permission is still missing, so
        // the else branch just refreshes the banner and requests nothing.
        if(requestingLocationUpdates) {

            if(checkPermissions()) {
                startLocationUpdates();
            }
            else {
                requestPermissions();
            }

        }
        else {
            if(!checkPermissions()) {
                locationRefusedBtn.setVisibility(View.VISIBLE);
                locationRefusedTv.setVisibility(View.VISIBLE);
                locationDisabledTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        // Updates stop while hidden; the camera target is saved only when the user accepted and
        // still grants the permission, so it can seed getFirstMapPosition next time.
        super.onPause();

        activityVisible = false;

        stopLocationUpdates();

        //save user location
        if(MapsActivity.getSavedUserPermissionsChoice(this) == MapsActivity.USER_ACCEPTED_LOCATION
                && checkPermissions()) {
            saveLocation();
        }

        //save zoom level
        if(googleMap != null) {
            // The map is null until onMapReady, so a pause before that skips saving the zoom.
            lastZoomLevel.setNewZoomLevel(googleMap.getCameraPosition().zoom);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops repository events from reaching this destroyed activity's views, and
        // the receiver registered in onCreate is released.
        super.onDestroy();

        //unbind mvp
        unbind();
        bindSet = false;

        stopLocationUpdates();
        unregisterReceiver(locationStateReceiver);

    }

    private void createLocationRequest() {
        // Interval 1 × 10000 = 10000 ms and fastest rate 1 × 500 = 500 ms at high accuracy;
        // buildLocationSettingsRequest checks the device settings against this request.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(LOCATIONS_UPDATES *10000);
        locationRequest.setFastestInterval(LOCATIONS_UPDATES * 500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Stores every fix and records the choice as accepted while fine permission is
                // granted; only the first fixes, counted below, move the camera.
                currentLocation = locationResult.getLastLocation();

                if (ContextCompat.checkSelfPermission(MapsActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == (PackageManager.PERMISSION_GRANTED)) {
                    // Update the user interface
                    googleMap.setMyLocationEnabled(true);

                    saveUserOptionToSharedPreferences(USER_ACCEPTED_LOCATION);
                }

                // With LOCATIONS_UPDATES = 1, the first fix raises the count to 1 and recenters;
                // if its accuracy is worse than 20 m the count drops back to 0 so the next fix
                // recenters again. Once a fix within 20 m arrives, the count stays at 1 and later
                // fixes skip this block until onResume, the receiver or a button resets it.
                if(currentLocationsObtained < LOCATIONS_UPDATES) {

                    currentLocationsObtained++;

                    if(currentLocationsObtained == LOCATIONS_UPDATES) {

                        // The camera only moves once handleTerminaleResponse has produced marker
                        // options.
                        if(markerOptions.size() > 0) {

                            float zoomLevel;
                            // canChangeZoom picks between zooming in to 16 and keeping the zoom
                            // last settled; for example with state USER_ZOOM and lastZoom 17.2 it
                            // returns false and the camera keeps 17.2.
                            if(lastZoomLevel.canChangeZoom(ZoomLevelState.LOCATION_RECEIVED)) {
                                zoomLevel = ZOOM_LEVEL_WITH_POSITION;
                            }
                            else {
                                zoomLevel = lastZoomLevel.lastZoom;
                            }

                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()),
                                    zoomLevel));

                        }

                        if(currentLocation.getAccuracy() > SUFFICIENT_ACCURACY) {
                            currentLocationsObtained--;
                        }
                    }

                    // Hides every location banner once the permission is granted and recorded as
                    // accepted.
                    if(checkPermissions() && getSavedUserPermissionsChoice(MapsActivity.this)
                            == USER_ACCEPTED_LOCATION) {

                        locationDisabledTv.setVisibility(View.GONE);
                        locationRefusedBtn.setVisibility(View.GONE);
                        locationRefusedTv.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }


    /**
     * Checks device location settings against locationRequest before asking for fused updates;
     * locationSettingsRequestSent stays true while the check or its resolution dialog is pending,
     * which keeps onMapReady from starting a second check.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        locationSettingsRequestSent = true;

        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                        locationSettingsRequestSent = false;

                        // Results are delivered on the calling thread's looper; callers here run
                        // on the main thread, so the callback can change views.
                        fusedLocationClient.requestLocationUpdates(locationRequest,
                                locationCallback, Looper.myLooper());
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        // Failures from checkLocationSettings arrive as ApiException, whose status
                        // code decides between a resolution dialog and giving up.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // A user who refused before is not shown the system dialog again;
                                // the banner shown instead depends on whether any provider is on.
                                if(getSavedUserPermissionsChoice(MapsActivity.this) == USER_REFUSED_LOCATION) {

                                    boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                    boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                                    if(!gps_enabled && !network_enabled) {
                                        locationDisabledTv.setVisibility(View.VISIBLE);
                                        locationRefusedBtn.setVisibility(View.GONE);
                                        locationRefusedTv.setVisibility(View.GONE);
                                    }
                                    else {
                                        //show permission options
                                        locationDisabledTv.setVisibility(View.GONE);
                                        locationRefusedBtn.setVisibility(View.VISIBLE);
                                        locationRefusedTv.setVisibility(View.VISIBLE);
                                    }

                                    requestingLocationUpdates = false;
                                    locationSettingsRequestSent = false;
                                }
                                else {
                                    // Location settings are not satisfied, but this can be fixed
                                    // by showing the user a dialog.
                                    try {
                                        // Show the dialog by calling startResolutionForResult(),
                                        // and check the result in onActivityResult().
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // The answer returns to onActivityResult with
                                        // REQUEST_CHECK_SETTINGS; locationSettingsRequestSent
                                        // stays true until then.
                                        rae.startResolutionForResult(MapsActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                        Log.d("EB-MAPS", "PendingIntent unable to execute request.");
                                    }
                                }

                                break;
                            // Settings cannot be changed from a dialog, so updates are given up
                            // and the refused banner points the user to the app settings page.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                Log.d("EB-MAPS", errorMessage);

                                requestingLocationUpdates = false;
                                locationSettingsRequestSent = false;
                                locationRefusedBtn.setVisibility(View.VISIBLE);
                                locationRefusedTv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Does nothing unless requestingLocationUpdates is true; the flag clears only after removal
     * completes, so code that reads it straight after this call still sees true.
     */
    private void stopLocationUpdates() {
        if (!requestingLocationUpdates) {
            return;
        }

        fusedLocationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        requestingLocationUpdates = false;
                    }
                });
    }

    /**
     * Only the settings resolution result is handled. Accepting records the choice and sets the
     * flag, and onResume, which runs after this callback, then starts the updates; cancelling
     * records a refusal and deletes the saved camera position so later starts use the IP location.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Check for the integer request code we originally supplied to startResolutionForResult().
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        requestingLocationUpdates = true;
                        locationSettingsRequestSent = false;
                        saveUserOptionToSharedPreferences(USER_ACCEPTED_LOCATION);
                        break;
                    case Activity.RESULT_CANCELED:
                        requestingLocationUpdates = false;
                        locationSettingsRequestSent = false;
                        saveUserOptionToSharedPreferences(USER_REFUSED_LOCATION);
                        removeSavedUserLocation();
                        break;
                }
                break;
        }
    }

    private void bindSubscription() {
        // bind adds to this composite, so it must be created first.
        subscription = new CompositeSubscription();
        bind();
    }


    private void unbind() {
        // Null until the first onResume, so a destroy before that has nothing to release.
        if(subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen, the same as the back icon.
        finish();
    }

    /**
     * Set from map setup or a marker tap until the matching response or error handler clears it;
     * tap handlers return early while it is set, and the camera idle listener keeps gestures off.
     */
    protected boolean localLoading;

    public boolean isLocalLoading() {
        return localLoading;
    }

    public void setLocalLoading(boolean localLoading) {
        this.localLoading = localLoading;
    }

    public boolean isActivityVisible() {
        return activityVisible;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Configures the map, installs the listeners, creates the heat map overlay and requests
        // the terminals; gestures stay off and loading stays set until MarkersGenerator has drawn
        // the terminals.
        this.googleMap = googleMap;

        this.googleMap.getUiSettings().setAllGesturesEnabled(false);
        setLocalLoading(true);
        showLoading(true);

        // Map style JSON from raw resources, chosen by the current night mode.
        if(isNightModeActive()){
            this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.night_mode_style));
        }
        else {
            this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.day_mode_style));
        }

        this.googleMap.setMinZoomPreference(MIN_ZOOM_LEVEL);

        // Order matters: the toggle compares the new zoom with lastZoom, so lastZoom is updated
        // only after it; a move that began with a gesture and ends while nothing is loading is
        // then recorded as USER_ZOOM.
        this.googleMap.setOnCameraIdleListener(() -> {

            if(!isLocalLoading()) {
                googleMap.getUiSettings().setAllGesturesEnabled(true);
            }

            toggleHeatMapAndTextBasedOnZoomLevel();
            setInformationText();

            //all good here, also update zoom level
            lastZoomLevel.setNewZoomLevel(this.googleMap.getCameraPosition().zoom);
            if(lastZoomLevel.apiReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE && !isLocalLoading()) {
                lastZoomLevel.state = ZoomLevelState.USER_ZOOM;
            }
        });

        // Stores why the camera started moving, for the idle listener above to read.
        this.googleMap.setOnCameraMoveStartedListener(i -> {
            lastZoomLevel.setOnApiReason(i);
        });

        // Returning true swallows the tap while loading; returning false lets the map do its
        // default handling of the tapped marker.
        this.googleMap.setOnMarkerClickListener(marker -> {

            //dont let too much requests at the expense of the user
            if(isLocalLoading()) {
                return true;
            }

            setLocalLoading(true);
            showLoading(true);

            Object obj =  marker.getTag();

            //deselect everything if another marker is clicked
            if(clickedMarker != null) {
                // The previously selected marker shrinks back to its normal size before the new
                // one is looked up.
                clickedMarker.setIcon(terminalToMarkerIcon(clickedTerminal, false));
            }

            // The tag is the terminal's index in terminale, set by MarkersGenerator; the response
            // reaches handleTerminalInfoResponse, which enlarges this marker and fills the card.
            if(obj != null && terminale.size() >= (Integer) obj) {
                clickedTerminal = terminale.get((Integer) obj);
                clickedMarker = marker;

                //get details for clicked marker
                homeRepository.getTerminalInfo(authRepository.getSessionId(),
                        clickedTerminal.getId(),
                        clickedTerminal.getTip());

            }
            return false;
        });

        // A map tap clears the selection and picks the hint: outside the 500 km radius first, then
        // zoomed out with the heat map visible, otherwise zoomed in with markers.
        this.googleMap.setOnMapClickListener(latLng -> {

            if(isLocalLoading()) {
                return;
            }

            //deselect everything if another marker is clicked
            if(clickedMarker != null) {
                clickedMarker.setIcon(terminalToMarkerIcon(clickedTerminal, false));
            }

            //hide clicked marker card
            terminalDetailsCv.setVisibility(View.GONE);
            if(isOutsideOfRomania()) {
                descriptionTv.setText(R.string.not_in_romania);
            }
            else if(heatMap.isVisible()) {
                descriptionTv.setText(R.string.increase_zoom);
            }
            else {
                descriptionTv.setText(R.string.select_terminal);
            }
        });

        // Resetting the counter makes the next fix recenter; returning false keeps the map's
        // default move to the user's location.
        this.googleMap.setOnMyLocationButtonClickListener(() -> {

            requestingLocationUpdates = true;
            currentLocationsObtained = 0;
            return false;
        });

        //initialize heat mal
        List<LatLng> list = Arrays.asList(new LatLng(44.6929, 9.2996));
        // The overlay exists from here on so every later call on heatMap has an object to act on;
        // addHeatMap replaces its data with the terminal positions once they arrive.
        tileProvider = new HeatmapTileProvider.Builder()
                .data(list)
                .radius(HEAT_MAP_RADIUS)
                .maxIntensity(HEAT_MAP_MAX_INTENSITY)
                .opacity(HEAT_MAP_OPACITY)
                .build();
        heatMap = this.googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));

        // onResume may have run before the map was ready, so updates start here only when it asked
        // for them and no settings check is pending.
        if(requestingLocationUpdates && !locationSettingsRequestSent) {
            startLocationUpdates();
        }

        // The first move is instant, at zoom 13, to a saved or IP-based position; the terminal
        // request then flows through handleTerminaleResponse and MarkersGenerator, which animate
        // to the best known location.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getFirstMapPosition(), ZOOM_LEVEL_NO_POSITION));
        homeRepository.getHomeTerminale(authRepository.getSessionId(), homeRepository.getCurrentAssociation().getId());

    }

    /**
     * checking if has user location permissions, only takes into consideration the simplest
     * FINE_LOCATION cas it has the least problems
     * */
    private boolean checkPermissions() {
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * asking location permissions and handling its result, only takes into consideration the simplest
     * FINE_LOCATION cas since it has the least problems
     * */
    private void requestPermissions() {
        // A rationale is due when the user denied the permission before without blocking further
        // prompts; then the app's own dialog comes first, whose first callback records a refusal
        // and whose second shows the system prompt.
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

        if(shouldProvideRationale) {

            AppUtils.messageBoxQuestion(this,
                    R.string.permission_rationale,
                    R.string.button_no,
                    R.string.button_yes,
                    true,
                    () -> {

                        requestingLocationUpdates = false;
                        saveUserOptionToSharedPreferences(USER_REFUSED_LOCATION);
                        removeSavedUserLocation();

                        locationDisabledTv.setVisibility(View.GONE);
                        locationRefusedBtn.setVisibility(View.VISIBLE);
                        locationRefusedTv.setVisibility(View.VISIBLE);
                    },
                    () -> {

                        ActivityCompat.requestPermissions(MapsActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                REQUEST_CODE_LOCATION_PERMISSION);
                    });
        }
        else {
            ActivityCompat.requestPermissions(MapsActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CODE_LOCATION_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // An empty result array means the prompt was dismissed without an answer, and nothing is
        // changed.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.d("EB-MAPS", "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granting records the choice and starts updates right away, so the first fix
                // recenters the camera.
                saveUserOptionToSharedPreferences(USER_ACCEPTED_LOCATION);
                locationRefusedBtn.setVisibility(View.GONE);
                locationRefusedTv.setVisibility(View.GONE);

                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == (PackageManager.PERMISSION_GRANTED)) {
                    // Update the user interface
                    startLocationUpdates();
                }
            } else {
                //show ask permission diaog again
                AppUtils.messageBoxInfo(this,"Permission for location denied",() -> {

                        // The refusal is recorded and the saved camera position dropped only when
                        // the info box runs this callback.
                        locationRefusedBtn.setVisibility(View.VISIBLE);
                        locationRefusedTv.setVisibility(View.VISIBLE);
                        saveUserOptionToSharedPreferences(USER_REFUSED_LOCATION);
                        removeSavedUserLocation();

                });
            }
        }
        else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Six repository streams, each subscribed on the io scheduler and observed on the main thread,
     * so every handler below runs on the UI thread and may change views; all share the one
     * composite that unbind releases.
     */
    private void bind() {

        subscription.add(
                homeRepository.getHomeTerminaleObservable().subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(handleTerminaleResponse())
        );

        subscription.add(
                homeRepository.getTerminalInfoObservable().subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(handleTerminalInfoResponse())
        );

        subscription.add(
                homeRepository.getTerminalFeedbackObservable().subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(handleTerminalFeedbackResponse())
        );

        subscription.add(
                homeRepository.getMapsNoInternetResponseSubject().subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(handleNoInternetError())
        );

        subscription.add(
                homeRepository.getFeedbackNoInternetResponseSubject().subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(handleFeedbackNoInternetError())
        );

        subscription.add(
                homeRepository.getMapsErrorResponseSubject().subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(handleErrorResponse())
        );
    }


    /**
     * Rebuilds terminale and markerOptions from each response, refreshes the heat map, then posts
     * MarkersGenerator to add the markers.
     */
    private Action1<HomeTerminaleResponse> handleTerminaleResponse() {
        return homeTerminaleResponse -> {
            List<Terminal> homeTerminaleList = homeTerminaleResponse.getTerminale();
            List<Terminal> terminaleFiltrate = new ArrayList<>();

            Bundle bundle = getIntent().getExtras();
            // A terminal of one of the four known types is dropped unless its extra is true; other
            // type values pass through. Example: with only PAYPOINT true, types 1, 3 and 4 are
            // dropped and type 5 is kept.
            for(Terminal terminal : homeTerminaleList) {

                //here just skip terminals we dont want
                if ((terminal.getTip() == ID_PAYPOINT && !bundle.getBoolean(PAYPOINT, false)) ||
                        (terminal.getTip() == ID_SELF_PAY && !bundle.getBoolean(SELFPAY, false)) ||
                        (terminal.getTip() == ID_UN_DOI && !bundle.getBoolean(UNDOI, false)) ||
                        (terminal.getTip() == ID_STARTPAY && !bundle.getBoolean(QIWI, false))) {
                    continue;
                }
                terminaleFiltrate.add(terminal);
            }

            this.terminale = terminaleFiltrate;
            markerOptions = new ArrayList<>();

            // Icons are built once per response and shared by every marker of a type; their scales
            // match the unselected sizes in terminalToMarkerIcon, so deselecting a marker restores
            // the size it was drawn with.
            BitmapDescriptor selfPay = vectorToIcon(isNightModeActive() ? R.drawable.ic_selfpay_marker_night :
                    R.drawable.ic_selfpay_marker, 1.6f);
            BitmapDescriptor paypoint = vectorToIcon(isNightModeActive() ? R.drawable.ic_paypoint_marker_night :
                    R.drawable.ic_paypoint_marker, 1.1f);
            BitmapDescriptor undoi = vectorToIcon(isNightModeActive() ? R.drawable.ic_undoi_marker_night :
                    R.drawable.ic_undoi_marker, 1.6f);
            BitmapDescriptor qiwi = vectorToIcon(isNightModeActive() ? R.drawable.ic_qiwi_marker_night :
                    R.drawable.ic_qiwi_marker, 1.1f);

            for(Terminal terminal : terminaleFiltrate) {
                // Coordinates arrive as strings and must parse as decimals; Double.parseDouble
                // throws on anything else.
                double lat = Double.parseDouble(terminal.getLatitude());
                double lng = Double.parseDouble(terminal.getLongitude());

                MarkerOptions marker = new MarkerOptions().position(new LatLng(lat, lng))
                        .icon(terminalToMarkerBitmap(terminal, paypoint, selfPay, undoi, qiwi));
                markerOptions.add(marker);
            }

            // The heat map gets its data before any marker exists.
            addHeatMap();

            Handler handler = new Handler(Looper.getMainLooper());
            // Posting runs marker creation in a later main-thread turn, after this handler
            // returns.
            handler.post(new MarkersGenerator());
        };
    }

    private Action1<TerminalInfoResponse> handleTerminalInfoResponse() {
        // Fills the details card for clickedTerminal, which the marker click listener set before
        // requesting this response.
        return terminalInfoResponse -> {

            //while the heat map is visible the terminal details are not shown
            if(heatMap.isVisible()) {
                setLocalLoading(false);
                showLoading(false);
                return;
            }

            clickedMarker.setIcon(terminalToMarkerIcon(clickedTerminal, true));
            terminalDetailsCv.setVisibility(View.VISIBLE);
            int drawableId = terminalToDrawableId(clickedTerminal);
            // terminalToDrawableId gives -1 for unknown types, which leaves the icon empty.
            terminalIconIv.setImageDrawable(drawableId == -1 ? null : ContextCompat.getDrawable(this, drawableId));
            terminalAddressTv.setText(terminalInfoResponse.getAddress());

            //fall back to the terminal type when the server sends no title
            if(terminalInfoResponse.getTitle() != null && !terminalInfoResponse.getTitle().isEmpty()) {
                terminalNameTv.setText(terminalInfoResponse.getTitle());
            }
            else {
                terminalNameTv.setText(terminalToTypeString(clickedTerminal));
            }

            if(clickedTerminal.getTip() == ID_PAYPOINT) {

                feedbackBtn.setVisibility(View.VISIBLE);
                // A new dialog is built for each PayPoint response and bound through
                // sendFeedbackToServer to the terminal now shown, so feedback goes to the terminal
                // whose card is open.
                iosDialogFeedback = new IosDialogFeedback(this, sendFeedbackToServer(clickedTerminal));
                iosDialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The payment fields depend on each other: the monthly count can only appear when
                // the last transaction time is positive. Example: time 0 with 5 payments this
                // month hides all four views; a positive time with 0 payments shows only the last
                // payment.
                if(terminalInfoResponse.getLastTransactionTime() > 0) {

                    //show the time of the last transaction
                    lastPaymentTv.setText(LastConnectionDate.secondsFromEpoch(
                            terminalInfoResponse.getLastTransactionTime()).toString());

                    lastPaymentTv.setVisibility(View.VISIBLE);
                    lastPaymentLabelTv.setVisibility(View.VISIBLE);

                    if(terminalInfoResponse.getTransactionsMonth() > 0) {

                        paymentsCountLabelTv.setVisibility(View.VISIBLE);
                        paymentsCountTv.setText(terminalInfoResponse.getTransactionsMonth() + "");
                        paymentsCountTv.setVisibility(View.VISIBLE);
                    }
                    else {
                        paymentsCountLabelTv.setVisibility(View.GONE);
                        paymentsCountTv.setVisibility(View.GONE);
                    }
                }
                else {
                    lastPaymentTv.setVisibility(View.GONE);
                    lastPaymentLabelTv.setVisibility(View.GONE);
                    paymentsCountLabelTv.setVisibility(View.GONE);
                    paymentsCountTv.setVisibility(View.GONE);
                }
            }
            else {
                feedbackBtn.setVisibility(View.GONE);
                lastPaymentTv.setVisibility(View.GONE);
                lastPaymentLabelTv.setVisibility(View.GONE);
                paymentsCountLabelTv.setVisibility(View.GONE);
                paymentsCountTv.setVisibility(View.GONE);
            }

            // PayPoint and UnDoi get the seller text; every other type gets the machine text.
            if(clickedTerminal.getTip() == ID_PAYPOINT || clickedTerminal.getTip() == ID_UN_DOI ) {
                detailsTv.setText(R.string.maps_payment_seller);
            }
            else {
                detailsTv.setText(R.string.maps_payment_automat);
            }

            setLocalLoading(false);
            showLoading(false);
        };
    }

    /**
     * Only a result of "ok" shows the confirmation; any other result shows nothing here.
     */
    private Action1<BasicResponse> handleTerminalFeedbackResponse() {
        return basicResponse -> {
            if(basicResponse.getResult().equals("ok")) {
                AppUtils.messageBoxInfo(this, R.string.maps_feedback_sent);
            }
        };
    }

    /**
     * The returned action captures the terminal, so the message is sent with that terminal's id
     * and type plus the session id.
     */
    private FeedbackAction sendFeedbackToServer(Terminal terminal) {
        return feedback -> homeRepository.sendTerminalFeedback(authRepository.getSessionId(),
                terminal.getId(), terminal.getTip(), feedback);
    }

    /**
     * Given to IosDialogFeedback; sendFeedbackToServer supplies the implementation used here.
     */
    public interface FeedbackAction {
        void onFeedbackSent(String message);
    }

    private Action1<NoInternetErrorResponse> handleFeedbackNoInternetError() {
        return noInternetErrorResponse -> {

            // Unlike the map variant, this leaves the loading flag alone; retry reruns the failed
            // request and any exception it throws is ignored.
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    noInternetErrorResponse.callback.run();
                }
                catch (Exception exception) {
                }
            });
        };
    }

    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        return noInternetErrorResponse -> {

            // Loading clears so the message can be answered, and is set again before the stored
            // request is retried, so taps stay blocked until the next response.
            setLocalLoading(false);
            showLoading(false);

            AppUtils.messageBoxInfo(MapsActivity.this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    showLoading(true);
                    noInternetErrorResponse.callback.run();
                }
                catch (Exception exception) {
                }
            });
        };
    }

    private Action1<String> handleErrorResponse() {
        return errorMessage -> {

            setLocalLoading(false);
            showLoading(false);

            // readonly hides the feedback dialog and reports missing rights; nok shows a server
            // error and logs out through the box's callback; nologin logs out at once; any other
            // message only ends the loading state.
            switch (errorMessage) {
                case "readonly":
                    iosDialogFeedback.hide();
                    AppUtils.messageBoxInfo(this, R.string.maps_feedback_no_rights);
                    break;
                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error,
                            this::logoutAndGoToLoginScreen);
                    break;
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
            }
        };
    }

    /**
     * Clears the session, opens the login screen and finishes both this activity and the
     * MainActivity instance, leaving the login screen on top.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
        MainActivity.getInstance().finish();
    }

    /**
     * Used as the card title when the server sends no title; any other type value gets a fixed
     * fallback label.
     */
    private String terminalToTypeString(Terminal terminal) {

        switch (terminal.getTip()) {
            case ID_PAYPOINT: {
                return "PayPoint";
            }
            case ID_SELF_PAY: {
                return "SelfPay";
            }
            case ID_UN_DOI: {
                return "UnDoi";
            }
            case ID_STARTPAY: {
                return "StartPay";
            }
            default: {
                return "Necunoscut";
            }
        }
    }

    /**
     * Picks one of the icons prebuilt per response; unknown types get null.
     */
    private BitmapDescriptor terminalToMarkerBitmap(Terminal terminal, BitmapDescriptor paypointIcon,
                                                    BitmapDescriptor selfPayIcon, BitmapDescriptor undoiIcon, BitmapDescriptor qiwiIcon) {
        switch (terminal.getTip()) {
            case ID_PAYPOINT: {
                return paypointIcon;
            }
            case ID_SELF_PAY: {
                return selfPayIcon;
            }
            case ID_UN_DOI: {
                return undoiIcon;
            }
            case ID_STARTPAY: {
                return qiwiIcon;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Drawable for the card's icon; StartPay uses the same logo in day and night mode, and unknown
     * types give -1.
     */
    private int terminalToDrawableId(Terminal terminal) {
        switch (terminal.getTip()) {
            case ID_PAYPOINT: {
                return isNightModeActive() ? R.drawable.ic_paypoint_marker_night : R.drawable.ic_paypoint_marker;
            }
            case ID_SELF_PAY: {
                return isNightModeActive() ? R.drawable.ic_selfpay_marker_night : R.drawable.ic_selfpay_marker;
            }
            case ID_UN_DOI: {
                return isNightModeActive() ? R.drawable.ic_undoi_marker_night : R.drawable.ic_undoi_marker;
            }
            case ID_STARTPAY: {
                return isNightModeActive() ? R.drawable.ic_qiwi_logo : R.drawable.ic_qiwi_logo;
            }
            default: {
                return -1;
            }
        }
    }

    /**
     * Builds a fresh icon at the selected or normal scale: SelfPay and UnDoi use 2.3 and 1.6,
     * PayPoint and StartPay 1.8 and 1.1; unknown types give null.
     */
    private BitmapDescriptor terminalToMarkerIcon(Terminal terminal, boolean clicked) {

        if(terminal.getTip() == ID_SELF_PAY) {
            int drawableId = isNightModeActive() ? R.drawable.ic_selfpay_marker_night :
                    R.drawable.ic_selfpay_marker;
            if(clicked) {
                return vectorToIcon(drawableId, 2.3f);
            }
            else {
                return vectorToIcon(drawableId, 1.6f);
            }
        }
        else if(terminal.getTip() == ID_UN_DOI) {
            int drawableId = isNightModeActive() ? R.drawable.ic_undoi_marker_night :
                    R.drawable.ic_undoi_marker;

            if(clicked) {
                return vectorToIcon(drawableId, 2.3f);
            }
            else {
                return vectorToIcon(drawableId, 1.6f);
            }
        }
        else if(terminal.getTip() == ID_PAYPOINT) {
            int drawableId = isNightModeActive() ? R.drawable.ic_paypoint_marker_night :
                    R.drawable.ic_paypoint_marker;

            if(clicked) {
                return vectorToIcon(drawableId, 1.8f);
            }
            else {
                return vectorToIcon(drawableId, 1.1f);
            }
        }else if(terminal.getTip() == ID_STARTPAY) {
            int drawableId = isNightModeActive() ? R.drawable.ic_qiwi_marker_night :
                    R.drawable.ic_qiwi_marker;

            if(clicked) {
                return vectorToIcon(drawableId, 1.8f);
            }
            else {
                return vectorToIcon(drawableId, 1.1f);
            }
        }
        else {
            return null;
        }
    }

    /**
     * Draws the drawable onto a bitmap scaled from its intrinsic pixel size; bounds and bitmap use
     * the same truncated sizes, so the image fills the bitmap. Example: a 24 × 30 drawable at
     * scale 1.6 gives 38.4 → 38 by 48. ARGB_8888 keeps transparent areas.
     */
    private BitmapDescriptor vectorToIcon(int drawableId, float scale) {
        Drawable customIcon = ContextCompat.getDrawable(this, drawableId);
        customIcon.setBounds(0, 0, (int)(customIcon.getIntrinsicWidth() * scale ),(int)(customIcon.getIntrinsicHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap((int)(customIcon.getIntrinsicWidth() * scale ),
                (int)(customIcon.getIntrinsicHeight() * scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        customIcon.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * The empty case returns before setData, so the provider keeps its old data. Otherwise the old
     * overlay is removed and a new one added with the updated provider, and heatMap must point at
     * the new overlay because visibility is toggled through this field.
     */
    private void addHeatMap() {
        heatMap.clearTileCache();

        List<LatLng> list = positionsFromMarkers(markerOptions);
        if(list.isEmpty()) {
            // With no positions the overlay is kept but fully transparent.
            heatMap.setTransparency(1f);
            return;
        }
        heatMap.remove();
        tileProvider.setData(list);
        heatMap = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
    }

    /**
     * Switches mode only when a zoom change crosses 15.5. Example: 13 to 16 shows every marker and
     * hides the heat map; 16 to 14 hides markers and the details card and shows the heat map; 14
     * to 15 changes nothing.
     */
    private void toggleHeatMapAndTextBasedOnZoomLevel() {

        //zoom in
        if(googleMap.getCameraPosition().zoom > lastZoomLevel.lastZoom) {

            //threshold at which we show the markers and hide the heat map
            if(lastZoomLevel.lastZoom < TRESHOLD_ZOOM_LEVEL && googleMap.getCameraPosition().zoom > TRESHOLD_ZOOM_LEVEL) {

                for(Marker marker : markers) {
                    //put all markers to visible
                    marker.setVisible(true);
                }
                heatMap.setVisible(false);
            }
        }
        //zoom out
        else if(googleMap.getCameraPosition().zoom < lastZoomLevel.lastZoom) {

            //threshold at which we hide the markers and show the heat map
            if(lastZoomLevel.lastZoom > TRESHOLD_ZOOM_LEVEL && googleMap.getCameraPosition().zoom < TRESHOLD_ZOOM_LEVEL) {

                for(Marker marker : markers) {
                    //put all markers to invisibile
                    marker.setVisible(false);
                }

                terminalDetailsCv.setVisibility(View.GONE);
                heatMap.setVisible(true);
            }
        }
    }

    /**
     * The zoom picks the hint, then being more than 500 km from the center overrides it and shows
     * the go-to-Romania card.
     */
    private void setInformationText() {

        //text based on zoom level
        if(googleMap.getCameraPosition().zoom > TRESHOLD_ZOOM_LEVEL) {
            descriptionTv.setText(R.string.select_terminal);
        }
        else if(googleMap.getCameraPosition().zoom < TRESHOLD_ZOOM_LEVEL) {
            descriptionTv.setText(R.string.increase_zoom);
        }

        //checked if outside Romania
        if(isOutsideOfRomania()) {
            descriptionTv.setText(R.string.not_in_romania);
            goToRomaniaCv.setVisibility(View.VISIBLE);
        }
        else {
            goToRomaniaCv.setVisibility(View.GONE);
        }
    }

    private boolean isOutsideOfRomania() {
        // Measures from the camera target, not from the user's location.
        LatLng center = googleMap.getCameraPosition().target;
        float[] distance = new float[1];
        Location.distanceBetween(center.latitude,center.longitude,
                CENTER_LATITUDE_ROMANIA,CENTER_LONGITUDE_ROMANIA, distance);

        return distance[0] > MAX_DISTACE_FROM_CENTER;
    }

    /**
     * Keeps the order of the options, so positions line up with terminale.
     */
    private List<LatLng> positionsFromMarkers(List<MarkerOptions> terminale) {
        List<LatLng> positions = new ArrayList<>();
        for(MarkerOptions markerOptions : terminale) {
            positions.add(markerOptions.getPosition());
        }
        return positions;
    }

    /**
     * Tracks the zoom the camera last settled at, why the last move started and whether the zoom
     * came from a location fix or the user; the state constants only need to differ from each
     * other, and NOT_SET also stands as the reason before any move.
     */
    static class ZoomLevelState {
        public static final int NOT_SET = 500;
        public static final int LOCATION_RECEIVED = 100;
        public static final int USER_ZOOM = 300;

        private float lastZoom;
        private int state;
        private int apiReason;

        public ZoomLevelState() {
            lastZoom = 0;
            state = NOT_SET;
            apiReason = NOT_SET;
        }

        /**
         * Answers whether a fix may set zoom 16. The first fix from NOT_SET moves to
         * LOCATION_RECEIVED and returns true; later fixes return true only while lastZoom is below
         * 16. From USER_ZOOM with lastZoom 17.2 a fix returns false and falls back to
         * LOCATION_RECEIVED; with lastZoom 12 it returns true and the state stays USER_ZOOM.
         */
        public boolean canChangeZoom(int newState) {
            if(state == NOT_SET && newState == LOCATION_RECEIVED) {
                state = LOCATION_RECEIVED;
                return true;
            }

            if(state == LOCATION_RECEIVED && newState == LOCATION_RECEIVED) {

               if(lastZoom < ZOOM_LEVEL_WITH_POSITION) {
                   return true;
               }

               return false;
            }
            else if(state == LOCATION_RECEIVED && newState == USER_ZOOM) {
                state = USER_ZOOM;
                return true;
            }
            else if(state == USER_ZOOM && newState == USER_ZOOM) {
                return true;
            }
            else if(state == USER_ZOOM) {
                if(lastZoom < ZOOM_LEVEL_WITH_POSITION) {
                    return true;
                }
                else {
                    state = LOCATION_RECEIVED;
                    return false;
                }
            }
            else {
                return false;
            }
        }

        public void setOnApiReason(int reason) {
            apiReason = reason;
        }

        public void setNewZoomLevel(float zoom) {
            this.lastZoom = zoom;
        }
    }

    /**
     * saving user location option alowing or not asking user location, we update the value
     * based on user answers
     * */
    private void saveUserOptionToSharedPreferences(int newGivenPermission) {

        // apply puts the value in memory at once and writes to disk in the background;
        // getSavedUserPermissionsChoice reads it from the same file.
        SharedPreferences settings = getSharedPreferences("com.evdazo.ebloc.ro_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(USER_LOCATION_OPTION, newGivenPermission);
        editor.apply();
    }

    /**
     * Once the key is gone getSavedUserPermissionsChoice returns USER_WAS_NOT_ASKED.
     */
    private void removeSavedUserPermissionsChoice() {
        SharedPreferences settings = getSharedPreferences("com.evdazo.ebloc.ro_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(USER_LOCATION_OPTION);
        editor.apply();
    }

    /**
     * Chooses the target for the first, instant camera move. A saved position is used only when
     * the choice is accepted and the permission granted, and a latitude or longitude of exactly 0
     * counts as missing. Example: stored "44.4" and "0" fall back to the IP coordinates from
     * AssociationRepository.
     */
    private LatLng getFirstMapPosition() {

        if(getSavedUserPermissionsChoice(this) == USER_ACCEPTED_LOCATION && checkPermissions()) {

            SharedPreferences settings = getSharedPreferences("com.evdazo.ebloc.ro_preferences", Context.MODE_PRIVATE);
            if(settings.contains(USER_MAP_LATITUDE) && settings.contains(USER_MAP_LONGITUDE)) {

                double lat = Double.parseDouble(settings.getString(USER_MAP_LATITUDE, "0"));
                double lng = Double.parseDouble(settings.getString(USER_MAP_LONGITUDE, "0"));

                if(lat == 0 || lng == 0) {
                    return new LatLng(associationRepository.getIpLat(), associationRepository.getIpLong());
                }
                else {
                    return new LatLng(lat, lng);
                }
            }
            else {
                return new LatLng(associationRepository.getIpLat(), associationRepository.getIpLong());
            }
        }
         else {
            return new LatLng(associationRepository.getIpLat(), associationRepository.getIpLong());
        }
    }

    /**
     * goi to user's location, if all conditions from current location and client needed
     * data is correct
     * */
    private void goToInitialLocation() {

        //the most obvious place to go
        if(currentLocation != null) {
            // Fallback order: the live fix at zoom 16, then the saved camera position at 13 with 0
            // coordinates swapped for IP ones, then a geocoded IP address; unlike
            // getFirstMapPosition, the saved position is used here without checking the stored
            // choice or the permission.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(),
                    currentLocation.getLongitude()), ZOOM_LEVEL_WITH_POSITION));
        }
        else {

            SharedPreferences settings = getSharedPreferences("com.evdazo.ebloc.ro_preferences", Context.MODE_PRIVATE);
            if(settings.contains(USER_MAP_LATITUDE) && settings.contains(USER_MAP_LONGITUDE)) {

                double lat = Double.parseDouble(settings.getString(USER_MAP_LATITUDE, "0"));
                double lng = Double.parseDouble(settings.getString(USER_MAP_LONGITUDE, "0"));

                if(lat == 0 || lng == 0) {

                    lat = associationRepository.getIpLat();
                    lng = associationRepository.getIpLong();
                }

                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng),
                        ZOOM_LEVEL_NO_POSITION));

            }
            else {
                goToLocationReceivedFromServer();
            }
        }
    }

    private void goToLocationReceivedFromServer() {

        // Country, city and state from the IP lookup go to GeocoderLocation, posted on the main
        // looper with two actions: one centers on a resolved Address, the other on the stored IP
        // coordinates, both at zoom 13.
        String country = associationRepository.getIpCountry();
        String city = associationRepository.getIpCity();
        String state = associationRepository.getIpState();

        Action1<Address> locationAction = (Action1<Address>) address -> googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(address.getLatitude(),
                address.getLongitude()), ZOOM_LEVEL_NO_POSITION));

        Action1<String> noConnectionAction = (Action1<String>) s -> {

            LatLng ipLatLng = new LatLng(associationRepository.getIpLat(), associationRepository.getIpLong());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(ipLatLng, ZOOM_LEVEL_NO_POSITION));
        };
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new GeocoderLocation(this, country, city, state, locationAction, noConnectionAction));
    }

    /**
     * saving user's camera target position from GoogleMaps we use for fake user location
     * if its not enable
     * */
    private void saveLocation() {
        // Saves the camera target, not the device fix, as decimal strings that getFirstMapPosition
        // and goToInitialLocation parse back.
        SharedPreferences settings = getSharedPreferences("com.evdazo.ebloc.ro_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        LatLng latLng = googleMap.getCameraPosition().target;

        editor.putString(USER_MAP_LATITUDE, String.valueOf(latLng.latitude));
        editor.putString(USER_MAP_LONGITUDE, String.valueOf(latLng.longitude));
        editor.apply();
    }

    /**
     * remove the saved fake user location
     * */
    private void removeSavedUserLocation() {
        // Called wherever a refusal is recorded; afterwards, without a live fix,
        // goToInitialLocation falls through to the geocoded IP address.
        SharedPreferences settings = getSharedPreferences("com.evdazo.ebloc.ro_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(USER_MAP_LATITUDE);
        editor.remove(USER_MAP_LONGITUDE);
        editor.apply();
    }

    /**
     * try different Android methods to get user's location
     * */
    @SuppressLint("MissingPermission")
    public void getLocationWithLocationManager() {
        // Checks providers and permission directly: with both providers off only the disabled text
        // shows; without permission it asks again unless a refusal was saved, in which case the
        // refused banner shows; with permission it requests fused updates on the calling thread's
        // looper. Any exception is caught and its stack trace printed.
        try {
            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if(!gps_enabled && !network_enabled) {
                locationDisabledTv.setVisibility(View.VISIBLE);
            }
            else {
                locationDisabledTv.setVisibility(View.GONE);
                locationRefusedBtn.setVisibility(View.GONE);
                locationRefusedTv.setVisibility(View.GONE);

                if(network_enabled || gps_enabled) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                        if(getSavedUserPermissionsChoice(this) != USER_REFUSED_LOCATION) {
                            requestPermissions();
                        }
                        else {
                            locationRefusedBtn.setVisibility(View.VISIBLE);
                            locationRefusedTv.setVisibility(View.VISIBLE);
                            locationDisabledTv.setVisibility(View.GONE);
                        }
                    }
                    else {
                        fusedLocationClient.requestLocationUpdates(locationRequest,
                                locationCallback, Looper.myLooper());
                    }
                }
            }

        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds one hidden marker per options entry, tagged with its index so the click listener finds
     * its terminal, then ends loading and moves the camera through goToInitialLocation; markers
     * start hidden because the first view, at zoom 13, is below the threshold and shows the heat
     * map.
     */
    class MarkersGenerator implements Runnable {

        @Override
        public void run() {
            for(MarkerOptions options : markerOptions) {
                Marker marker = googleMap.addMarker(options);
                marker.setVisible(false);
                marker.setTag(markerOptions.indexOf(options));
                markers.add(marker);
            }
            // Once loading is cleared, the next camera idle event turns gestures back on.
            showLoading(false);
            setLocalLoading(false);
            showLoading(false);

            goToInitialLocation();
        }
    }


    private boolean isNightModeActive() {
        // Compares only the night bits of the current configuration's uiMode.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Only toggles the progress bar; callers set the localLoading flag separately.
     */
    protected void showLoading(boolean show) {
        if(show) {
            loadingPb.setVisibility(View.VISIBLE);
        }
        else {
            loadingPb.setVisibility(View.GONE);
        }
    }
}
