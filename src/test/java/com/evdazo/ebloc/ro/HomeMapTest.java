/*
 * Drives the map screen as the admin account: it opens MapsActivity from the home tab, hands it a
 * HomeMapStandIn as its map, and checks the markers, heat map and hint before and after the person
 * zooms in. It then checks the terminal details shown after a marker tap and each check of the
 * feedback dialog. Last, it returns to the main screen, switches to an association without
 * payments and checks that the map card only shows a message.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.HomeRun.homeView;
import static com.evdazo.ebloc.ro.HomeRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import com.evdazo.ebloc.ro.ui.home.maps.MapsActivity;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Google Maps is the host's part: MapsActivity runs up to the map, then HomeMapStandIn is the map it gets (camera,
 * markers, heat map) and the test moves it and taps a marker as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {
    @Test
    public void mapShowsTheServersTerminalsAndTheirDetailsAndSendsFeedbackAfterItsChecks() {
        Activity main = HomeRun.logInHome("admin@example.com", "admin123");

        MapsActivity maps = (MapsActivity) HomeRun.tapHome(R.id.map_cv);
        HomeMapStandIn map = new HomeMapStandIn();
        maps.onMapReady(map.map);
        // Markers arrive only after the terminals load, so the test waits for both the two markers
        // and the end of loading.
        AppRun.waitFor(() -> map.markers.size() == 2 && !maps.isLocalLoading());
        assertEquals(List.of(new LatLng(44.4268, 26.1025), new LatLng(47.1585, 27.6014)),
                List.of(map.markers.get(0).position, map.markers.get(1).position));
        assertFalse(map.markers.get(0).visible);
        assertTrue(map.heatMapVisible);
        assertEquals(maps.getString(R.string.increase_zoom), text(maps.findViewById(R.id.description_tv)));

        // userMovesTo posts the move-started and camera-idle callbacks to the main looper and
        // idles, so the app's reaction to zoom 17 has run before the checks.
        map.userMovesTo(new LatLng(44.4268, 26.1025), 17);
        assertTrue(map.markers.get(0).visible);
        assertFalse(map.heatMapVisible);
        assertEquals(maps.getString(R.string.select_terminal), text(maps.findViewById(R.id.description_tv)));

        map.tap(map.markers.get(0));
        AppRun.waitFor(() -> !maps.isLocalLoading());
        assertEquals(View.VISIBLE, maps.findViewById(R.id.terminal_details_cv).getVisibility());
        assertEquals("Terminal plată Piața Unirii", text(maps.findViewById(R.id.terminal_name_tv)));
        assertEquals("Piața Unirii 1, București", text(maps.findViewById(R.id.terminal_address_tv)));
        assertEquals("124", text(maps.findViewById(R.id.payments_count_tv)));
        assertEquals(maps.getString(R.string.maps_payment_seller), text(maps.findViewById(R.id.details_tv)));

        maps.findViewById(R.id.feedback_btn).performClick();
        AppRun.idle();
        Dialog feedback = ShadowDialog.getLatestDialog();
        EditText content = feedback.findViewById(R.id.content_et);
        // send presses send, reads the box and dismisses it with OK, so each check starts without
        // a box on screen.
        assertEquals(maps.getString(R.string.maps_feedback_no_content), send(feedback));
        // A text of 10241 characters is refused as too large.
        content.setText("x".repeat(10241));
        assertEquals(maps.getString(R.string.maps_feedback_content_too_large), send(feedback));
        content.setText("Terminalul nu primește bancnote de 100 de lei.");
        feedback.findViewById(R.id.send_tv).performClick();
        assertEquals(maps.getString(R.string.maps_feedback_sent), HomeRun.waitForMessage());
        assertFalse(feedback.isShowing());
        // The sent message is confirmed with OK before leaving the screen.
        HomeRun.answer(true);

        maps.findViewById(R.id.back_iv).performClick();
        // The finished screen is destroyed and the main screen resumed by hand, through HomeRun.
        HomeRun.destroyFinished(maps);
        HomeRun.returnTo(main);
        HomeRun.switchAssociation(main, "Asociația de Proprietari Vlahuță 12", "Ap. 5 - Dumitru Vasile");
        homeView(R.id.map_cv).performClick();
        AppRun.idle();
        assertEquals(main.getString(R.string.maps_no_payments_available), HomeRun.message());
    }

    private static String send(Dialog feedback) {
        feedback.findViewById(R.id.send_tv).performClick();
        AppRun.idle();
        String message = HomeRun.message();
        HomeRun.answer(true);
        return message;
    }
}
