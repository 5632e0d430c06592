package com.ixvalio.photofx.effects;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/** Pictures that the tests make, and the device's media store that a camera request goes through. */
class Pictures {

	/** Red on the left half, blue on the right, with a green ramp from top to bottom. */
	static Bitmap sample(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// 220 against 30 keeps the halves apart after JPEG loss; for an odd width the
				// right half is one column wider.
				int side = x < width / 2 ? 220 : 30;
				// Integer division: green runs from 0 at the top to below 255 on the last row, 251
				// for height 80.
				bitmap.setPixel(x, y, Color.rgb(side, 255 * y / height, 250 - side));
			}
		}
		return bitmap;
	}

	/** Writes the bitmap as a JPEG whose EXIF orientation is the one given. */
	static File jpeg(File file, Bitmap bitmap, int orientation) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		// The orientation tag is added afterwards, and saveAttributes rewrites the file with it.
		ExifInterface exif = new ExifInterface(file.getAbsolutePath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
		exif.saveAttributes();
		return file;
	}

	/**
	 * Android hands a camera request's file: URI to the media store to scan, and puts the URI that
	 * it answers in the request. Robolectric has no media store; this one answers the file's own URI.
	 */
	static void installMediaStore() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
	}

	static class MediaStoreProvider extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Bundle call(String method, String arg, Bundle extras) {
			Bundle scanned = new Bundle();
			// Takes arg as the file's path and answers its file: URI; every other call gives null
			// or 0.
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return scanned;
		}
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}
}
