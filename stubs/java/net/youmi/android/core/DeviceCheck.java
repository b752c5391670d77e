/*
 * Plain stand-in for a class of the ad SDK, whose engine is a service that is not rebuilt here.
 * Tells whether ads may run on this device: here always enabled and, as no engine is present,
 * never available, so the listener hub registers nothing.
 */
package net.youmi.android.core;

import android.content.Context;

public class DeviceCheck {

    private static DeviceCheck instance;

    public static synchronized DeviceCheck getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceCheck();
        }
        return instance;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isAvailable() {
        return false;
    }
}
