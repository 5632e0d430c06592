package com.ixvalio.photofx.effects;

import android.content.Context;

/**
 * Tells the size of the screen that the picked picture is fitted to, from the context last set.
 */
public class LayoutFormator {
	static Context context;

	/**
	 * Must run before either getter; until then context is null and they throw a
	 * NullPointerException.
	 */
	public static void setContext(Context c) {
		context = c;
	}

	/** Width of the screen in pixels. */
	public static int getWindowWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** Height of the screen in pixels. */
	public static int getWindowHeight() {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
