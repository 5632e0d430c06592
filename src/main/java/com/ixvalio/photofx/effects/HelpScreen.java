/*
 * Help walkthrough that shows an interstitial ad on creation and then pages through three images
 * on the same layout. Tapping the first or second image hides it and shows the next. Tapping the
 * third returns to DemoActivity and finishes this screen.
 */
package com.ixvalio.photofx.effects;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ironsource.mobilcore.MobileCore;

public class HelpScreen extends Activity implements View.OnClickListener {

	ImageView help1;
	ImageView help2;
	ImageView help3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpscreen);
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.INTERSTITIAL);
		MobileCore.showInterstitial(this, null);

		help1 = (ImageView) findViewById(R.id.help1);
		help2 = (ImageView) findViewById(R.id.help2);
		help3 = (ImageView) findViewById(R.id.help3);
		help1.setOnClickListener(this);
		help2.setOnClickListener(this);
		help3.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.help1:
			help1.setVisibility(View.GONE);
			help2.setVisibility(View.VISIBLE);
			break;
		case R.id.help2:
			help2.setVisibility(View.GONE);
			help3.setVisibility(View.VISIBLE);
			break;
		// The third image, or any other view sent here, ends the help and restarts DemoActivity.
		default:
			Intent intent = new Intent(this, DemoActivity.class);
			startActivity(intent);
			finish();
		}
	}

}
