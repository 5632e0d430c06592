/*
 * Stand-in for the MobileCore ad SDK, which is not rebuilt here: it shows no ad and lets the
 * screens that call it run.
 */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {

	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		INTERSTITIAL
	}

	/**
	 * Sets nothing up, unlike the SDK.
	 */
	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
	}

	/** Shows no interstitial; the callback, which the app passes as null, is never called. */
	public static void showInterstitial(Activity activity, Object callback) {
	}
}
