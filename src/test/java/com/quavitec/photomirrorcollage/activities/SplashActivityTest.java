/*
 * Checks SplashActivity's two paths by advancing the main looper clock with idleFor and reading
 * started intents from the application shadow. With no msg extra, the main screen starts once,
 * between 5900 and 6100 ms, as the only task activity. With msg equal to yes in any letter case
 * and a pkg extra, the store listing for that package opens at once, the splash finishes, and no
 * delayed start follows.
 */
package com.quavitec.photomirrorcollage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quavitec.photomirrorcollage.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Each call removes the intent it returns, so a later null shows that no further activity was
     * started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity splash(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void startOpensMainScreenAsOnlyActivityAfterDelay() throws Exception {
        Activity splash = splash(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // At 5900 ms nothing has started yet; the next 200 ms, to 6100 ms in all, must pass the
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking with both flags ignores any other flags and requires NEW_TASK and CLEAR_TASK
        // together, so the main screen replaces the whole task.
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clearTask, next.getFlags() & clearTask);
        assertTrue(splash.isFinishing());
        // The started intent is handed to AppStart.open, which is expected to produce a
        // MainActivity from it.
        assertTrue(AppStart.open(next).get() instanceof MainActivity);
    }

    @Test
    public void msgYesInAnyCaseOpensStoreListingInsteadOfMainScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("msg", "yEs").putExtra("pkg", "some.package");
        // The store intent is expected straight after setup, with no looper time run.
        Activity splash = splash(intent);
        Intent next = nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=some.package", next.getDataString());
        assertTrue(splash.isFinishing());
        // Seven seconds covers the roughly six-second delay, so a null here means no main screen
        // start followed the store link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(nextStarted());
    }

    @Test
    public void msgNoTakesTheNormalPath() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("msg", "NO").putExtra("pkg", "some.package");
        splash(intent);
        // Any value other than yes, such as NO, falls back to the timed path, and the second null
        // shows exactly one start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }
}
