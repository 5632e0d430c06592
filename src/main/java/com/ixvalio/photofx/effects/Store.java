package com.ixvalio.photofx.effects;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the store app, so the user can rate it.
 */
public class Store {

	public static void rate(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName()));
		// The caller hands the application context, which can only start an activity in a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// With no app that handles market: links this throws ActivityNotFoundException, which is
		// not caught here.
		context.startActivity(intent);
	}
}
