/*
 * Plain stand-in for a class of the ad SDK, whose engine is a service that is not rebuilt here.
 * Holds the application context that the ad managers work with.
 */
package net.youmi.android.core;

import android.content.Context;

public class BaseManager {

    protected Context appContext;

    protected BaseManager(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
