/*
 * Checks that the header blur with radius 1 averages each pixel over its neighbours within one
 * step.
 */
package com.drateza.comic;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Test
    public void theHeaderBlurAveragesEachPixelWithItsNeighboursWithinTheRadius() {
        // A black 5×3 bitmap with one white column at x = 2.
        Bitmap stripes = Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 5; x++) {
            for (int y = 0; y < 3; y++) {
                stripes.setPixel(x, y, x == 2 ? Color.WHITE : Color.BLACK);
            }
        }
        // The pool keeps no bitmaps, so nothing from an earlier run can be reused.
        Bitmap blurred = new ImageUtils.BlurTransformation(RuntimeEnvironment.getApplication(), 1)
                .transform(new BitmapPoolAdapter(), stripes, 5, 3);
        // Pixel (1,1) sees columns 0 to 2, one white in three, so 255 / 3 = 85. Pixel (2,0) is on
        // the top edge, but the column is uniform, so it is still 85. Pixel (0,1) reaches only
        // columns 0 and 1 and stays black.
        assertEquals(Color.rgb(85, 85, 85), blurred.getPixel(1, 1));
        assertEquals(Color.rgb(85, 85, 85), blurred.getPixel(2, 0));
        assertEquals(Color.BLACK, blurred.getPixel(0, 1));
    }
}
