/*
 * Routes ad callbacks to the banner, spot and video listeners. initialize registers a Handler with
 * a reflectively loaded SDK object, and that Handler's callback is given this hub. The setters
 * store the listener each ad type will be called back with. One shared instance holds the
 * listeners, so each setter replaces whatever an earlier call set.
 */
package net.youmi.android.nm.cm.listeners;

import android.content.Context;
import android.os.Handler;

import net.youmi.android.core.DeviceCheck;
import net.youmi.android.utils.ContextNames;
import net.youmi.android.utils.ReflectionUtil;
import net.youmi.android.nm.bn.BannerViewListener;
import net.youmi.android.nm.cm.names.LookupNames;
import net.youmi.android.nm.sp.SpotListener;
import net.youmi.android.nm.vdo.VideoAdListener;

/**
 * 广告监听集线器
 * 
 */
public class AdListenerHub {

	private static AdListenerHub instance;

	BannerViewListener bannerListener;

	SpotListener spotListener;

	VideoAdListener videoListener;

	private boolean initialized;

	public static synchronized AdListenerHub getInstance() {
		if (instance == null) {
			instance = new AdListenerHub();
		}
		return instance;
	}

	/**
	 * Created together with the hub, so it binds to the Looper of the thread that first calls
	 * getInstance.
	 */
	private Handler handler = new Handler(new ListenerHandlerCallback(this));

	/**
	 * 通过反射向SDK注册Handler，用于回调广告监听
	 */
	public void initialize(Context pContext) {

		if (initialized) {
			return;
		}

		// Returns without marking initialized when either check fails, so a later call checks the
		// device again.
		if (!DeviceCheck.getInstance(pContext).isEnabled() || !DeviceCheck.getInstance(pContext).isAvailable()) {
			return;
		}

		try {

			Class handlerClass = ReflectionUtil.loadClass(ContextNames.getClassPrefix(pContext)
					+ LookupNames.handlerClassSuffix());
			Object handlerObject = ReflectionUtil.invokeStaticMethod(handlerClass.getName(),
					LookupNames.instanceMethodName(), null, null);

			ReflectionUtil.invokeMethod(handlerClass, "a", new Class[] { Handler.class }, handlerObject,
					new Object[] { handler });
			// Set only after the registration call returns; any Throwable leaves it false so the
			// next initialize retries.
			initialized = true;

		} catch (Throwable e) {

			initialized = false;
		}
	}

	/**
	 * 设置banner监听
	 */
	public void setBannerViewListener(BannerViewListener pListener) {
		this.bannerListener = pListener;
	}

	/**
	 * 设置spot监听
	 */
	public void setSpotListener(SpotListener pListener) {
		this.spotListener = pListener;
	}

	/**
	 * 设置视频广告监听
	 */
	public void setVideoAdListener(VideoAdListener adListener) {
		this.videoListener = adListener;
	}

}
