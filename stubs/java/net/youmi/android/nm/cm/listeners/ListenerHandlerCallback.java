/*
 * Plain stand-in for a class of the ad SDK, whose engine is a service that is not rebuilt here.
 * Receives the engine's messages for the listener hub; with no engine none arrive.
 */
package net.youmi.android.nm.cm.listeners;

import android.os.Handler;
import android.os.Message;

public class ListenerHandlerCallback implements Handler.Callback {

    public ListenerHandlerCallback(AdListenerHub hub) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
