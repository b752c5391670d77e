/*
 * Plain stand-in for a class of the ad SDK, whose engine is a service that is not rebuilt here.
 * The package under which the engine's classes are looked up.
 */
package net.youmi.android.utils;

import android.content.Context;

public class ContextNames {

    public static String getClassPrefix(Context context) {
        return "net.youmi.android.";
    }
}
