/*
 * Loads remote pictures into ImageViews with Glide in three ways: plain, with the original
 * download kept in the disk cache, or through BlurTransformation. The blur copies the decoded
 * bitmap's pixels into an int array, runs a box blur along every row and then along every column
 * through one shared loop, and writes the result into a mutable copy of the bitmap. The radius is
 * part of the transformation's id, so Glide caches the output of each radius separately.
 */
package com.drateza.comic;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Picture loading through Glide.
 */
public class ImageUtils {

    /**
     * Default caching: Glide itself decides what to keep in memory and on disk.
     */
    public static void show(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Keeps the downloaded source on disk, for the large covers and pages.
     */
    public static void dsShow(Context context, String url, ImageView imageView) {
        // SOURCE keeps the original downloaded data rather than the resized result, so the same
        // picture can be decoded again at another size without a new download.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * Shows the picture blurred over the given radius in pixels.
     */
    public static void gsShow(Context context, String url, ImageView imageView, int radius) {
        // The blur runs on the decoded bitmap after the download, inside Glide's loading work
        // rather than on the calling thread.
        Glide.with(context).load(url).bitmapTransform(new BlurTransformation(context, radius)).into(imageView);
    }

    static class BlurTransformation extends BitmapTransformation {

        private final int radius;

        BlurTransformation(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The blur works on the source at its full size. outWidth and outHeight are not used,
            // so the result keeps the source's dimensions.
            int w = source.getWidth();
            int h = source.getHeight();
            int[] pixels = new int[w * h];
            source.getPixels(pixels, 0, w, 0, 0, w, h);
            // Inner call: the lines are the h rows, each w pixels long, with step 1 and rows w
            // apart. Outer call: the lines are the w columns, each h pixels long, with step w and
            // columns 1 apart. These two one-dimensional passes together give a square box blur of
            // side 2*radius+1.
            pixels = blur(blur(pixels, h, w, 1, w), w, h, w, 1);
            // A mutable ARGB_8888 copy is needed because setPixels throws on an immutable bitmap.
            // The source bitmap itself is left unchanged.
            Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
            result.setPixels(pixels, 0, w, 0, 0, w, h);
            return result;
        }

        /**
         * One box-blur pass along lines of count pixels, each pixel step apart, lines lineStep
         * apart: every pixel becomes the mean of the pixels within radius of it on its line.
         */
        private int[] blur(int[] in, int lines, int count, int step, int lineStep) {
            // A separate output array keeps every mean computed from unblurred input. Writing in
            // place would feed already blurred pixels into the following windows.
            int[] out = new int[in.length];
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < count; i++) {
                    // Near the ends of a line the window is clipped, so fewer pixels are averaged.
                    // With radius 2, the first pixel averages positions 0 to 2 (n = 3), while
                    // interior pixels average 5.
                    int from = Math.max(0, i - radius);
                    int to = Math.min(count - 1, i + radius);
                    int a = 0, r = 0, g = 0, b = 0;
                    for (int j = from; j <= to; j++) {
                        // Each channel is summed separately. The >>> shift keeps alpha unsigned,
                        // so an opaque 0xFF alpha counts as 255, not -1.
                        int c = in[line * lineStep + j * step];
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                    }
                    int n = to - from + 1;
                    // Integer division rounds each mean down. Every mean stays between 0 and 255,
                    // so the shifts never spill into the neighbouring channel.
                    out[line * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            return out;
        }

        @Override
        public String getId() {
            // Glide puts this id into its cache key, so blurs of the same picture with different
            // radii are stored apart.
            return "blur" + radius;
        }
    }
}
