/*
 * Supplies the class suffixes and method names that the managers and AdListenerHub look up by
 * reflection. Each method rebuilds its string on every call: it parses a radix-35 literal into a
 * BigInteger, takes its big-endian two's-complement bytes and decodes them with the platform
 * default charset. Nothing is cached, so each call allocates a new String. Several methods share
 * one literal and so return equal strings: bannerDestroyMethodName, lookupStringN and
 * spotDestroyMethodName; spotAppExitName and lookupStringP; lookupStringL and spotPauseMethodName;
 * lookupStringM and spotStopMethodName.
 */
package net.youmi.android.nm.cm.names;

import java.math.BigInteger;

/**
 * 所有类库中反射或隐形获取类名的管理类
 *
 */
public class LookupNames {

	/**
	 * Radix 35 accepts the digits 0-9 and the letters a-y; any other character makes the
	 * constructor throw NumberFormatException at call time. SpotManager.checkSpotAdConfig calls
	 * this inside its try and reads the named method's result as a Boolean.
	 */
	public static String spotCheckConfigName() {

		return new String(new BigInteger("2em9y1o0292ytuit2eyo351fema", 35).toByteArray());
	}
	
	
	/**
	 * Same literal as lookupStringP; SpotManager.onAppExit calls the method it names with no
	 * arguments.
	 */
	public static String spotAppExitName() {

		return new String(new BigInteger("hda0mncoq9lcqp", 35).toByteArray());
	}
	
	

	public static String lookupStringC() {

		return new String(new BigInteger("hywo89uyld1cof", 35).toByteArray());
	}

	public static String lookupStringD() {

		return new String(new BigInteger("8ovsq0pys7otbda9u262vu", 35).toByteArray());
	}

	public static String lookupStringE() {

		return new String(new BigInteger("idvbrorxq5b90ypyjpveuad7kx3c", 35).toByteArray());
	}

	public static String lookupStringF() {

		return new String(new BigInteger("rhy3k3m5h48lgrbd2", 35).toByteArray());
	}

	public static String lookupStringG() {

		return new String(new BigInteger("s47lesjpukkv4x3gau8byqj2t0atsbj", 35).toByteArray());
	}

	public static String lookupStringH() {

		return new String(new BigInteger("2i14v9e7gy31hsa40d5v52iry6g", 35).toByteArray());
	}

	public static String lookupStringI() {

		return new String(new BigInteger("8ydoj95o2avpxhgd113mn3srdktf2hbsw0lb", 35).toByteArray());
	}

	public static String lookupStringJ() {

		return new String(new BigInteger("bcxe3820adc", 35).toByteArray());
	}

	public static String lookupStringK() {

		return new String(new BigInteger("2d5qajiwgafb6", 35).toByteArray());
	}

	public static String lookupStringL() {

		return new String(new BigInteger("bcxdv1o3k8v", 35).toByteArray());
	}

	public static String lookupStringM() {

		return new String(new BigInteger("1je9ke380s", 35).toByteArray());
	}

	public static String lookupStringN() {

		return new String(new BigInteger("hda0x7yhe2qhhc", 35).toByteArray());
	}

	public static String lookupStringO() {

		return new String(new BigInteger("ho1yx1bjhlcswhcadt6no3pa883q", 35).toByteArray());
	}

	public static String lookupStringP() {

		return new String(new BigInteger("hda0mncoq9lcqp", 35).toByteArray());
	}

	public static String lookupStringQ() {

		return new String(new BigInteger("kiluahniwecyyitun4x4mie5lksb", 35).toByteArray());
	}

	public static String lookupStringR() {

		return new String(new BigInteger("4a67wmqycym59ppj1v7ik9r45nqgie", 35).toByteArray());
	}

	public static String lookupStringS() {

		return new String(new BigInteger("df4udl4aw0xu5s5rbm5emkfyg", 35).toByteArray());
	}

	public static String lookupStringT() {

		return new String(new BigInteger("g4exqjcyvlrr09", 35).toByteArray());
	}

	public static String lookupStringU() {

		return new String(new BigInteger("6vk7ihy3", 35).toByteArray());
	}

	public static String lookupStringV() {

		return new String(new BigInteger("3cxdfw7o2lykrelj", 35).toByteArray());
	}

	public static String lookupStringW() {

		return new String(new BigInteger("2i14v7sb00ngu6icclhh8tllpeu", 35).toByteArray());
	}

	public static String lookupStringX() {

		return new String(new BigInteger("2i14v7sb00qbu2fno01h20mleh8", 35).toByteArray());
	}

	public static String lookupStringY() {

		return new String(new BigInteger("7ukmwet936kujysabi4oh9", 35).toByteArray());
	}

	public static String lookupStringZ() {

		return new String(new BigInteger("1mkq2o5i0hb8v111vh0jshvj", 35).toByteArray());
	}

	/**
	 * Used by both managers and by AdListenerHub as the static method that returns the
	 * implementation instance; the managers pass a Context, while AdListenerHub passes no
	 * arguments.
	 */
	public static String instanceMethodName() {

		return new String(new BigInteger("omq6elm0167h74jbg", 35).toByteArray());
	}

	public static String lookupStringAa() {

		return new String(new BigInteger("2i14v7sayqxbqd2el5xe61qpl7b", 35).toByteArray());
	}

	public static String lookupStringAb() {

		return new String(new BigInteger("df4udoe57ffosxgppxra6kqpn", 35).toByteArray());
	}

	public static String lookupStringAc() {

		return new String(new BigInteger("1jsjyser23f7hjacpr6jch06", 35).toByteArray());

	}

	public static String lookupStringAd() {

		return new String(new BigInteger("1jsjyser23f7l9ogdc2slh0x", 35).toByteArray());
	}

	public static String lookupStringAe() {

		return new String(new BigInteger("15vv3falyhnevlos1w63v6d39b8u8kahc24", 35).toByteArray());
	}

	public static String lookupStringAf() {

		return new String(new BigInteger("hhtw5qysylsc6nf82xo910qwvc2n", 35).toByteArray());
	}

	public static String lookupStringAg() {

		return new String(new BigInteger("bnj1hxsrdxm", 35).toByteArray());
	}

	/**
	 * BannerManager.ensureLoaded appends this to ContextNames.getClassPrefix to form the name it
	 * passes to ReflectionUtil.loadClass.
	 */
	public static String bannerClassSuffix() {

		return new String(new BigInteger("cly3yqqp75s1lnlosxya6enjjq3ae8c", 35).toByteArray());
	}

	/**
	 * SpotManager.ensureLoaded appends this to the same prefix for the spot implementation class.
	 */
	public static String spotClassSuffix() {

		return new String(new BigInteger("8957foadf96mo5qqa2jeoqebiksk", 35).toByteArray());
	}

	public static String lookupStringD2() {

		return new String(new BigInteger("jak3n6bvo7ur181a5e3spr7d5xbgrgm32i", 35).toByteArray());
	}

	public static String lookupStringE2() {

		return new String(new BigInteger("8rem40nw8viy9qi5tmx6w8", 35).toByteArray());
	}

	public static String lookupStringF2() {

		return new String(new BigInteger("2mcpi7a8f781887a01wi0da2umaq2pagy", 35).toByteArray());
	}

	/**
	 * AdListenerHub.initialize appends this to the context prefix to load the class it registers
	 * its Handler with.
	 */
	public static String handlerClassSuffix() {

		return new String(new BigInteger(
				"58pp0mxlw0q0v3sqmjalj7fp5wjq8l2aueq09xhu22lf7og3d72l8yo8px7frmwd", 35).toByteArray());
	}

	/**
	 * BannerManager.getBannerView calls the named method with one Context and keeps the result
	 * only if it is a View.
	 */
	public static String bannerViewMethodName() {

		return new String(new BigInteger("12npxsypy8mnc42a053b4", 35).toByteArray());
	}

	/**
	 * Same literal as lookupStringN and spotDestroyMethodName, so banner and spot destroy look up
	 * an identically named method, each on its own implementation class.
	 */
	public static String bannerDestroyMethodName() {

		return new String(new BigInteger("hda0x7yhe2qhhc", 35).toByteArray());
	}

	/**
	 * SplashViewSettings pushes autoJumpWhenShowFailed through the named method, declared with a
	 * primitive boolean parameter.
	 */
	public static String setAutoJumpMethodName() {

		return new String(new BigInteger("2dmqugltkx45selvocx09lh4acgnveuisd5fcm97e5g5r4eksk38", 35).toByteArray());
	}

	/**
	 * SplashViewSettings pushes the target class through this method, declared with a single Class
	 * parameter.
	 */
	public static String setTargetClassMethodName() {

		return new String(new BigInteger("8rk3y2gm264lhweedyo8lj", 35).toByteArray());
	}

	/**
	 * SplashViewSettings pushes the container and its layout params together through this method,
	 * in that parameter order.
	 */
	public static String setContainerMethodName() {

		return new String(new BigInteger("5kfhonw8e3d1rcnkjux1xrer90uub716sk88wo6dt70y4vo1ybmim15mrd", 35).toByteArray());
	}

	/**
	 * SpotManager.setImageType passes its int through unchanged.
	 */
	public static String setImageTypeMethodName() {

		return new String(new BigInteger("5q7qjhyp5vqrkphtg5n", 35).toByteArray());
	}

	/**
	 * SpotManager.setAnimationType passes its int through unchanged.
	 */
	public static String setAnimationTypeMethodName() {

		return new String(new BigInteger("df4udi79ms3jkf0ia0a4s4bv3", 35).toByteArray());
	}

	/**
	 * Called with no arguments; its result becomes the splash object that SplashViewSettings
	 * configures.
	 */
	public static String prepareSplashMethodName() {

		return new String(new BigInteger("5untnp9ewf9l52xwfkcy8ggcmcdr6po3t", 35).toByteArray());
	}

	/**
	 * Invoked with a Context and the splash object, the latter declared as Object.
	 */
	public static String showSplashMethodName() {

		return new String(new BigInteger("3qmydsruggwliogs", 35).toByteArray());
	}

	public static String showSpotMethodName() {

		return new String(new BigInteger("2g4magtmod1e1", 35).toByteArray());
	}

	/**
	 * isSpotShowing treats anything but a Boolean result from this method as false.
	 */
	public static String isSpotShowingMethodName() {

		return new String(new BigInteger("13ewxbwytsc1inqsyx06r", 35).toByteArray());
	}

	public static String hideSpotMethodName() {

		return new String(new BigInteger("27wdvuywakhsw", 35).toByteArray());
	}

	public static String showSlideableSpotMethodName() {

		return new String(new BigInteger("2s92qcwl6a6cjjngk61ryvpmhd7", 35).toByteArray());
	}

	/**
	 * isSlideableSpotShowing also turns a non-Boolean result into false.
	 */
	public static String isSlideableShowingMethodName() {

		return new String(new BigInteger("18tai97mw1lbonr1xcvu0mh4n1rn8o0ih4n", 35).toByteArray());
	}

	public static String hideSlideableSpotMethodName() {

		return new String(new BigInteger("2ivdvwqi65pvbp7ifpm9m6ksnk3", 35).toByteArray());
	}

	/**
	 * SpotManager.getNativeSpot passes one Context and returns the result only when it is a View.
	 */
	public static String nativeSpotMethodName() {

		return new String(new BigInteger("12npxtdf41e7e6t3017n2", 35).toByteArray());
	}

	/**
	 * Same literal as lookupStringL.
	 */
	public static String spotPauseMethodName() {

		return new String(new BigInteger("bcxdv1o3k8v", 35).toByteArray());
	}

	/**
	 * Same literal as lookupStringM.
	 */
	public static String spotStopMethodName() {

		return new String(new BigInteger("1je9ke380s", 35).toByteArray());
	}

	public static String spotDestroyMethodName() {

		return new String(new BigInteger("hda0x7yhe2qhhc", 35).toByteArray());
	}
}
