/*
 * Stand-in for the Android port of JH Labs' DisplaceFilter, which no registry serves: it hands the pixels on to
 * JH Labs' own com.jhlabs.image.DisplaceFilter from Maven Central.
 */
package com.jabistudio.androidjhlabs.filter;

import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class DisplaceFilter extends com.jhlabs.image.DisplaceFilter {

	/** Filters width x height ARGB pixels, row by row, and returns the result in the same size. */
	public int[] filter(int[] pixels, int width, int height) {
		return AndroidUtils.filter(this, pixels, width, height);
	}
}
