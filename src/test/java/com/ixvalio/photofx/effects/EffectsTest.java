/*
 * Checks the Effects screen with a 64x48 sample as the picked picture. Each of the six category
 * buttons must fill the eight thumbnails with its own images and be the only one highlighted. Each
 * thumbnail must apply an effect and open PicEditor with the result. Returning from the editor
 * resets the result, and back opens DemoActivity.
 */
package com.ixvalio.photofx.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

	/**
	 * Listed in the same order as the rows of thumbnail ids and the bar and bar1 arrays of
	 * Effects, so index c matches across all of them.
	 */
	private static final int[] CATEGORIES = { R.id.mirror, R.id.funny, R.id.silly, R.id.crazy,
			R.id.sepia, R.id.season };
	private static final int[] THUMBNAILS = { R.id.im1, R.id.im2, R.id.im3, R.id.im4, R.id.im5,
			R.id.im6, R.id.im7, R.id.im8 };

	private ActivityController<Effects> controller;
	private Effects effects;

	@Before
	public void pickPicture() {
		// DemoActivity hands Effects the picked picture in selectedBitmap.
		DemoActivity.selectedBitmap = Pictures.sample(64, 48);
		controller = Robolectric.buildActivity(Effects.class).setup();
		effects = controller.get();
	}

	/**
	 * Compares pixels with sameAs against a fresh decode of the resource; the cast fails if the
	 * drawable is not a BitmapDrawable.
	 */
	private boolean shows(Drawable drawable, int resource) {
		Bitmap expected = BitmapFactory.decodeResource(effects.getResources(), resource);
		return ((BitmapDrawable) drawable).getBitmap().sameAs(expected);
	}

	@Test
	public void eachCategoryShowsItsThumbnailsAndAloneIsSelected() {
		int[][] thumbnails = { effects.mir, effects.fun, effects.sil, effects.craz, effects.sep,
				effects.sea };
		for (int c = 0; c < CATEGORIES.length; c++) {
			effects.findViewById(CATEGORIES[c]).performClick();
			for (int t = 0; t < THUMBNAILS.length; t++) {
				ImageView thumbnail = effects.findViewById(THUMBNAILS[t]);
				assertTrue(shows(thumbnail.getDrawable(), thumbnails[c][t]));
			}
			for (int b = 0; b < CATEGORIES.length; b++) {
				Drawable background = effects.findViewById(CATEGORIES[b]).getBackground();
				// The selected category's background is its bar image, and every other category
				// shows its bar1 image.
				assertTrue(shows(background, b == c ? effects.bar[b] : effects.bar1[b]));
			}
		}
	}

	@Test
	public void everyThumbnailAppliesItsEffectAndOpensTheEditor() {
		Bitmap selected = DemoActivity.selectedBitmap;
		for (int category : CATEGORIES) {
			effects.findViewById(category).performClick();
			for (int thumbnail : THUMBNAILS) {
				effects.findViewById(thumbnail).performClick();
				assertEquals(View.VISIBLE, effects.findViewById(R.id.immain).getVisibility());
				// Each of the 6 x 8 = 48 effects must change the picture.
				assertFalse(Effects.afterEffect.sameAs(selected));

				// Idling 100 ms of main-looper time runs a start of the editor that was posted
				// with up to that much delay.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Intent editor = shadowOf(effects).getNextStartedActivity();
				assertEquals(PicEditor.class.getName(), editor.getComponent().getClassName());
				PicEditor picEditor = Robolectric.buildActivity(PicEditor.class, editor).setup().get();
				ImageView viewer = picEditor.findViewById(R.id.viewer);
				// The editor shows the very same bitmap object as afterEffect.
				assertSame(Effects.afterEffect, ((BitmapDrawable) viewer.getDrawable()).getBitmap());

				// Back from the editor, the next effect starts again from the picked picture.
				controller.pause().resume();
				// On resume, afterEffect is again the picked picture itself and the immain preview
				// is hidden.
				assertSame(selected, Effects.afterEffect);
				assertEquals(View.GONE, effects.findViewById(R.id.immain).getVisibility());
			}
		}
	}

	@Test
	public void backOpensDemoActivityWithoutTheSplash() {
		effects.onBackPressed();
		Intent demo = shadowOf(effects).getNextStartedActivity();
		assertNotNull(demo);
		assertEquals(DemoActivity.class.getName(), demo.getComponent().getClassName());
		assertTrue(demo.getBooleanExtra("add", false));
		assertTrue(effects.isFinishing());
	}
}
