/*
 * Plain stand-in for a class of the ad SDK, whose engine is a service that is not rebuilt here.
 * Listener of video ads; the engine that would call it is not present.
 */
package net.youmi.android.nm.vdo;

public interface VideoAdListener {
}
