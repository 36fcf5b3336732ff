/*
 * Builds the home screen for the selected association and apartment. It shows the amount due, the
 * due date, the index window, person and user counts, a payment barcode, a horizontal upkeep chart
 * with a legend, the contact persons and a small map that opens the maps screen on tap. bind()
 * chains the repository streams: page rights pick the association and call
 * requestHomeApartmentInfo; the apartment-info response fills the cards and selects an apartment;
 * each selected apartment asks for stats; the stats response draws the chart, shows the content,
 * renders the barcode and sets up contacts. The fragment keeps a static instance, retains itself
 * across configuration changes and reuses one child map fragment. Click handlers read the last
 * response stored in homeApartmentInfo. initApartmentList and setListeners cast apartmentAdapter,
 * which exists only after initViewElements has built the bottom sheet.
 */
package com.evdazo.ebloc.ro.ui.home;

import static android.content.res.Configuration.UI_MODE_NIGHT_MASK;
import static android.content.res.Configuration.UI_MODE_NIGHT_YES;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.zxing.BarcodeFormat;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentHomeBinding;
import com.evdazo.ebloc.ro.models.HomeChartElement;
import com.evdazo.ebloc.ro.models.response.HomeApartmentInfoResponse;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoHome;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.other.HomeApartmentStat;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.ui.avizier.AvizierFragment;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.counter.CounterFragment;
import com.evdazo.ebloc.ro.ui.home.dateContact.ContactsAdapter;
import com.evdazo.ebloc.ro.ui.home.dateContact.IosDialogDateContact;
import com.evdazo.ebloc.ro.ui.home.dateContact.PersoanaContact;
import com.evdazo.ebloc.ro.ui.home.email.EmailActivity;
import com.evdazo.ebloc.ro.ui.home.maps.GeocoderLocation;
import com.evdazo.ebloc.ro.ui.home.maps.MapsActivity;
import com.evdazo.ebloc.ro.ui.home.persons.PersonsActivity;
import com.evdazo.ebloc.ro.ui.home.showBarCode.ShowBarCodeActivity;
import com.evdazo.ebloc.ro.ui.home.statistics.StatisticsActivity;
import com.evdazo.ebloc.ro.ui.home.users.UsersActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.ui.paymentHistory.PaymentsHistoryFragment;
import com.evdazo.ebloc.ro.ui.settings.asocAccess.AddAccessAppartmentActivity;
import com.evdazo.ebloc.ro.ui.solduri.SolduriFragment;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.BarcodeEncoder;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Inherits the subscription container, the loading and child-activity flags and the bind and
 * initViewElements hooks it overrides; getLayoutResId supplies the layout resource.
 */
public class HomeFragment extends BaseFragment
{
    private static final int UPDATE_MINUTES = 5; //la fiecare 5 minute se ia datele de pe server
    /**
     * Shared by newInstance and getInstance: newInstance always replaces it, while getInstance
     * creates one only when none exists yet.
     */
    private static HomeFragment instance;
    /**
     * Zoom passed to every camera move in moveMapToLastKnownLocation, whether the position is
     * saved, geocoded or taken from the IP fields.
     */
    private final int MAP_ZOOM_LEVEL = 14;
    /**
     * Page id of the home screen. isCurrentPageVisible compares the association repository's
     * current page with it, and the page-rights lookup uses it to find an association with view
     * right.
     */
    private final int currentPageId = 0;
    private HomeRepository homeRepository = null;
    private HomeApartmentInfoResponse homeApartmentInfo;
    /**
     * Server time of the last fetch or skip. Together with lastIdAsoc and lastSessionId it forms
     * the key that requestHomeApartmentInfo checks; onPause also writes it and updateFragment
     * zeroes it to force a request.
     */
    public long lastUpdate = 0L;
    private int lastIdAsoc = 0;
    private String lastSessionId = "";

    private CustomBottomSheetDialog customBottomSheetDialog;
    private IosDialogDateContact dateContactDialog;

    private ActivityResultLauncher<String[]> permissionsRequestLauncher;

    private FragmentHomeBinding binding;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    /**
     * Created in initApartmentRv and always a BottomSheetApartmentAdapter; initApartmentList and
     * setListeners cast it, so both need initBottomSheetDialog to have run first.
     */
    private RecyclerView.Adapter apartmentAdapter;

    private RecyclerView apartmentRv;

    // elementele cu procentaj mai mic sunt grupate intr-o singura sectiune
    private static final float MIN_PERCENTAGE_TO_SHOW = 1.5f;

    // latimea minima pe care o poate avea sectiunea grupata a chart-ului, ignorand procentajul real
    private static final float MIN_WIDTH_CHART_ELEMENT = 2f; // 2 %

    /**
     * Encoded in place of a client-specific value whenever the current apartment has an empty
     * client code; its barcode click only shows a message.
     */
    private String paymentsUnavailableBarCode = "123A000000000000";
    /**
     * Sum of all non-negative stat amounts in the current stats response. Every chart element's
     * percentage is its own sum divided by this value, including elements re-added while grouping.
     */
    private float totalSumForChart;
    /**
     * Rebuilt on each stats response by createChartListBySum and groupChartListByOtherSection, and
     * iterated by the legend listener after the next layout pass.
     */
    private List<HomeChartElement> chartElementList;

    private AuthRepository authRepository;
    private AssociationRepository associationRepository;

    public HomeFragment()
    {

    }

    /**
     * Always builds a new fragment and makes it the shared instance, replacing any earlier one.
     */
    public static HomeFragment newInstance()
    {
        return instance = new HomeFragment();
    }

    /**
     * Returns the shared fragment, creating a plain one with no arguments only when none exists.
     */
    public static HomeFragment getInstance()
    {
        if(instance == null)
        {
            instance = new HomeFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The repositories are looked up here, before any view or subscription exists, because
        // bind, the click handlers and the map callback all use them.
        authRepository = AuthRepository.getInstance();
        associationRepository = associationRepository.getInstance();
        homeRepository = HomeRepository.getInstance();

        // The launcher is registered in onCreate, before the fragment starts, as the Activity
        // Result API requires. Its result goes to onPermissionsResult, which calls the number last
        // tapped in the contact dialog.
        permissionsRequestLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionsResult
        );

        // Retaining the instance keeps mapFragment, googleMap and the fetch-cache fields across
        // configuration changes. This is why onCreateView builds the map fragment only while the
        // field is still null.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Built once per retained fragment; later view creations reuse the same child map fragment
        // and only reattach it below.
        if(mapFragment == null)
        {
            mapFragment = SupportMapFragment.newInstance();

            // getMapAsync is posted to a Handler on the calling thread, so it runs after
            // onCreateView returns. The callback stores the map, centres it, turns off gestures,
            // picks a style and installs the tap handler.
            new Handler().post(() -> mapFragment.getMapAsync(googleMap ->
            {
                this.googleMap = googleMap;
                moveMapToLastKnownLocation();

                // With every gesture off the map cannot be panned or zoomed by the user; a tap is
                // still delivered to the click listener set below.
                this.googleMap.getUiSettings().setAllGesturesEnabled(false);

                // When the night bit of uiMode is set the night style resource is loaded; any
                // other mode gets the day style.
                if (((getResources().getConfiguration().uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES))
                    this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.night_mode_home_style));
                else
                    this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.day_mode_style));

                googleMap.setOnMapClickListener(latLng ->
                {
                    // Applies the same rules as the mapCv listener in setListeners. Taps are
                    // ignored while loading or while a child screen is flagged open, and the user
                    // is told no payments are available when none of the four payment kinds is
                    // allowed.
                    if (isLocalLoading() || isChildActivityOpen())
                        return;

                    if(!homeApartmentInfo.canPayPayPoint() && !homeApartmentInfo.canPaySelfPay() && !homeApartmentInfo.canPayUnDoi() && !homeApartmentInfo.canPayQiwi())
                    {
                        AppUtils.messageBoxInfo(getContext(), R.string.maps_no_payments_available);
                        return;
                    }

                    // The child screen is flagged before launch so a quick second tap returns
                    // early; the four payment flags are passed as boolean extras under their own
                    // keys.
                    setChildActivityOpen();

                    Intent mapsIntent = new Intent(getActivity(), MapsActivity.class);
                    mapsIntent.putExtra("selfpay", homeApartmentInfo.canPaySelfPay());
                    mapsIntent.putExtra("paypoint", homeApartmentInfo.canPayPayPoint());
                    mapsIntent.putExtra("undoi", homeApartmentInfo.canPayUnDoi());
                    mapsIntent.putExtra("qiwi", homeApartmentInfo.canPayQiwi());
                    getActivity().startActivity(mapsIntent);
                });
            }));
        }
        // Initializes the Maps SDK before the child map fragment is attached into the R.id.map
        // container. replace, unlike add, leaves a single map fragment there after each view
        // re-creation.
        MapsInitializer.initialize(this.getActivity());
        getChildFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();

        // The base class supplies the inflated view, and the binding is attached to it rather than
        // inflating the layout again.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentHomeBinding.bind(view);

        // Card listeners are set on every view creation because each view creation produces a new
        // binding.
        binding.indexCv.setOnClickListener(view1 -> onIndexCardClicked());
        binding.upkeepStatsRl.setOnClickListener(view12 -> onStatisticsCardClick());
        binding.solduriCv.setOnClickListener(view13 -> onSolduriCardClick());
        binding.emailCv.setOnClickListener(view14 -> onEmailCardClick());
        binding.addAccesBtn.setOnClickListener(view15 -> onAddAccessBtn());

        // On API 34 (UPSIDE_DOWN_CAKE) and above, each listed view has its height, width, top
        // margin or top padding set from an sp-based dimen resource through
        // AppUtils.adjustGenericLayout.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        {
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.payment_cv), R.dimen.sp_150, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.total_payment_rl), R.dimen.sp_90, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.month_text), R.dimen.sp_20, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.apartment_cv), R.dimen.sp_48, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.apartment_cv), R.dimen.sp_15, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.apartment_iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.apartment_iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.total_pay_tv), R.dimen.sp_20, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.payment_value_tv), R.dimen.sp_10, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.due_date_rl), R.dimen.sp_49, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.payment_separator_view), R.dimen.sp_11, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.upkeep_cv), R.dimen.sp_120, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.upkeep_stats_tv), R.dimen.sp_15, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.custom_chart_cv), R.dimen.sp_54, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.legend_area_view), R.dimen.sp_20, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.legend_area_view), R.dimen.sp_10, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this.getContext(), view.findViewById(R.id.no_access_rl), R.dimen.sp_20, Dimension.PADDING_TOP);

        }

        return view;
    }

    /**
     * Centres the map in this order: the saved user position, when the saved permission choice is
     * 1 and coordinates exist; otherwise a Geocoder lookup of the IP country, state and city,
     * falling back to the IP coordinates on error. Saved coordinates are tied to the IP location
     * and are dropped whenever any of the three changes.
     */
    private void moveMapToLastKnownLocation()
    {
        // Values live under fixed keys in the app's private preferences file; coordinates are
        // stored as strings and read back with Double.parseDouble.
        SharedPreferences prefs = getActivity().getSharedPreferences("com.evdazo.ebloc.ro_preferences", Context.MODE_PRIVATE);

        String lastKnownCountry = prefs.getString("user_map_ip_country", "");
        String lastKnownState = prefs.getString("user_map_ip_state", "");
        String lastKnownCity = prefs.getString("user_map_ip_city", "");

        String ipCountry = associationRepository.getIpCountry();
        String ipState = associationRepository.getIpState();
        String ipCity = associationRepository.getIpCity();

        // sterg locatia salvata anterior daca tara, judetul sau orasul nu au mai ramas aceleasi
        if(lastKnownCountry.compareTo(ipCountry) != 0 || lastKnownState.compareTo(ipState) != 0 || lastKnownCity.compareTo(ipCity) != 0)
        {
            // Each edit is committed synchronously, so the removals are visible to the contains
            // checks below in the same call. Example: stored city A and IP city B remove both
            // coordinates and store B, so this call takes the Geocoder path.
            prefs.edit().remove("user_map_latitude").commit();
            prefs.edit().remove("user_map_longitude").commit();

            prefs.edit().putString("user_map_ip_country", ipCountry).commit();
            prefs.edit().putString("user_map_ip_state", ipState).commit();
            prefs.edit().putString("user_map_ip_city", ipCity).commit();
        }

        //daca exista o locatie salvata a utilizatorului, mut harta acolo; altfel caut locatia cu Geocoder
        if(MapsActivity.getSavedUserPermissionsChoice(getActivity()) == 1 && prefs.contains("user_map_latitude") && prefs.contains("user_map_longitude"))
        {
            // The "0" defaults apply only if a key disappears between the contains check and the
            // read. A stored 0 in either coordinate also triggers the IP fallback below.
            double latitude = Double.parseDouble(prefs.getString("user_map_latitude", "0"));
            double longitude = Double.parseDouble(prefs.getString("user_map_longitude", "0"));

            if(latitude == 0 || longitude == 0) // daca nu am locatia utilizatorului, pun locatia din IP
            {
                latitude = associationRepository.getIpLat();
                longitude = associationRepository.getIpLong();
            }

            // Errors from moving the camera are swallowed, leaving the map where it was. The
            // return that follows skips the Geocoder path in every case.
            try
            {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), MAP_ZOOM_LEVEL));
            }
            catch (Exception ex)
            {
                //eroarea este ignorata
            }

            return;
        }

        // On success the camera centres on the geocoded address at the common zoom level.
        Action1<Address> onLocationFound = location ->
        {
            try
            {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), MAP_ZOOM_LEVEL));
            }
            catch (Exception ex)
            {
                //eroarea este ignorata
            }
        };

        // On failure the message is ignored and the IP latitude and longitude from the association
        // repository are used instead.
        Action1<String> onErrorFound = errorMessage ->
        {
            try
            {
                LatLng location = new LatLng(associationRepository.getIpLat(), associationRepository.getIpLong());
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, MAP_ZOOM_LEVEL));
            }
            catch (Exception ex)
            {
                //eroarea este ignorata
            }
        };

        // The lookup is a Runnable posted to the main looper, so it starts after this method
        // returns and reports back through the two callbacks above.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new GeocoderLocation(this.getActivity(), ipCountry, ipCity, ipState, onLocationFound, onErrorFound));
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Records the server time when leaving. A global user who returns within UPDATE_MINUTES
        // with the same association and session then gets no refetch from
        // requestHomeApartmentInfo.
        lastUpdate = associationRepository.getCurrentServerTime();

        if(mapFragment != null)
        {
            mapFragment.onPause();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs only once getMapAsync has delivered the map; before that, the map-ready callback
        // does the first centring itself.
        if(googleMap != null)
        {
            moveMapToLastKnownLocation();
        }
    }

    /**
     * Subscribes the whole data chain. Each stream is subscribed on the io scheduler and observed
     * on the main thread, and every subscription is collected in the inherited subscription
     * container.
     */
    @Override
    public void bind()
    {
        subscription.add(associationRepository.getAppNotificationPageRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appNotificationPageRightsResponse ->
                {
                    setLocalLoading(false);

                    // An association is chosen only if the user has view right on this page for
                    // the repository's current association id. A null result shows the no-right
                    // screen and is still stored in the home repository.
                    AssociationInfo asociatie = AppUtils.getCurrentAssociationWithViewPageRight(appNotificationPageRightsResponse, currentPageId, associationRepository.getCurrentAssociation().getId());

                    if(asociatie == null)
                        showNoRightScreen(true);
                    else
                        showNoRightScreen(false);

                    homeRepository.setCurrentAssociation(asociatie);

                    if(asociatie != null)
                    {
                        // The fetch still passes through the cache in requestHomeApartmentInfo.
                        // The association repository is updated only while this page is the
                        // visible one.
                        requestHomeApartmentInfo();

                        if(isCurrentPageVisible())
                        {
                            associationRepository.setCurrentAssociation(asociatie, true);
                        }
                    }
                }));

        // Runs on every page change. When home is visible and its association id differs from the
        // association repository's, home's association is pushed back to the repository and its
        // data is requested again.
        subscription.add(associationRepository.getCurrentPageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(currentPage ->
                {
                    //Verifica daca pagina e vizibila (pagina curenta == currentPageId) si daca difera id-ul asociatiei curente din
                    // Home cu cea din Association

                    if(isCurrentPageVisible() && (homeRepository.getCurrentAssociation().getId() != associationRepository.getCurrentAssociation().getId()))
                    {
                        associationRepository.setCurrentAssociation(homeRepository.getCurrentAssociation(), true);
                        requestHomeApartmentInfo();
                    }
                }));

        // Handles a new apartment-info response. setCurrentApartment hands the chosen apartment to
        // the repository, whose current-apartment stream the next subscriber listens on.
        // loadHomeData stores the response in homeApartmentInfo for that subscriber and for the
        // click handlers.
        subscription.add(homeRepository.getHomeApartmentInfoResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeApartmentInfoResponse ->
                {
                    setLocalLoading(false);
                    initApartmentList(homeApartmentInfoResponse);
                    setCurrentApartment(homeApartmentInfoResponse);
                    loadHomeData(homeApartmentInfoResponse);
                    initApartmentCard(homeApartmentInfoResponse);
                    checkDisplayOfContactData(homeApartmentInfoResponse);
                    checkDisplayEmailCard(homeApartmentInfoResponse);
                    checkDisplaySolduriCard(homeApartmentInfoResponse);
                }));

        // For each selected apartment this sets the payment card click and fills the apartment
        // fields. It then raises the loading flag and asks for stats of the association, the
        // apartment and the month of the stored response; the stats subscriber clears the flag.
        subscription.add(homeRepository.getCurrentApartmentObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apartmentInfoHome ->
                {
                    // cerem statisticile apartamentului
                    initPaymentCard(apartmentInfoHome);
                    showApartmentData(apartmentInfoHome);
                    setLocalLoading(true);
                    homeRepository.getHomeStats(authRepository.getSessionId(), homeRepository.getCurrentAssociation().getId(), homeRepository.getCurrentApartment().getId(), homeApartmentInfo.getMonth());
                }));

        subscription.add(homeRepository.getHomeStatsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeStatsResponse ->
                {
                    setLocalLoading(false);

                    // Negative amounts are removed before the emptiness check, so a response
                    // holding only negative stats hides the upkeep card. createChartListBySum
                    // relies on the non-empty list this check guarantees.
                    List<HomeApartmentStat> apartmentStatList = homeStatsResponse.getApartmentStatsList();
                    removeNegativeElements(apartmentStatList);
                    if(apartmentStatList.size() > 0)
                    {
                        showStatsCard();
                        initCustomChart(apartmentStatList);
                    }
                    else
                    {
                        hideStatsCard();
                    }

                    // The home content becomes visible only here, after stats arrive, whether or
                    // not the chart card is shown.
                    showHomeScreen();
                    showSmallBarCode();
                    setPersoaneContact(homeStatsResponse.getContactPersons());
                }));

        subscription.add(associationRepository.getAssociationResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationResponse ->
                {
                    // Each association response re-runs the map centring, which reads the IP
                    // location fields from the association repository.
                    moveMapToLastKnownLocation();
                }));
    }

    /**
     * Requests apartment info unless a recent fetch can be reused. Reuse needs a global user, less
     * than UPDATE_MINUTES since lastUpdate (the gap is divided by 60: 240 gives 4 and skips, 360
     * gives 6 and fetches), the same association id and the same session id. A skip still moves
     * lastUpdate to now; a fetch records the new key and raises the loading flag.
     */
    private void requestHomeApartmentInfo()
    {
        if(homeRepository != null && homeRepository.getCurrentAssociation() != null)
        {
            if(homeRepository.getCurrentAssociation().isUserGlobal()
                    && (associationRepository.getCurrentServerTime() - this.lastUpdate) / 60 < UPDATE_MINUTES
                    && homeRepository.getCurrentAssociation().getId() == this.lastIdAsoc
                    && authRepository.getSessionId().compareTo(this.lastSessionId) == 0)
            {
                this.lastUpdate = associationRepository.getCurrentServerTime();
                return;
            }

            this.lastUpdate = associationRepository.getCurrentServerTime();
            this.lastIdAsoc = homeRepository.getCurrentAssociation().getId();
            this.lastSessionId = authRepository.getSessionId();
            setLocalLoading(true);

            homeRepository.getHomeApartmentInfo(authRepository.getSessionId(), homeRepository.getCurrentAssociation().getId());
        }
    }

    /**
     * Zeroing lastUpdate makes the elapsed check fail for any server time of 300 or more, so a
     * request goes out even inside the cache window.
     */
    public void updateFragment()
    {
        this.lastUpdate = 0L;
        requestHomeApartmentInfo();
    }

    /**
     * True when the association repository's current page has this fragment's page id, 0.
     */
    private boolean isCurrentPageVisible()
    {
        return associationRepository.getCurrentPage().getPageId() == currentPageId;
    }

    /**
     * The index, upkeep and contact cards start hidden; loadHomeData, the stats handler and
     * checkDisplayOfContactData reveal them as the data allows.
     */
    private void initScreenElements()
    {
        binding.indexCv.setVisibility(View.GONE);

        binding.upkeepCv.setVisibility(View.GONE);

        binding.contactCv.setVisibility(View.GONE);
    }

    /**
     * Order matters here: initBottomSheetDialog creates apartmentAdapter before setListeners casts
     * it to attach the item click listener. The home content stays invisible until the stats
     * response calls showHomeScreen.
     */
    @Override
    public void initViewElements()
    {
        initScreenElements();
        hideHomeScreen();
        initBottomSheetDialog();
        setListeners();
    }

    /**
     * Opens the counters page through MainActivity's static instance, with no loading or
     * child-screen guard.
     */
    protected void onIndexCardClicked()
    {
        MainActivity.getInstance().countersButtonPressed();
    }

    /**
     * Taps are ignored while loading or while a child screen is flagged open. Setting the flag
     * before startActivity makes a quick second tap return early.
     */
    protected void onStatisticsCardClick()
    {
        if(isLocalLoading() || isChildActivityOpen())
            return;

        setChildActivityOpen();
        Intent intent = new Intent(this.getActivity(), StatisticsActivity.class);
        startActivity(intent);
    }

    /**
     * Unlike the other cards, this one sets no child-screen flag; it hands over to MainActivity's
     * side-panel solduri handler.
     */
    protected void onSolduriCardClick()
    {
        if(isLocalLoading() || isChildActivityOpen())
            return;

        MainActivity.getInstance().onSidePanelSolduriClicked();
    }

    protected void onEmailCardClick()
    {
        if(isLocalLoading() || isChildActivityOpen())
            return;

        // Constructing a throwaway WebView probes whether a WebView provider exists on the device.
        // The email screen opens only if construction succeeds, and the flag is set first to block
        // repeat taps during the probe.
        setChildActivityOpen();

        try
        {
            // verifica daca WebView este disponibil pe dispozitiv
            new WebView(this.getActivity());
        }
        catch (Exception ex)
        {
            // Only the "No WebView installed" message leads to the dialog: "no" clears the child
            // flag, while "yes" opens the system list of all applications and leaves the flag set.
            // Any other failure clears the flag without a message.
            if(ex.getMessage() != null && ex.getMessage().contains("No WebView installed"))
            {
                AppUtils.messageBoxQuestion(getActivity(), R.string.webview_deactivated, R.string.button_no, R.string.button_yes, true, () ->
                {
                    setChildActivityClosed();
                }, () ->
                {
                    Intent i = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                    startActivity(i);
                });
            }
            else
            {
                setChildActivityClosed();
            }

            return;
        }

        Intent intent = new Intent(this.getActivity(), EmailActivity.class);
        startActivity(intent);
    }

    protected void onAddAccessBtn()
    {
        // Uses the same guard and flag pattern as the statistics card, then opens the screen for
        // adding apartment access.
        if(isLocalLoading() || isChildActivityOpen())
            return;

        setChildActivityOpen();

        Intent intent = new Intent(this.getActivity(), AddAccessAppartmentActivity.class);
        startActivity(intent);
    }

    /**
     * Sets up the contact card for the persons in the stats response. With at least one person, a
     * new contact dialog is built on each response and the card opens it; with none, the card
     * shows an info message. In both cases taps are ignored while loading or with a child screen
     * open.
     */
    private void setPersoaneContact(List<PersoanaContact> persoaneContact)
    {
        if(persoaneContact.size() > 0)
        {
            //Handler pentru apasarea butonului de apel telefonic al unei persoane de contact
            ContactsAdapter.PhoneButtonClickHandler phoneButtonClickHandler = person ->
            {

                // Parentheses and spaces are stripped before the tel: URI is built, so "(01) 23
                // 45" becomes "012345". Other characters, such as dashes, are kept.
                String phoneNumber = person.phoneNumber.replace("(", "").replace(")", "").replace(" ", "").trim();

                // With CALL_PHONE granted the number is called directly. Otherwise the rationale
                // check decides between an explanatory dialog and a system permission request.
                if(ContextCompat.checkSelfPermission(HomeFragment.this.getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                }
                else
                {
                    if(ActivityCompat.shouldShowRequestPermissionRationale(HomeFragment.this.getActivity(), Manifest.permission.CALL_PHONE))
                    {
                        // In the dialog, "no" still opens the dialer with the number, which needs
                        // no permission. The settings button flags a child screen and opens this
                        // app's details page in system settings.
                        AppUtils.messageBoxQuestion(getActivity(), R.string.phone_permission_denied, R.string.button_no, R.string.button_setari, true, () ->
                        {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phoneNumber));
                            startActivity(intent);
                        }, () ->
                        {
                            setChildActivityOpen();
                            Intent i = new Intent();
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(i);
                        });
                    }
                    else
                    {
                        // Solicita permisiune pt apelarea de telefon
                        permissionsRequestLauncher.launch(new String[]{
                                Manifest.permission.CALL_PHONE
                        });
                    }
                }
            };

            // The transparent window background lets the dialog's own layout define its shape. The
            // handler above is passed in so every phone button in the list goes through it.
            dateContactDialog = new IosDialogDateContact(this.getContext(), phoneButtonClickHandler);
            dateContactDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dateContactDialog.setPersoaneContact(persoaneContact);

            binding.contactCv.setOnClickListener(v ->
            {
                if(isLocalLoading() || isChildActivityOpen())
                    return;

                dateContactDialog.show();
            });
        }
        else
        {
            binding.contactCv.setOnClickListener(v ->
            {
                if(isLocalLoading() || isChildActivityOpen())
                    return;

                AppUtils.messageBoxInfo(this.getContext(), R.string.date_contact_no_contact_details);
            });
        }
    }

    // handle the call after the phone permission request
    private void onPermissionsResult(Map<String, Boolean> result) {
        // The number is read from the dialog's last clicked phone; with no dialog or an empty
        // number nothing happens. A granted permission places the call, while a denial or a
        // missing key falls back to ACTION_DIAL, which only opens the dialer.
        String phoneNumber = "";

        if (dateContactDialog != null && (!dateContactDialog.getClickedPhoneNumber().isEmpty()))
        {
            phoneNumber = dateContactDialog.getClickedPhoneNumber();
        }

        if (phoneNumber.isEmpty())
        {
            return;
        }

        if (result.containsKey(Manifest.permission.CALL_PHONE) && Boolean.TRUE.equals(result.get(Manifest.permission.CALL_PHONE))) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }

    /**
     * Keeps the previously selected apartment when its id is still in the new list. Otherwise it
     * falls back to the first apartment, or to an empty ApartmentInfoHome when the list is empty.
     */
    private void setCurrentApartment(HomeApartmentInfoResponse homeApartmentInfo)
    {
        boolean isApartmentFound = false;
        ApartmentInfoHome currentApartment = homeRepository.getCurrentApartment();

        for(ApartmentInfoHome apartmentInfoHome : homeApartmentInfo.getApartmentInfoList())
        {
            if(currentApartment.getId() == apartmentInfoHome.getId())
            {
                setCurrentApartment(apartmentInfoHome);
                isApartmentFound = true;
                break;
            }
        }

        if(!isApartmentFound)
        {
            setFirstAvailableApartment(homeApartmentInfo);
        }
    }

    /**
     * Selects by id within the last stored response and is used by the bottom-sheet item click; an
     * unknown id gets the same first-or-empty fallback.
     */
    private void setCurrentApartment(int apartmentId)
    {
        ApartmentInfoHome currentApartment = homeRepository.getCurrentApartment();
        boolean isApartmentFound = false;

        for (ApartmentInfoHome apartmentInfoHome : homeApartmentInfo.getApartmentInfoList())
        {
            if (apartmentInfoHome.getId() == apartmentId)
            {
                setCurrentApartment(apartmentInfoHome);
                isApartmentFound = true;
                break;
            }
        }

        if(!isApartmentFound)
        {
            setFirstAvailableApartment(homeApartmentInfo);
        }
    }

    private void setFirstAvailableApartment(HomeApartmentInfoResponse homeApartmentInfo)
    {
        // An empty list still selects a new ApartmentInfoHome, so an apartment from an earlier
        // response is replaced even when the new list has none.
        if(homeApartmentInfo.getApartmentInfoList().size() > 0)
        {
            setCurrentApartment(homeApartmentInfo.getApartmentInfoList().get(0));
        }
        else
        {
            setCurrentApartment(new ApartmentInfoHome());
        }
    }

    private void setCurrentApartment(ApartmentInfoHome apartmentInfoHome)
    {
        // Every selection reaches the home repository only through this overload, which the other
        // two overloads end in.
        homeRepository.setCurrentApartment(apartmentInfoHome);
    }

    private void initApartmentCard(HomeApartmentInfoResponse homeApartmentInfo)
    {
        // With zero or one apartment there is nothing to switch to, so the card click is removed.
        // Otherwise a tap opens the apartment bottom sheet unless data is loading.
        if (areToFewApartmentsToSwitch(homeApartmentInfo))
        {
            binding.apartmentCv.setOnClickListener(null);
            return;
        }

        binding.apartmentCv.setOnClickListener(v ->
        {
            if(isLocalLoading())
                return;

            customBottomSheetDialog.showCustomBsDialog();
        });
    }

    private void checkDisplayOfContactData(HomeApartmentInfoResponse homeApartmentInfo)
    {
        // Contact card visibility follows the phone right in each response, overriding the initial
        // hidden state.
        if(homeApartmentInfo.hasPhoneRight())
        {
            binding.contactCv.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.contactCv.setVisibility(View.GONE);
        }
    }

    private void checkDisplayEmailCard(HomeApartmentInfoResponse homeApartmentInfo)
    {
        // Email card visibility follows the email right in each response.
        if(homeApartmentInfo.hasEmailRight())
        {
            binding.emailCv.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.emailCv.setVisibility(View.GONE);
        }
    }

    private boolean areToFewApartmentsToSwitch(HomeApartmentInfoResponse homeApartmentInfo)
    {
        // A null list counts as too few, so initApartmentCard also removes the click for responses
        // without a list.
        return homeApartmentInfo.getApartmentInfoList() == null || homeApartmentInfo.getApartmentInfoList().size() <= 1;
    }

    private void initPaymentCard(ApartmentInfoHome apartmentInfoHome)
    {
        // Only a total of exactly 0 removes the click; any other total, negative included, opens
        // payments through MainActivity.
        if(apartmentInfoHome.getTotalPay() != 0)
        {
            enablePaymentClick();
        }
        else
        {
            disablePaymentClick();
        }
    }

    private void enablePaymentClick()
    {
        binding.paymentCv.setOnClickListener(v -> MainActivity.getInstance().paymentsButtonPressed());
    }

    private void disablePaymentClick()
    {
        binding.paymentCv.setOnClickListener(null);
    }

    /**
     * Fills the apartment card fields and decides what a tap on the persons card does, based on
     * whether the user is global and on the edit rights.
     */
    private void showApartmentData(ApartmentInfoHome apartmentInfoHome)
    {
        //1. ApartmentIv, ApartamentTv - le trb label

        String friendlyLabel = FormattingUtils.convertToFriendlyApartmentLabel(apartmentInfoHome, homeRepository.getCurrentAssociation().isUserGlobal());
        binding.apartmentTv.setText(friendlyLabel);

        // The prefix line is shown only when the prefix is non-empty, and is removed from the
        // layout otherwise.
        if (apartmentInfoHome.getPrefix().length() != 0)
        {
            binding.blockEntranceTv.setText(apartmentInfoHome.getPrefix());
            binding.blockEntranceTv.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.blockEntranceTv.setVisibility(View.GONE);
        }

        //2. Valoarea totala de plata

        binding.paymentValueTv.setText(FormattingUtils.formatNumber(apartmentInfoHome.getTotalPay()));

        //3. Persons - label ul

        String persoane;
        // The person count is divided by 1000 for display: 3000 shows "3 Persoane", 2500 shows
        // "2,5 Persoane" with a comma as the decimal mark, and exactly 1000 takes the singular
        // "Persoana".
        int nrPers = apartmentInfoHome.getNrPers();

        if (nrPers % 1000 == 0)
            persoane = String.valueOf(nrPers / 1000);
        else
            persoane = String.valueOf(nrPers / 1000.0).replace(".", ",");

        if(nrPers == 1000)
            persoane += " Persoana";
        else
            persoane += " Persoane";

        binding.personsTv.setText(persoane);

        // 4. Click pe cardul de persoane in functie de drepturile de editare

        if(homeRepository.getCurrentAssociation().isUserGlobal())
        {
            // For a global user, a message listener is set first, chosen by whether any apartment
            // in the list has own edit right 1. It is then replaced by the persons editor launch
            // when the current apartment has own or global edit right 1.
            boolean oneApartmentHaveRight = false;
            for(ApartmentInfoHome apart : this.homeApartmentInfo.getApartmentInfoList())
            {
                if(apart.getRightEditNrPers() == 1)
                {
                    oneApartmentHaveRight = true;
                    break;
                }
            }

            if(!oneApartmentHaveRight)
            {
                binding.personsCv.setOnClickListener(v -> AppUtils.messageBoxInfo(HomeFragment.this.getContext(), R.string.persons_error_global_with_no_rights_warning));
            }
            else
            {
                binding.personsCv.setOnClickListener(v -> AppUtils.messageBoxInfo(HomeFragment.this.getContext(), R.string.persons_error_global_with_own_rights_warning));
            }

            if(homeRepository.getCurrentApartment().getRightEditNrPers() == 1 || homeRepository.getCurrentApartment().getRightEditNrPersGlobal() == 1)
            {
                binding.personsCv.setOnClickListener(v ->
                {
                    if(isLocalLoading() || isChildActivityOpen())
                        return;

                    setChildActivityOpen();
                    Intent intent = new Intent(HomeFragment.this.getActivity(), PersonsActivity.class);
                    startActivity(intent);
                });
            }
        }
        else if(homeRepository.getCurrentApartment().getRightEditNrPers() == 0)
        {
            // For a non-global user, a right of 0 shows a refusal message; any other value opens
            // the persons editor.
            binding.personsCv.setOnClickListener(v -> AppUtils.messageBoxInfo(HomeFragment.this.getContext(), R.string.persons_error_no_right_to_edit));
        }
        else
        {
            binding.personsCv.setOnClickListener(v ->
            {
                if(isLocalLoading() || isChildActivityOpen())
                    return;

                setChildActivityOpen();
                Intent intent = new Intent(HomeFragment.this.getActivity(), PersonsActivity.class);
                startActivity(intent);
            });
        }

        // The user count is formatted into a string resource. The solduri card appears only with a
        // positive fund count and is removed otherwise.
        binding.usersTv.setText(String.format(getResources().getString(R.string.users_number), apartmentInfoHome.getUsers()));

        if(apartmentInfoHome.getNrFonduri() > 0)
        {
            binding.solduriTv.setText(String.format(getActivity().getResources().getString(R.string.solduri_home_card_text), apartmentInfoHome.getNrFonduri()));
            binding.solduriCv.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.solduriCv.setVisibility(View.GONE);
        }
    }

    private void loadHomeData(HomeApartmentInfoResponse homeApartmentInfo)
    {
        // The response is stored before anything else, because the click handlers and the
        // current-apartment subscriber read homeApartmentInfo.
        this.homeApartmentInfo = homeApartmentInfo;

        //3 monthText
        String friendlyMonth = FormattingUtils.convertMonthToFriendlyFormat(homeApartmentInfo.getMonth(), false, false);
        binding.monthText.setText(friendlyMonth);

        //4 dueDateValueTv
        String friendlyDate = FormattingUtils.convertDateToFriendlyFormat(homeApartmentInfo.getDueDate(), false, false);
        binding.dueDateValueTv.setText(friendlyDate);

        // intervalul de transmitere a indecsilor
        String currentDate = associationRepository.getCurrentServerDate();
        //5 indexIntervalTextView

        String friendlyDateInterval = FormattingUtils.convertToFriendlyDateInterval(homeApartmentInfo.getIndexIntervalSendDateStart(), homeApartmentInfo.getIndexIntervalSendDateEnd(), currentDate, true);

        binding.indexDateIntervalTv.setText(friendlyDateInterval);

        // The index card needs both a non-empty interval string and the edit-index right. An
        // interval that formats to empty hides the card even when editing is allowed.
        if (friendlyDateInterval.length() != 0 && homeApartmentInfo.canEditIndex())
        {
            showIndexCard();
        }
        else
        {
            hideIndexCard();
        }

        //6 usersCV
        if(homeApartmentInfo.hasGlobalEditUsersRight())
        {
            binding.usersCv.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.usersCv.setVisibility(View.GONE);
        }
    }

    private void hideHomeScreen()
    {
        // INVISIBLE keeps the content's layout space while data loads, whereas showNoRightScreen
        // and showHomeScreen use GONE for the panel they hide.
        binding.homeContentRl.setVisibility(View.INVISIBLE);
    }
    private void showHomeScreen()
    {
        binding.homeContentRl.setVisibility(View.VISIBLE);

        binding.noAccessRl.setVisibility(View.GONE);
    }

    private void showNoRightScreen(boolean enabled)
    {
        // Enabling hides the home content and shows the no-access panel with its add-access
        // button. Disabling only hides that panel and leaves the home content to showHomeScreen.
        if(enabled)
        {
            binding.homeContentRl.setVisibility(View.GONE);
            binding.noAccessRl.setVisibility(View.VISIBLE);
            binding.addAccesBtn.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.noAccessRl.setVisibility(View.GONE);
            binding.addAccesBtn.setVisibility(View.GONE);
        }
    }

    private void showIndexCard()
    {
        binding.indexCv.setVisibility(View.VISIBLE);
    }

    private void hideIndexCard()
    {
        binding.indexCv.setVisibility(View.GONE);
    }

    private void showStatsCard()
    {
        binding.upkeepCv.setVisibility(View.VISIBLE);
    }

    private void hideStatsCard()
    {
        binding.upkeepCv.setVisibility(View.GONE);
    }

    private void initApartmentList(HomeApartmentInfoResponse homeApartmentInfoResponse)
    {
        // The basic apartment list is copied into a new list for the bottom-sheet adapter,
        // together with the current association's global-user flag.
        List<ApartmentInfo> apartmentsListBasic = new ArrayList<>();
        apartmentsListBasic.addAll(homeApartmentInfoResponse.getApartmentInfoListBasic());

        ((BottomSheetApartmentAdapter)apartmentAdapter).setApartmentInfoList(apartmentsListBasic);
        ((BottomSheetApartmentAdapter)apartmentAdapter).setGlobalUser(homeRepository.getCurrentAssociation().isUserGlobal());
    }

    private void initBottomSheetDialog()
    {
        // The sheet's layout exists only after createCustomDialog, so the sheet view is fetched
        // afterwards and its list is set up from it.
        float popupHeight = getResources().getDimension(R.dimen.bottom_sheet_picker_200);
        customBottomSheetDialog = new CustomBottomSheetDialog(popupHeight, this.getActivity(), R.layout.bottom_sheet_apartment);
        customBottomSheetDialog.createCustomDialog();

        View bottomSheetView = customBottomSheetDialog.getCustomSheetLayout();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        {
            AppUtils.adjustGenericLayout(this.getContext(), bottomSheetView.findViewById(R.id.top_apartment_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this.getContext(), bottomSheetView.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this.getContext(), bottomSheetView.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this.getContext(), bottomSheetView.findViewById(R.id.apartment_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);
        }


        // Initializeaza lista de apartamente
        initApartmentRv(bottomSheetView);
    }

    private void initApartmentRv(View bottomSheetView)
    {
        // A vertical, non-reversed list of apartments inside the sheet. The adapter is kept in
        // apartmentAdapter for later data and click wiring.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        apartmentAdapter = new BottomSheetApartmentAdapter(R.layout.item_apartment, getContext());

        apartmentRv = bottomSheetView.findViewById(R.id.apartment_rv);
        apartmentRv.setLayoutManager(linearLayoutManager);
        apartmentRv.setAdapter(apartmentAdapter);
    }

    private void initCustomChart(List<HomeApartmentStat> apartmentStatList)
    {
        // Clears the chart widget, computes its elements, schedules the legend for the next layout
        // pass and applies size properties before requesting layout.
        binding.customChart.resetData();

        initChartData(apartmentStatList);
        initChartLabels();
        setChartPropertiesAndRefresh();
    }

    private void initChartData(List<HomeApartmentStat> apartmentStatList)
    {
        // The total comes first so every percentage shares one denominator. The list is then
        // sorted by column type so equal types sit together, equal types are merged, the result is
        // ordered by width and small elements are folded into the grouped section.
        this.totalSumForChart = getTotalSum(apartmentStatList);

        sortApartmentListByColumnType(apartmentStatList);
        createChartListBySum(apartmentStatList);
        sortChartListDescendingBySum();
        groupChartListByOtherSection(chartElementList);

        binding.customChart.setElements(chartElementList);
    }

    // elimina elementele cu suma negativa
    private void removeNegativeElements(List<HomeApartmentStat> apartmentStatList)
    {
        // Filters in place: the list passed in, which belongs to the stats response, is emptied
        // and refilled with amounts of 0 or more, in their original order.
        List<HomeApartmentStat> fakeList = new ArrayList<>(apartmentStatList);

        apartmentStatList.clear();

        for(HomeApartmentStat item: fakeList)
        {
            if(item.getAmount() >= 0)
                apartmentStatList.add(item);
        }
    }
    private void sortApartmentListByColumnType(List<HomeApartmentStat> apartmentStatList)
    {
        // Sorting ascending by column type lets createChartListBySum see each type as one
        // consecutive run.
        Collections.sort(apartmentStatList, (a1, a2) -> Integer.compare(a1.getColumnType(), a2.getColumnType()));
    }
    private void createChartListBySum(List<HomeApartmentStat> apartmentStatList)
    {
        // Needs a non-empty list sorted by column type. The loop stops before the last element,
        // which is then merged into the open run or added on its own. Example: types 1,1,2,3,3
        // with amounts 10,5,20,4,6 give elements (1,15), (2,20) and (3,10).
        chartElementList = new ArrayList<>();

        //1. Grupeaza sumele (toate elementele consecutive cu acelasi tip de coloana) si creeaza elementele chart-ului
        float sum = apartmentStatList.get(0).getAmount();
        int columnType = apartmentStatList.get(0).getColumnType();
        int listSize = apartmentStatList.size();

        for(int i = 1; i < listSize - 1; i++)
        {
            if(columnType == apartmentStatList.get(i).getColumnType())
            {
                sum += (float) apartmentStatList.get(i).getAmount();
            }
            else
            {
                addChartElement(columnType, sum);
                sum = apartmentStatList.get(i).getAmount();
                columnType = apartmentStatList.get(i).getColumnType();
            }
        }

        // A single element never enters the loop and is added as it is. With two elements the loop
        // is also skipped, and the branch below compares the second element with the first.
        if(listSize == 1)
        {
            addChartElement(columnType, sum);
        }
        else
        {
            int lastIndexOfList = listSize - 1;

            if(apartmentStatList.get(lastIndexOfList).getColumnType() == columnType)  //check if last 2 elements have the same type
            {
                addChartElement(columnType, sum + apartmentStatList.get(lastIndexOfList).getAmount());
            }
            else //if here, we have an aditional distinct value
            {
                addChartElement(columnType, sum);
                addChartElement(apartmentStatList.get(lastIndexOfList).getColumnType(), apartmentStatList.get(lastIndexOfList).getAmount());
            }
        }
    }
    private void addChartElement(int columnType, float totalSum)
    {
        // Colour and bar name come from the column type; the percentage is the element's sum over
        // totalSumForChart.
        chartElementList.add(new HomeChartElement(
                FormattingUtils.getChartColorByTypeId(columnType),
                totalSum,
                getPercentage(totalSum, totalSumForChart),
                FormattingUtils.getChartBarNameByTypeId(columnType),
                columnType));
    }
    private void addFixedMinWidthChartElement(float totalSum, float percentage)
    {
        // Adds the grouped section with type id 100 at a fixed 2% width and takes the difference
        // from the first element. Example: shares 97, 2 and 1 leave 1 grouped, which is drawn at 2
        // while the 97 element shrinks to 96, so widths still total 100.
        chartElementList.add(new HomeChartElement(
                FormattingUtils.getChartColorByTypeId(100),
                totalSum,
                MIN_WIDTH_CHART_ELEMENT,
                FormattingUtils.getChartBarNameByTypeId(100),
                100));

        //eliminam din cel mai mare element excesul (MIN_WIDTH_CHART_ELEMENT - percentage)
        removeExcessWidthFromWidestElement(MIN_WIDTH_CHART_ELEMENT - percentage);
    }
    private void removeExcessWidthFromWidestElement(float excess)
    {
        // Relies on the list being ordered widest first. This holds because grouping re-adds
        // elements in the descending order set earlier. When the grouped share is above 2, the
        // excess is negative and the first element grows instead.
        float currentWidth = chartElementList.get(0).getPercentage(); //lista trb sa fie ordonata descrescator PE PERCENTAJ !!!!!
        chartElementList.get(0).setPercentage(currentWidth - excess);
    }
    private void sortChartListDescendingBySum()
    {
        // Sorts by percentage, largest first; since every element shares one total, this is also
        // the order by sum.
        Collections.sort(chartElementList, (chartElement, t1) -> Float.compare(t1.getPercentage(), chartElement.getPercentage()));
    }
    private void groupChartListByOtherSection(List<HomeChartElement> chartElementList)
    {
        // The parameter is the field's own list, so clearing it and adding through addChartElement
        // both act on one list. Elements at or above MIN_PERCENTAGE_TO_SHOW are re-added in order;
        // smaller ones add their share and sum to the grouped section.
        List<HomeChartElement> fakeList = new ArrayList<>(chartElementList);

        chartElementList.clear();

        float percentageOfOtherSection = 0f;
        float totalSumOfOtherSection = 0f;

        for(HomeChartElement item: fakeList)
        {
            if(item.getPercentage() < MIN_PERCENTAGE_TO_SHOW)
            {
                percentageOfOtherSection += item.getPercentage();
                totalSumOfOtherSection += item.getTotalSum();
            }
            else
            {
                addChartElement(item.getColumnType(), item.getTotalSum());
            }
        }

        // The grouped section is added only for a non-zero share. With a total of 0 every share is
        // 0, so nothing is re-added and the chart stays empty.
        if(percentageOfOtherSection != 0f)
        {
            addFixedMinWidthChartElement(totalSumOfOtherSection, percentageOfOtherSection);
        }
    }

    private float getTotalSum(List<HomeApartmentStat> apartmentStatList)
    {
        // A plain float sum of the amounts, taken after negatives were removed.
        float sumTotal = 0;

        for(HomeApartmentStat item: apartmentStatList)
        {
            sumTotal += item.getAmount();
        }

        return sumTotal;
    }
    private void initChartLabels()
    {
        // The legend needs the container's measured width, so it is built in a global layout
        // listener that removes itself on first run.
        binding.legendAreaView.getViewTreeObserver()
                .addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener()
                {

                    @Override
                    public void onGlobalLayout()
                    {
                        if(binding.legendAreaView != null)
                        {
                            // Elimina listener-ul de layout (pentru a evita initializari multiple)
                            binding.legendAreaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            
                            // Elimina eventualele view-uri copil
                            binding.legendAreaView.removeAllViews();

                            LayoutInflater inflater = LayoutInflater.from(getActivity());

                            // Latimea ocupata de legendele adaugate
                            int currentLength = 0;

                            // Latimea disponibila a containerului
                            int parentWidth = binding.legendAreaView.getMeasuredWidth();
                            
                            // Legends are added in chart order while their running width stays
                            // below the container width. The first one that does not fit ends the
                            // loop, so later, narrower ones are not tried. Example: a container of
                            // 300 with items of 120, 150 and 40 keeps the first two (270); the
                            // third brings the total to 310 and stops.
                            for(HomeChartElement chartElement : chartElementList)
                            {
                                LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.item_bar_chart_legend, null);
                                
                                CardView barColorCv = linearLayout.findViewById(R.id.chart_legend_icon_cv);
                                TextView barTitleTv = linearLayout.findViewById(R.id.chart_legend_title_tv);
                                barColorCv.setCardBackgroundColor(chartElement.getColor());
                                barTitleTv.setText(chartElement.getLabelText());

                                // Masoara layout-ul si aduna latimea utilizata pana in acest punct
                                linearLayout.measure(0, 0);
                                currentLength += linearLayout.getMeasuredWidth();

                                // Adauga legenda doar daca mai incape in container
                                if(currentLength < parentWidth)
                                {
                                    binding.legendAreaView.addView(linearLayout);
                                }
                                else // Daca am trecut de limita, termina iterarea
                                {
                                    break;
                                }
                            }
                        }
                    }
                });
    }
    private void setChartPropertiesAndRefresh()
    {
        // Height and separator width come from dimen resources truncated to whole pixels.
        // requestLayout makes the widget measure again with its new elements.
        binding.customChart.setHeight((int) getResources().getDimension(R.dimen.horizontal_bar_chart_height));
        binding.customChart.setWhiteSeparatorWidth((int) getResources().getDimension(R.dimen.horizontal_bar_chart_white_separator_width));
        binding.customChart.requestLayout();
    }

    private void setListeners()
    {
        // Wires the listeners that do not depend on response data: the index card, bottom-sheet
        // item selection, the map card and the users card.
        binding.indexCv.setOnClickListener(view -> MainActivity.getInstance().countersButtonPressed());

        ((BottomSheetApartmentAdapter)apartmentAdapter).setOnItemClickListener(apartmentInfo ->
        {
            // Selecting an apartment updates the home repository, closes the sheet and passes the
            // association and apartment ids to the four other page fragments through their static
            // instances.
            setCurrentApartment(apartmentInfo.getId());
            customBottomSheetDialog.closeCustomBsDialog();

            //we also need to set the appartment to the other fragments
            AvizierFragment.getInstance().selectAppartment(homeRepository.getCurrentAssociation().getId(), apartmentInfo.getId());
            CounterFragment.getInstance().selectAppartment(homeRepository.getCurrentAssociation().getId(), apartmentInfo.getId());
            PaymentsHistoryFragment.getInstance().selectAppartment(homeRepository.getCurrentAssociation().getId(), apartmentInfo.getId());
            SolduriFragment.getInstance().selectAppartment(homeRepository.getCurrentAssociation().getId(), apartmentInfo.getId());
        });

        binding.mapCv.setOnClickListener(view ->
        {
            // Mirrors the map's own click listener, including the loading guard and the check for
            // the four payment kinds.
            if (isLocalLoading() || isChildActivityOpen()) return;

            if(!homeApartmentInfo.canPayPayPoint() && !homeApartmentInfo.canPaySelfPay() && !homeApartmentInfo.canPayUnDoi() && !homeApartmentInfo.canPayQiwi())
            {
                AppUtils.messageBoxInfo(getContext(), R.string.maps_no_payments_available);
                return;
            }

            setChildActivityOpen();

            Intent mapsIntent = new Intent(getActivity(), MapsActivity.class);
            mapsIntent.putExtra("selfpay", homeApartmentInfo.canPaySelfPay());
            mapsIntent.putExtra("paypoint", homeApartmentInfo.canPayPayPoint());
            mapsIntent.putExtra("undoi", homeApartmentInfo.canPayUnDoi());
            mapsIntent.putExtra("qiwi", homeApartmentInfo.canPayQiwi());
            startActivity(mapsIntent);
        });

        binding.usersCv.setOnClickListener(view ->
        {
            if(isLocalLoading() || isChildActivityOpen())
                return;

            setChildActivityOpen();
            Intent intent = new Intent(HomeFragment.this.getActivity(), UsersActivity.class);
            startActivity(intent);
        });
    }

    // Afiseaza codul de bare mic al apartamentului curent
    private void showSmallBarCode()
    {
        // The image is made visible first and is hidden again only if encoding throws.
        binding.barCodeIv.setVisibility(View.VISIBLE);

        String clientCode = homeRepository.getCurrentApartment().getCodClient();
        Bitmap bitmap = null;

        try
        {
            // creare helper de tip BarcodeEncoder cu BarcodeFormat.CODE_128
            String data;
            // A wide CODE_128 bitmap is requested. Its colours follow night mode: white bars on
            // the card background at night, black on white otherwise.
            int width = 6000;
            int height = 720;
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            BarcodeFormat format = BarcodeFormat.CODE_128;
            int backgroundColor;
            int foregroundColor;

            if (((getContext().getResources().getConfiguration().uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES))
            {
                backgroundColor = getResources().getColor(R.color.card_background, null);
                foregroundColor = Color.WHITE;
            }
            else
            {
                backgroundColor = Color.WHITE;
                foregroundColor = Color.BLACK;
            }

            // With a client code, the encoded text wraps that code in fixed leading and trailing
            // digits and a tap opens the full barcode screen. An empty code encodes
            // paymentsUnavailableBarCode, and a tap only shows a message.
            if (!clientCode.isEmpty())
            {
                data = "123" + clientCode + "000000";
                bitmap = barcodeEncoder.encodeBitmap(data, format, width, height, backgroundColor, foregroundColor);
                binding.barcodeCv.setOnClickListener(onPaymentsAvailable());
            }
            else
            {
                bitmap = barcodeEncoder.encodeBitmap(paymentsUnavailableBarCode, format, width, height, backgroundColor, foregroundColor);
                binding.barcodeCv.setOnClickListener(onPaymentsNotAvailable());
            }

            binding.barCodeIv.setImageBitmap(bitmap);
        }
        catch (Exception ex)
        {
            binding.barCodeIv.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener onPaymentsAvailable()
    {
        return v ->
        {
            // Guarded like the other child screens. All five payment flags from the stored
            // response, pago included, are passed as boolean extras.
            if (isLocalLoading() || isChildActivityOpen())
                return;

            setChildActivityOpen();

            Intent ciShowBarCode = new Intent(getActivity(), ShowBarCodeActivity.class);
            ciShowBarCode.putExtra("pago", homeApartmentInfo.canPayPago());
            ciShowBarCode.putExtra("selfpay", homeApartmentInfo.canPaySelfPay());
            ciShowBarCode.putExtra("paypoint", homeApartmentInfo.canPayPayPoint());
            ciShowBarCode.putExtra("undoi", homeApartmentInfo.canPayUnDoi());
            ciShowBarCode.putExtra("qiwi", homeApartmentInfo.canPayQiwi());

            startActivity(ciShowBarCode);
        };
    }

    private View.OnClickListener onPaymentsNotAvailable()
    {
        return v ->
        {
            // Only the loading flag is checked here, since this click opens no child screen.
            if (isLocalLoading())
                return;

            AppUtils.messageBoxInfo(this.getActivity(), R.string.payments_not_available);
        };
    }

    private void checkDisplaySolduriCard(HomeApartmentInfoResponse homeApartmentInfo)
    {
    }

    /**
     * Example: 25 of 200 gives 12.5. A total of 0 gives 0.
     */
    private float getPercentage(float amount, float totalAmount)
    {
        if(totalAmount == 0f)
            return 0f;

        return ((amount * 100) / totalAmount);
    }

    @Override
    public int getLayoutResId()
    {
        // The layout resource handed to the base class for this fragment's view.
        return R.layout.fragment_home;
    }

}
