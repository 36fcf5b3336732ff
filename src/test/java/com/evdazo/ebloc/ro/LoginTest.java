package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
    @Test
    public void goodPasswordOpensTheMainScreen() throws Exception {
        Activity main = AppRun.logIn("admin@example.com", "admin123");
        assertTrue(main instanceof MainActivity);
        Thread.sleep(3000);
        AppRun.idle();
        System.out.println(AppRun.visibleTexts(main));
        AppRun.screenshot(main, "main");
    }
}
