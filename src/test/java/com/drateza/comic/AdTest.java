package com.drateza.comic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.content.Context;

import net.youmi.android.nm.bn.BannerManager;
import net.youmi.android.nm.sp.SpotManager;

import org.junit.Test;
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
        spot.onAppExit();
        assertNotSame(spot, SpotManager.getInstance(context));
    }
}
