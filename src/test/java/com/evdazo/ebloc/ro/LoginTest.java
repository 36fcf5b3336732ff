/*
 * Logs in as the administrator and checks that the main screen opens with 13 tabs and the
 * association's name. tabs is also used by the owner and logout tests.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** The main screen's tabs, once AppGetInfo has built them. */
    static int tabs(Activity main) {
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // A missing adapter or a count of zero means the pages are not built yet; after the wait,
        // the count is the number of pages the user's rights give.
        AppRun.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return pager.getAdapter().getCount();
    }

    @Test
    public void administratorSeesAllPagesOfItsAssociation() {
        Activity main = AppRun.logIn("admin@example.com", "admin123");
        assertTrue(main instanceof MainActivity);
        assertEquals(13, tabs(main));
        assertEquals("Asociația de Proprietari Bloc M5", ((TextView) main.findViewById(R.id.owners_association_Tv)).getText().toString());
    }
}
