/*
 * Works out each expected pixel by hand from BuildEffects' formulas, on one-colour bitmaps, and
 * checks roundCorner's corners on a 100x100 square with radius 50.
 */
package com.ixvalio.photofx.effects;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildEffectsTest {

	/**
	 * A bitmap of a single colour, so any pixel read back shows the effect on exactly that colour.
	 */
	private static Bitmap filled(int width, int height, int colour) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		return bitmap;
	}

	@Test
	public void invertGreyscaleAndGammaGiveTheirValues() {
		Bitmap pixel = filled(1, 1, Color.rgb(10, 100, 200));
		assertEquals(Color.rgb(245, 155, 55), BuildEffects.doInvert(pixel).getPixel(0, 0));
		// 0.299 * 10 + 0.587 * 100 + 0.114 * 200 = 84.49
		assertEquals(Color.rgb(84, 84, 84), BuildEffects.doGreyscale(pixel).getPixel(0, 0));

		Bitmap grey = filled(1, 1, Color.rgb(64, 64, 64));
		// 255 * (64 / 255) ^ (1 / gamma): gamma 2 lifts to 128, gamma 0.5 drops to 16, 1 keeps.
		assertEquals(Color.rgb(128, 16, 64), BuildEffects.doGamma(grey, 2, 0.5, 1).getPixel(0, 0));
	}

	@Test
	public void sepiaToningAddsDepthTimesFactorWithinRange() {
		Bitmap grey = filled(1, 1, Color.rgb(200, 200, 200));
		// 200 + 20 * 4.2 clamps to 255, 200 + 20 * 0.8 = 216, 200 + 20 * -20 clamps to 0.
		assertEquals(Color.rgb(255, 216, 0),
				BuildEffects.createSepiaToningEffect(grey, 20, 4.2, 0.8, -20).getPixel(0, 0));
	}

	@Test
	public void roundCornerClearsOnlyTheCorners() {
		Bitmap rounded = BuildEffects.roundCorner(filled(100, 100, Color.RED), 50);
		// (0, 0) lies 49.5 past the inner square in both x and y, and 49.5² + 49.5² = 4900.5 is
		// more than 50² = 2500, so it turns transparent; (99, 99) is the mirror case.
		assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 0));
		assertEquals(Color.TRANSPARENT, rounded.getPixel(99, 99));
		// For (50, 50) the centre lies only 0.5 past the inner square each way, so it stays. For
		// (50, 0), dx is 0.5 and dy is 49.5, and 0.25 + 2450.25 = 2450.5 stays under 2500.
		assertEquals(Color.RED, rounded.getPixel(50, 50));
		assertEquals(Color.RED, rounded.getPixel(50, 0));
	}
}
