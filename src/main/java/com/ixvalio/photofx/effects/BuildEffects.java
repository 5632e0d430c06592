package com.ixvalio.photofx.effects;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Color;

import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

import java.util.Random;

/**
 * The effects that Effects computes itself, pixel by pixel. Each one leaves its input as it was and
 * returns a new ARGB_8888 bitmap.
 */
public class BuildEffects {

	/** Grey of a pixel's luminance. */
	private static int grey(int pixel) {
		// The weights sum to 1, so the grey stays in 0-255; the cast truncates: (10, 100, 200)
		// gives 84.49, so 84.
		return (int) (0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color
				.blue(pixel));
	}

	private static int clamp(double value) {
		return (int) Math.max(0, Math.min(255, value));
	}

	/** The picture with its mirror image below it, so the result is twice as tall. */
	public static Bitmap applyReflection(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = AndroidUtils.bitmapToIntArray(src);
		int[] result = new int[width * height * 2];
		System.arraycopy(pixels, 0, result, 0, pixels.length);
		for (int y = 0; y < height; y++) {
			// Bottom row y takes source row height - 1 - y, so the seam repeats the last row: for
			// height 3, rows 0 1 2 2 1 0.
			System.arraycopy(pixels, (height - 1 - y) * width, result, (height + y) * width, width);
		}
		return Bitmap.createBitmap(result, width, height * 2, Config.ARGB_8888);
	}

	/** Each colour channel c becomes 255 - c; alpha stays. */
	public static Bitmap doInvert(Bitmap src) {
		int[] pixels = AndroidUtils.bitmapToIntArray(src);
		for (int i = 0; i < pixels.length; i++) {
			// Flipping the low 24 bits gives 255 - c for each channel and keeps alpha: 10 becomes
			// 245.
			pixels[i] = pixels[i] ^ 0x00ffffff;
		}
		return Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(), Config.ARGB_8888);
	}

	/** Every pixel becomes the grey of its luminance; alpha stays. */
	public static Bitmap doGreyscale(Bitmap src) {
		int[] pixels = AndroidUtils.bitmapToIntArray(src);
		for (int i = 0; i < pixels.length; i++) {
			int grey = grey(pixels[i]);
			pixels[i] = Color.argb(Color.alpha(pixels[i]), grey, grey, grey);
		}
		return Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(), Config.ARGB_8888);
	}

	/**
	 * The mirror image. Type 1 mirrors left to right, about the vertical axis; any other type
	 * turns the picture upside down.
	 */
	public static Bitmap flip(Bitmap src, int type) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = AndroidUtils.bitmapToIntArray(src);
		int[] result = new int[pixels.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int from = type == 1 ? y * width + width - 1 - x : (height - 1 - y) * width + x;
				result[y * width + x] = pixels[from];
			}
		}
		return Bitmap.createBitmap(result, width, height, Config.ARGB_8888);
	}

	/**
	 * Gamma per channel: c becomes 255 * (c / 255) ^ (1 / gamma), so a gamma above 1 lightens the
	 * channel and one below 1 darkens it.
	 */
	public static Bitmap doGamma(Bitmap src, double red, double green, double blue) {
		int[][] table = new int[3][256];
		double[] gamma = { red, green, blue };
		for (int c = 0; c < 3; c++) {
			for (int v = 0; v < 256; v++) {
				// All 256 results per channel are worked out once rather than per pixel; + 0.5
				// rounds, since clamp truncates: 64 at gamma 2 gives 127.75, so 128.
				table[c][v] = clamp(255.0 * Math.pow(v / 255.0, 1.0 / gamma[c]) + 0.5);
			}
		}
		int[] pixels = AndroidUtils.bitmapToIntArray(src);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			pixels[i] = Color.argb(Color.alpha(p), table[0][Color.red(p)],
					table[1][Color.green(p)], table[2][Color.blue(p)]);
		}
		return Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(), Config.ARGB_8888);
	}

	/** Each channel becomes the pixel's grey plus depth times that channel's factor, in 0-255. */
	public static Bitmap createSepiaToningEffect(Bitmap src, int depth, double red,
			double green, double blue) {
		int[] pixels = AndroidUtils.bitmapToIntArray(src);
		for (int i = 0; i < pixels.length; i++) {
			int grey = grey(pixels[i]);
			pixels[i] = Color.argb(Color.alpha(pixels[i]), clamp(grey + depth * red),
					clamp(grey + depth * green), clamp(grey + depth * blue));
		}
		return Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(), Config.ARGB_8888);
	}

	/** Pixels outside corners rounded with the given radius become transparent. */
	public static Bitmap roundCorner(Bitmap src, float radius) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = AndroidUtils.bitmapToIntArray(src);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// How far the pixel's centre lies beyond the inner rectangle that the corner
				// circles are centred on.
				double dx = Math.max(0, Math.max(radius - x - 0.5, x + 0.5 - (width - radius)));
				double dy = Math.max(0, Math.max(radius - y - 0.5, y + 0.5 - (height - radius)));
				// Along an edge one of dx, dy is 0 and the other at most radius - 0.5, so only
				// pixels in a corner are cleared.
				if (dx * dx + dy * dy > radius * radius) {
					pixels[y * width + x] = Color.TRANSPARENT;
				}
			}
		}
		return Bitmap.createBitmap(pixels, width, height, Config.ARGB_8888);
	}

	/** Snow: a pixel whose three channels all lie above a random threshold becomes white. */
	public static Bitmap applySnowEffect(Bitmap src) {
		Random random = new Random();
		int[] pixels = AndroidUtils.bitmapToIntArray(src);
		for (int i = 0; i < pixels.length; i++) {
			// A new threshold for each pixel, so each call differs; with the strict test, a
			// channel of 0 never passes.
			int threshold = random.nextInt(256);
			int p = pixels[i];
			if (Color.red(p) > threshold && Color.green(p) > threshold
					&& Color.blue(p) > threshold) {
				pixels[i] = Color.WHITE;
			}
		}
		return Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(), Config.ARGB_8888);
	}

	/** Engraving: the 3x3 kernel -2 0 0 / 0 2 0 / 0 0 0 on a mid grey. */
	public static Bitmap engrave(Bitmap src) {
		// The weights sum to 0, so flat areas come out as the offset, mid grey.
		return convolve(src, new int[] { -2, 0, 0, 0, 2, 0, 0, 0, 0 }, 128);
	}

	/** Emboss: the 3x3 kernel -2 -1 0 / -1 1 1 / 0 1 2. */
	public static Bitmap emboss(Bitmap src) {
		// These weights sum to 1, so flat areas keep their colour.
		return convolve(src, new int[] { -2, -1, 0, -1, 1, 1, 0, 1, 2 }, 0);
	}

	/**
	 * Runs a 3x3 kernel, row by row, over each colour channel and adds offset; pixels past the
	 * edges repeat the edge, and alpha stays.
	 */
	private static Bitmap convolve(Bitmap src, int[] kernel, int offset) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = AndroidUtils.bitmapToIntArray(src);
		// A separate result, so every sum reads unfiltered neighbours.
		int[] result = new int[pixels.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int red = offset, green = offset, blue = offset;
				for (int k = 0; k < 9; k++) {
					// k % 3 and k / 3 give the column and row offset, -1 to 1; clamping them
					// repeats the edge pixels.
					int px = Math.min(width - 1, Math.max(0, x + k % 3 - 1));
					int py = Math.min(height - 1, Math.max(0, y + k / 3 - 1));
					int p = pixels[py * width + px];
					red += kernel[k] * Color.red(p);
					green += kernel[k] * Color.green(p);
					blue += kernel[k] * Color.blue(p);
				}
				result[y * width + x] = Color.argb(Color.alpha(pixels[y * width + x]),
						clamp(red), clamp(green), clamp(blue));
			}
		}
		return Bitmap.createBitmap(result, width, height, Config.ARGB_8888);
	}
}
