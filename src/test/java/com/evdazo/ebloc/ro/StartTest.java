package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app from the manifest's launcher activity, prints the visible texts of the
 * screen that opens and writes its picture to target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        Activity screen = AppRun.launch();
        List<String> texts = AppRun.visibleTexts(screen);
        File picture = AppRun.screenshot(screen, "start");
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        texts.forEach(text -> System.out.println("  " + text));
        System.out.println("Picture: " + picture.getAbsolutePath());

        assertTrue(screen instanceof LoginActivity);
        for (int id : new int[] {R.id.username_text, R.id.password_text, R.id.login_cv}) {
            assertTrue(screen.findViewById(id).isShown());
        }
        assertTrue(picture.length() > 10000);
    }
}
