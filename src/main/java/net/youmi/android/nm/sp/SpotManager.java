/*
 * Controls spot, slideable, native and splash ads by forwarding each call through reflection to an
 * implementation object that ensureLoaded loads lazily and the singleton keeps. Show methods
 * register the caller's SpotListener with the shared AdListenerHub before loading. Query methods
 * turn a non-Boolean result into false, and every method catches its exceptions. showSplash first
 * prepares a splash object and hands it to SplashViewSettings so the settings are pushed before
 * the show call. onAppExit is the only method that drops the loaded class, object and singleton.
 */
package net.youmi.android.nm.sp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.youmi.android.core.BaseManager;
import net.youmi.android.utils.ContextNames;
import net.youmi.android.utils.ReflectionUtil;
import net.youmi.android.nm.cm.listeners.AdListenerHub;
import net.youmi.android.nm.cm.names.LookupNames;

/**
 * 插播广告管理类
 * 
 */
public final class SpotManager extends BaseManager {

	/**
	 * 横向图标
	 */
	public static final int IMAGE_TYPE_HORIZONTAL = 1;

	/**
	 * 纵向图标
	 */
	public static final int IMAGE_TYPE_VERTICAL = 2;

	/**
	 * 无动画
	 */
	public static final int ANIMATION_TYPE_NONE = 1;

	/**
	 * 普通动画
	 */
	public static final int ANIMATION_TYPE_SIMPLE = 2;

	/**
	 * 高级动画
	 */
	public static final int ANIMATION_TYPE_ADVANCED = 3;

	private static SpotManager instance;

	private Object managerObject;

	private Class managerClass;

	private SpotManager(Context context) {
		super(context);
	}

	public static synchronized SpotManager getInstance(Context context) {
		if (instance == null) {
			instance = new SpotManager(context);
		}
		return instance;
	}

	/**
	 * Fills whichever of class and object is still null; a failure is swallowed and leaves that
	 * field null, so later calls retry.
	 */
	private void ensureLoaded() {
		try {
			if (this.managerClass == null) {
				this.managerClass = ReflectionUtil.loadClass(ContextNames.getClassPrefix(super.appContext)
						+ LookupNames.spotClassSuffix());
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
	 * 检查spot配置状态
	 */
	public boolean checkSpotAdConfig() {

		// Stays false when loading fails or the result is not a Boolean, for example a null
		// return.
		boolean isConfig = false;

		try {

			this.ensureLoaded();

			Object objectIsConfig = ReflectionUtil.invokeMethod(this.managerClass, LookupNames.spotCheckConfigName(),
					null, this.managerObject, null);

			if (objectIsConfig instanceof Boolean) {
				isConfig = (Boolean) objectIsConfig;
			}

		} catch (Exception e) {
		}

		return isConfig;
	}

	/**
	 * Returns null if loading or the call fails; showSplash still passes that null on, and
	 * SplashViewSettings then swallows each failed push.
	 */
	private Object prepareSplashSettings() {

		Object o = null;

		try {
			this.ensureLoaded();
			o = ReflectionUtil.invokeMethod(this.managerClass, LookupNames.prepareSplashMethodName(), null,
					this.managerObject, null);
		} catch (Exception e) {
			// 吞异常
		}

		return o;

	}

	/**
	 * 创建原生插屏广告
	 */
	public View getNativeSpot(Context pContext, SpotListener pListener) {

		try {

			// 初始化广告lis的处理
			AdListenerHub.getInstance().initialize(super.appContext);
			// Replaces any spot listener set by an earlier show call, since the hub holds one spot
			// listener for all spot methods.
			AdListenerHub.getInstance().setSpotListener(pListener);

			this.ensureLoaded();

			Object objectView = ReflectionUtil.invokeMethod(this.managerClass, LookupNames.nativeSpotMethodName(),
					new Class[] { Context.class }, this.managerObject, new Object[] { pContext });

			if (objectView instanceof View) {
				return (View) objectView;
			}

		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * 隐藏可滑动的插播广告
	 */
	public void hideSlideableSpot() {

		try {
			this.ensureLoaded();
			ReflectionUtil.invokeMethod(this.managerClass, LookupNames.hideSlideableSpotMethodName(), null,
					this.managerObject, null);
		} catch (Exception e) {
			// 吞异常
		}
	}

	/**
	 * 隐藏插播广告
	 */
	public void hideSpot() {
		try {
			this.ensureLoaded();
			ReflectionUtil.invokeMethod(this.managerClass, LookupNames.hideSpotMethodName(), null,
					this.managerObject, null);
		} catch (Exception e) {
			// 吞异常
		}
	}

	/**
	 * Reports false unless the call yields a Boolean true.
	 */
	public boolean isSlideableSpotShowing() {
		boolean showing = false;
		try {
			this.ensureLoaded();
			Object o = ReflectionUtil.invokeMethod(this.managerClass, LookupNames.isSlideableShowingMethodName(),
					null, this.managerObject, null);

			if (o instanceof Boolean) {
				showing = (Boolean) o;
			}

		} catch (Exception e) {
			// 吞异常
		}
		return showing;
	}

	/**
	 * 是否正在展示插播广告
	 */
	public boolean isSpotShowing() {

		boolean showing = false;

		try {
			this.ensureLoaded();
			Object o = ReflectionUtil.invokeMethod(this.managerClass, LookupNames.isSpotShowingMethodName(), null,
					this.managerObject, null);

			if (o instanceof Boolean) {
				showing = (Boolean) o;
			}

		} catch (Exception e) {
			// 吞异常
		}

		return showing;
	}

	/**
	 * 在程序退出时调用此方法，释放插播广告相关资源
	 */
	public void onAppExit() {
		try {
			this.ensureLoaded();
			ReflectionUtil.invokeMethod(this.managerClass, LookupNames.spotAppExitName(), null, this.managerObject,
					null);
		} catch (Exception e) {
		}

		// Dropping class, object and singleton makes the next getInstance build a new manager; a
		// caller still holding this instance reloads lazily on its next call.
		if (this.managerClass != null) {
			this.managerClass = null;
		}

		if (this.managerObject != null) {
			this.managerObject = null;
		}

		if (instance != null) {
			instance = null;
		}

	}

	/**
	 * 在SPOT广告View父组件的onDestroy()中调用此方法，方便释放一些资源
	 */
	public void onDestroy() {
		// Unlike onAppExit, keeps the loaded class, object and singleton.
		try {
			this.ensureLoaded();
			ReflectionUtil.invokeMethod(this.managerClass, LookupNames.spotDestroyMethodName(), null,
					this.managerObject, null);
		} catch (Exception e) {
			// 吞异常
		}
	}

	/**
	 * 在SPOT广告View父组件的onPause()中调用此方法
	 */
	public void onPause() {
		try {
			this.ensureLoaded();
			ReflectionUtil.invokeMethod(this.managerClass, LookupNames.spotPauseMethodName(), null,
					this.managerObject, null);
		} catch (Exception e) {
			// 吞异常
		}
	}

	/**
	 * 在SPOT广告View父组件的onStop()中调用此方法
	 */
	public void onStop() {

		try {
			this.ensureLoaded();
			ReflectionUtil.invokeMethod(this.managerClass, LookupNames.spotStopMethodName(), null,
					this.managerObject, null);
		} catch (Exception e) {
			// 吞异常
		}

	}

	/**
	 * 设置动画类型
	 */
	public void setAnimationType(int animationType) {
		try {
			this.ensureLoaded();
			// The int is forwarded unchanged with no range check; ANIMATION_TYPE_ADVANCED arrives
			// as 3.
			ReflectionUtil.invokeMethod(this.managerClass, LookupNames.setAnimationTypeMethodName(),
					new Class[] { int.class }, this.managerObject, new Object[] { animationType });
		} catch (Exception e) {
			// 吞异常
		}
	}

	/**
	 * 设置图标展示形式
	 */
	public void setImageType(int imageType) {
		try {
			this.ensureLoaded();
			// Any int is forwarded as is; IMAGE_TYPE_VERTICAL arrives as 2.
			ReflectionUtil.invokeMethod(this.managerClass, LookupNames.setImageTypeMethodName(),
					new Class[] { int.class }, this.managerObject, new Object[] { imageType });
		} catch (Exception e) {
			// 吞异常
		}
	}

	/**
	 * 展示可滑动的插播广告
	 */
	public void showSlideableSpot(Context pContext, SpotListener pListener) {

		try {
			// 初始化广告lis的处理
			AdListenerHub.getInstance().initialize(super.appContext);
			AdListenerHub.getInstance().setSpotListener(pListener);

			this.ensureLoaded();

			ReflectionUtil.invokeMethod(this.managerClass, LookupNames.showSlideableSpotMethodName(),
					new Class[] { Context.class }, this.managerObject, new Object[] { pContext });

		} catch (Exception e) {
			// 吞异常
		}
	}

	/**
	 * 展示开屏广告
	 */
	public void showSplash(Context pContext, SplashViewSettings pSplashViewSettings, SpotListener pListener) {

		try {

			// 初始化广告lis的处理
			AdListenerHub.getInstance().initialize(super.appContext);
			AdListenerHub.getInstance().setSpotListener(pListener);

			this.ensureLoaded();

			// Pushes the settings onto the prepared splash object before the show call reads it
			// back. A null pSplashViewSettings throws here and goes to the catch.
			pSplashViewSettings.setSplashObject(prepareSplashSettings());

			// The second parameter is declared as Object, so the splash object is passed without
			// its concrete type.
			ReflectionUtil.invokeMethod(this.managerClass, LookupNames.showSplashMethodName(),
					new Class[] { Context.class, Object.class }, this.managerObject, new Object[] { pContext,
							pSplashViewSettings.getSplashObject() });
		} catch (Exception e) {
			// 展示失败时，按设置自动跳转到目标ACTIVITY
			if (pSplashViewSettings != null && pSplashViewSettings.isAutoJumpToTargetWhenShowFailed()
					&& pSplashViewSettings.getTargetClass() != null) {
				// Reached only when an exception arrives here with settings present, auto jump on
				// and a target class set. The settings null check covers the case where null
				// settings caused the exception. This call is outside any try, so its own failure
				// propagates to the caller.
				pContext.startActivity(new Intent(pContext, pSplashViewSettings.getTargetClass()));
			}
		}

	}

	/**
	 * 展示中插广告
	 */
	public void showSpot(Context pContext, SpotListener pListener) {

		try {
			// 初始化广告lis的处理
			AdListenerHub.getInstance().initialize(super.appContext);
			AdListenerHub.getInstance().setSpotListener(pListener);
			// As in the other show methods, the hub is initialized and the listener set before
			// loading, so both happen even when loading then fails.
			this.ensureLoaded();
			ReflectionUtil.invokeMethod(this.managerClass, LookupNames.showSpotMethodName(),
					new Class[] { Context.class }, this.managerObject, new Object[] { pContext });

		} catch (Exception e) {
			// 吞异常
		}

	}
}
