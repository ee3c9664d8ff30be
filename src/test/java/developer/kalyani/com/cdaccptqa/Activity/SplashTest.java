/*
 * Checks the launcher screen in real time. startedWithin polls the shadow's started intents every
 * 50 ms until one appears or the time runs out, rather than advancing the looper. Online, nothing
 * may start in the first 1500 ms and HomeActivity must start in the following 2500 ms, so between
 * 1.5 and 4 seconds after setup. Offline, the banner shows and nothing starts within 2500 ms.
 */
package developer.kalyani.com.cdaccptqa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import developer.kalyani.com.cdaccptqa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher screen, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** What the splash has started within the given time, or null. */
    private static Intent startedWithin(SplashActivity splash, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent started;
        // Stops at the first started intent or at the deadline, whichever comes first. A start
        // after the deadline is returned by the next call.
        while ((started = shadowOf(splash).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        return started;
    }

    @Test
    public void onlineOpensHomeAfterTwoSeconds() throws InterruptedException {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertNull(startedWithin(splash, 1500));
        Intent started = startedWithin(splash, 2500);
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(View.GONE, splash.findViewById(R.id.connection).getVisibility());
    }

    @Test
    public void offlineShowsTheBannerAndStaysPut() throws InterruptedException {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.connection).getVisibility());
        assertNull(startedWithin(splash, 2500));
    }
}
