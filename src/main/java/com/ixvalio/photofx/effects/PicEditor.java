/*
 * Shows the finished bitmap taken from Effects.afterEffect and offers to save it as a JPEG under
 * Pic_Fx in external storage, and optionally to share it. saveImage sets the file field that
 * shareImage sends, so sharing depends on a save having run first; the Share button saves and then
 * shares. The back button leaves the screen, and an interstitial ad is shown on creation.
 */
package com.ixvalio.photofx.effects;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.ironsource.mobilcore.MobileCore;

import java.io.File;
import java.io.FileOutputStream;

public class PicEditor extends Activity implements View.OnClickListener {
	ImageView viewer;
	ImageButton back;
	ImageButton save;
	static Bitmap picker;
	File mDir;
	File file;
	String forShare;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Copied before the layout is built; the dialog callbacks later save and share this
		// reference.
		picker = Effects.afterEffect;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor);
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.PRODUCTION,
				MobileCore.AD_UNITS.INTERSTITIAL);
		MobileCore.showInterstitial(this, null);

		viewer = (ImageView) findViewById(R.id.viewer);
		viewer.setImageBitmap(picker);
		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(this);
		save = (ImageButton) findViewById(R.id.save);

		save.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.back) {
			// Uses the default back behaviour, which ends this activity.
			super.onBackPressed();

		}

		if (v.getId() == R.id.save) {
			AlertDialog alertDialog1 = new AlertDialog.Builder(this).create();
			alertDialog1.setTitle("Save this collage?");
			alertDialog1.setMessage("Click share to save & share the collage");
			alertDialog1.setButton("Save",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// On failure the success toast is skipped.
							if (!saveImage(picker)) {
								Toast.makeText(getApplicationContext(),
										"Image could not be saved", Toast.LENGTH_LONG).show();
								return;
							}
							Toast.makeText(
									getApplicationContext(),
									"Image is saved in /sdcard/Pic_Fx",
									Toast.LENGTH_LONG).show();
						}
					});
			alertDialog1.setButton2("Cancel",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							alertDialog1.cancel();
						}
					});
			alertDialog1.setButton3("Share",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// Saves first because shareImage sends the file field that only
							// saveImage sets; a failed save stops before sharing.
							if (!saveImage(picker)) {
								Toast.makeText(getApplicationContext(),
										"Image could not be saved", Toast.LENGTH_LONG).show();
								return;
							}
							Toast.makeText(
									getApplicationContext(),
									"Image is saved in /sdcard/Pic_Fx",
									Toast.LENGTH_LONG).show();
							shareImage();

						}
					});
			alertDialog1.show();

		}
	}

	public void shareImage() {

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// NEW_TASK lets the chooser start from this call.
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shareIntent.setType("image/jpeg");
		// Points at the file written by the most recent saveImage call.
		shareIntent.putExtra(android.content.Intent.EXTRA_STREAM,
				Uri.fromFile(file));
		startActivity(Intent.createChooser(shareIntent, "Share Image"));

	}

	/** Writes the bitmap under Pic_Fx and returns whether it was written. */
	public boolean saveImage(Bitmap finalBitmap) {

		String getRoot = Environment.getExternalStorageDirectory().toString();
		mDir = new File(getRoot + "/Pic_Fx");
		mDir.mkdirs();
		// The name comes from the current time in milliseconds, "Collage-" followed by the millis
		// and ".jpg", and an existing file with that name is deleted first.
		Long n = System.currentTimeMillis();
		String fname = "Collage-" + n + ".jpg";
		file = new File(mDir, fname);
		forShare = file.toString();
		Log.i("rrot", "" + forShare);
		if (file.exists())
			file.delete();
		// try-with-resources closes the stream on every path; a false result from compress returns
		// false before the media scan.
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Writes a JPEG at quality 90.
			if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out))
				return false;
			out.flush();

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}


		// Asks the media scanner to index the new file so it shows up in gallery apps.
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		this.sendBroadcast(mediaScanIntent);
		return true;
	}

}
