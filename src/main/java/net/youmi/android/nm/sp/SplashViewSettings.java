/*
 * Collects splash display options and copies them onto a splash object obtained from the SDK: auto
 * jump on failure, the target Activity class, and the container with its layout params. The
 * setters only change local fields. setSplashObject is the single point that pushes all three
 * settings, so values changed after it reach the object only on the next setSplashObject.
 */
package net.youmi.android.nm.sp;

import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import net.youmi.android.utils.ReflectionUtil;
import net.youmi.android.nm.cm.names.LookupNames;

/**
 * 开屏广告设置类
 * 
 */
public class SplashViewSettings {
	private boolean autoJumpWhenShowFailed;
	private Class targetClass;
	private ViewGroup splashViewContainer;
	private LayoutParams splashViewLayoutParams;
	private Object splashObject;

	/**
	 * 构造方法
	 */
	public SplashViewSettings() {
		// Auto jump starts enabled; callers must turn it off explicitly.
		this.enableAutoJump();
	}

	/**
	 * Looks the method up on the runtime class of splashObject. While splashObject is null,
	 * getClass throws NullPointerException, which is swallowed with any other exception, and null
	 * is returned.
	 */
	private Object invokeSplashMethod(String pMethodName, Class[] pargsTypes, Object pObject, Object[] pargs) {
		Object o = null;
		try {
			Class splashClass = splashObject.getClass();
			o = ReflectionUtil.invokeMethod(splashClass, pMethodName, pargsTypes, pObject, pargs);
		} catch (Exception e) {
			// 吞异常
		}
		return o;
	}

	private void enableAutoJump() {
		autoJumpWhenShowFailed = true;
	}

	private void pushAutoJumpSetting() {
		// The boolean is autoboxed into the argument array, and boolean.class selects the
		// primitive-parameter method.
		invokeSplashMethod(LookupNames.setAutoJumpMethodName(), new Class[] { boolean.class }, splashObject,
				new Object[] { autoJumpWhenShowFailed });
	}

	private void pushTargetClassSetting() {
		invokeSplashMethod(LookupNames.setTargetClassMethodName(), new Class[] { Class.class }, splashObject,
				new Object[] { targetClass });
	}

	private void pushContainerSetting() {
		invokeSplashMethod(LookupNames.setContainerMethodName(), new Class[] { ViewGroup.class, LayoutParams.class },
				splashObject, new Object[] { splashViewContainer, splashViewLayoutParams });
	}

	protected Object getSplashObject() {
		return splashObject;
	}

	/**
	 * Pushes in a fixed order: auto jump, then target class, then container with layout params.
	 * Each push swallows its own failure, so one failing push does not stop the others.
	 */
	protected void setSplashObject(Object pSplashObject) {
		splashObject = pSplashObject;
		// 设置完毕后，直接同步一次
		pushAutoJumpSetting();
		pushTargetClassSetting();
		pushContainerSetting();
	}

	/**
	 * 获取广告栏容器
	 */
	public ViewGroup getSplashViewContainer() {
		return splashViewContainer;
	}

	/**
	 * 获取广告栏布局参数
	 */
	public LayoutParams getSplashViewLayoutParams() {
		return splashViewLayoutParams;
	}

	/**
	 * 获取目标活动class
	 */
	public Class getTargetClass() {
		return targetClass;
	}

	/**
	 * 广告展现失败时，是否自动跳转到目标ACTIVITY
	 */
	public boolean isAutoJumpToTargetWhenShowFailed() {
		return autoJumpWhenShowFailed;
	}

	/**
	 * 设置广告展现失败时，是否自动跳转到目标ACTIVITY
	 */
	public void setAutoJumpToTargetWhenShowFailed(boolean pAutoJumpToTargetWhenShowFailed) {
		autoJumpWhenShowFailed = pAutoJumpToTargetWhenShowFailed;
	}

	/**
	 * 设置广告栏容器
	 */
	public SplashViewSettings setSplashViewContainer(ViewGroup pSplashViewContainer) {
		// Passes null for the layout params, so any previously set params are cleared.
		return setSplashViewContainerAndLayoutParams(pSplashViewContainer, null);
	}

	/**
	 * 设置广告栏容器和布局参数
	 */
	public SplashViewSettings setSplashViewContainerAndLayoutParams(ViewGroup pSplashViewContainer,
			LayoutParams pSplashViewLayoutParams) {

		splashViewContainer = pSplashViewContainer;
		splashViewLayoutParams = pSplashViewLayoutParams;

		return this;
	}

	/**
	 * 设置跳转的目标
	 */
	public SplashViewSettings setTargetClass(Class pTargetClass) {
		targetClass = pTargetClass;
		return this;
	}
}
