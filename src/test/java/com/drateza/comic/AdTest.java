/*
 * Checks the ad SDK's managers when no ad engine is present: the queries tested report nothing to
 * show, and a splash hands straight over to its target activity.
 */
package com.drateza.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.drateza.comic.home.MainActivity;

import net.youmi.android.nm.bn.BannerManager;
import net.youmi.android.nm.sp.SplashViewSettings;
import net.youmi.android.nm.sp.SpotListener;
import net.youmi.android.nm.sp.SpotManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdTest extends ComicTestBase {

    @Test
    public void withoutTheAdEngineTheManagersShowNothingAndExitStartsAfresh() {
        Context context = RuntimeEnvironment.getApplication();
        SpotManager spot = SpotManager.getInstance(context);
        assertFalse(spot.checkSpotAdConfig());
        assertFalse(spot.isSpotShowing());
        assertNull(BannerManager.getInstance(context).getBannerView(context, null));
        spot.onDestroy();
        // After onAppExit the singleton is dropped, so getInstance builds a new manager rather
        // than returning the old one.
        spot.onAppExit();
        assertNotSame(spot, SpotManager.getInstance(context));
    }

    @Test
    public void aSplashThatCannotShowJumpsToItsTarget() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty SpotListener is enough, since the only check is which activity the splash
        // starts.
        SpotManager.getInstance(splash).showSplash(splash, new SplashViewSettings().setTargetClass(MainActivity.class),
                new SpotListener() { });
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
