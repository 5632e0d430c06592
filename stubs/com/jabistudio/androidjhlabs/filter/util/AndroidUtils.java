/*
 * Stand-in for the Android port's AndroidUtils, which no registry serves: the bridge between an
 * Android Bitmap, its ARGB pixels and JH Labs' filters on BufferedImage.
 */
package com.jabistudio.androidjhlabs.filter.util;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

public class AndroidUtils {

	/** The bitmap's ARGB pixels, row by row. */
	public static int[] bitmapToIntArray(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}

	/**
	 * Runs a JH Labs filter on width x height ARGB pixels. A filter that grows the picture on every
	 * side (a ripple with a blank edge) gives back its middle, so the result keeps the given size.
	 */
	public static int[] filter(BufferedImageOp filter, int[] pixels, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		BufferedImage result = filter.filter(image, null);
		return result.getRGB((result.getWidth() - width) / 2, (result.getHeight() - height) / 2,
				width, height, null, 0, width);
	}
}
