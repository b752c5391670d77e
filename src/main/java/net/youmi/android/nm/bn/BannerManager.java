/*
 * Supplies the banner ad view through an implementation class whose name is the context-derived
 * prefix plus a LookupNames suffix. It obtains that class's instance through a static method and
 * calls its methods by reflection. The process-wide singleton keeps the loaded class and object,
 * and ensureLoaded fills them lazily before each call. getBannerView registers the listener with
 * AdListenerHub first, and onDestroy releases everything, including the singleton, so the next
 * getInstance builds a fresh manager.
 */
package net.youmi.android.nm.bn;

import android.content.Context;
import android.view.View;

import net.youmi.android.core.BaseManager;
import net.youmi.android.utils.ContextNames;
import net.youmi.android.utils.ReflectionUtil;
import net.youmi.android.nm.cm.listeners.AdListenerHub;
import net.youmi.android.nm.cm.names.LookupNames;

/**
 * 横幅广告管理类，提供获取横幅广告view的接口。
 * 
 */
public final class BannerManager extends BaseManager {

	private static BannerManager instance;

	private Object managerObject;

	private Class managerClass;

	private BannerManager(Context context) {
		super(context);
	}

	public static synchronized BannerManager getInstance(Context context) {
		if (instance == null) {
			instance = new BannerManager(context);
		}
		return instance;
	}

	/**
	 * Fills only what is still null, so repeated calls reuse the loaded class and object; any
	 * failure is swallowed and leaves the field null, so a later call tries again.
	 */
	private void ensureLoaded() {
		try {
			if (this.managerClass == null) {
				this.managerClass = ReflectionUtil.loadClass(ContextNames.getClassPrefix(super.appContext)
						+ LookupNames.bannerClassSuffix());
			}

			if (this.managerObject == null) {
				this.managerObject = ReflectionUtil.invokeStaticMethod(this.managerClass.getName(),
						LookupNames.instanceMethodName(), new Class[] { Context.class },
						new Object[] { super.appContext });
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 获取横幅广告view
	 */
	public View getBannerView(Context pContext, BannerViewListener pListener) {

		try {

			// 初始化广告lis的处理
			AdListenerHub.getInstance().initialize(super.appContext);
			// The hub holds a single banner listener, so this replaces any listener passed to an
			// earlier getBannerView call.
			AdListenerHub.getInstance().setBannerViewListener(pListener);

			this.ensureLoaded();

			Object objectView = ReflectionUtil.invokeMethod(this.managerClass, LookupNames.bannerViewMethodName(),
					new Class[] { Context.class }, this.managerObject, new Object[] { pContext });

			// Any other result, including null, falls through to the null return below, as does
			// any exception from the steps above.
			if (objectView instanceof View) {
				return (View) objectView;
			}

		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * 当banner广告view销毁时，需要调用此方法销毁其他资源
	 */
	public void onDestroy() {

		try {
			this.ensureLoaded();
			ReflectionUtil.invokeMethod(this.managerClass, LookupNames.bannerDestroyMethodName(), null,
					this.managerObject, null);
		} catch (Exception e) {
		}

		if (this.managerClass != null) {
			this.managerClass = null;
		}

		// Clearing these and the singleton means a later getInstance reloads the implementation
		// from scratch.
		if (this.managerObject != null) {
			this.managerObject = null;
		}

		if (instance != null) {
			instance = null;
		}

	}
}
