/*
 * Checks the start screen. Its two tabs, its pager and its circle indicator must stay in step
 * under taps and swipes. BACK pressed twice within two seconds must send the user home, and rate
 * must open the store page after confirmation. A refused storage permission must lead to the app's
 * settings page. Each test builds its own AppDriver and reads intents sent outside the app from
 * app.outside.
 */
package com.belvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * from and to are x positions at a fixed y of 100, with the move done within 20 ms; going from
     * 250 to 20 is a leftward swipe toward the next page.
     */
    static void swipe(ViewPager pager, float from, float to) {
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 100, 0));
    }

    @Test
    public void tabsAndSwipesTurnThePagesAndTheIndicator() throws Exception {
        AppDriver app = new AppDriver();
        startActivity start = (startActivity) app.start();
        TabLayout tabs = app.view("tablayout");
        ViewPager pager = app.view("viewpager");
        ViewGroup indicator = app.view("indicator");
        assertEquals("INSERT", tabs.tabs.get(0).view.getText().toString());
        assertEquals("DISPLAY", tabs.tabs.get(1).view.getText().toString());
        // The indicator has one dot for each of the two pages.
        assertEquals(2, indicator.getChildCount());
        assertTrue(AppDriver.texts(pager).contains("Collage"));

        // Tapping the second tab moves both the pager and the indicator to position 1.
        tabs.tabs.get(1).view.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, me.relex.circleindicator.CircleIndicator.getLastPosition((me.relex.circleindicator.CircleIndicator) indicator));
        // A left swipe on the last page stays at 1; the right swipe after it returns to 0 and
        // selects tab 0.
        swipe(pager, 250, 20);
        assertEquals(1, pager.getCurrentItem());
        swipe(pager, 20, 250);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.tabs.get(0).view.isSelected());
        assertEquals(0, me.relex.circleindicator.CircleIndicator.getLastPosition((me.relex.circleindicator.CircleIndicator) indicator));
        // The activity's viewPager field must be the same view that is on screen.
        assertTrue(start.viewPager == pager);
    }

    @Test
    public void secondBackWithinTwoSecondsOpensHome() throws Exception {
        AppDriver app = new AppDriver();
        startActivity start = (startActivity) app.start();
        // The first BACK only shows a toast and starts nothing.
        app.tap("BACK");
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
        // Advances the main looper's clock by 2.1 s, past the two-second window, so the next BACK
        // counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        app.tap("BACK");
        assertNull(shadowOf(start).getNextStartedActivity());
        // The third BACK falls within two seconds of the second one, so it starts the home intent.
        app.tap("BACK");
        Intent home = shadowOf(start).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void rateOpensTheStorePage() throws Exception {
        AppDriver app = new AppDriver();
        app.start();
        app.tap("love_rate");
        assertTrue(AppDriver.texts(app.topWindow()).contains("Are you sure want to go on Play Store ?"));
        app.tap("okayalert");
        Intent store = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The confirmed dialog sends a VIEW intent for the market URI of the app's package.
        assertEquals("market://details?id=com.belvodor", store.getDataString());
    }

    @Test
    public void refusedPermissionOffersTheAppSettings() throws Exception {
        AppDriver app = new AppDriver();
        // The permission is denied before the activity starts, so its first check fails.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startActivity start = (startActivity) app.start();
        // Each pair gives a pager page and the button on that page.
        for (String[] page : new String[][] {{"0", "love_collage"}, {"1", "love_creation"}}) {
            start.viewPager.setCurrentItem(Integer.parseInt(page[0]));
            app.tap(page[1]);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(start).getLastRequestedPermission().requestedPermissions[0]);
            // Only the start screen is on the stack: the tap asked for the permission and opened
            // nothing.
            assertEquals(1, app.stack.size());
            // Reports the denial with request code 1 as if the user refused;
            // Permission_for_letspalys then opens the app details settings for the package.
            start.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[] {PackageManager.PERMISSION_DENIED});
            app.tap("Permission_for_letspalys");
            Intent settings = app.outside.get(app.outside.size() - 1);
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
            assertEquals("package:com.belvodor", settings.getDataString());
        }
    }
}
