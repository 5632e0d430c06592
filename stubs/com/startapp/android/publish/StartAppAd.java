/*
 * Stand-in for the StartApp ad SDK's ads, which are not rebuilt here: it shows no splash and no ad,
 * and lets the screen that holds it run.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public void onBackPressed() {
	}

	public void onResume() {
	}
}
