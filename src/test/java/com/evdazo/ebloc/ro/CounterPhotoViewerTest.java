package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.CounterScreen.answer;
import static com.evdazo.ebloc.ro.CounterScreen.message;
import static com.evdazo.ebloc.ro.CounterScreen.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Counters tab: a saved photo of a month that can no longer be changed opens in the phone's image viewer
 * (AppDownloadAttach target 4, FileProvider). Its own class: the Facebook SDK, whose cache folder the counters code
 * uses, keeps the first test's folder for the whole JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CounterPhotoViewerTest {
    @Test
    public void savedPhotoOpensInAViewerAppOrSaysThereIsNone() throws Exception {
        Activity main = CounterScreen.open("admin@example.com", "admin123");
        CounterScreen.month("Februarie 2025");
        CounterScreen.shown("Apă rece");
        row("Apă rece").findViewById(R.id.open_image_bt).performClick();
        CounterScreen.waitUntil(() -> message() != null);
        assertEquals(main.getString(R.string.counters_no_app_available_to_view_image_file), message());
        answer(true);

        // a gallery app is installed
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.View");
        IntentFilter views = new IntentFilter(Intent.ACTION_VIEW);
        views.addCategory(Intent.CATEGORY_DEFAULT);
        views.addDataType("image/*");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(gallery, views);
        row("Apă rece").findViewById(R.id.open_image_bt).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        try (InputStream photo = main.getContentResolver().openInputStream(view.getData())) {
            assertEquals(1, BitmapFactory.decodeStream(photo).getWidth());
        }
    }
}
