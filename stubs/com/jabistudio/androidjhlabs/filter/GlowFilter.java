/*
 * Stand-in for the Android port of JH Labs' GlowFilter, which no registry serves: it hands the pixels on to
 * JH Labs' own com.jhlabs.image.GlowFilter from Maven Central.
 */
package com.jabistudio.androidjhlabs.filter;

import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class GlowFilter extends com.jhlabs.image.GlowFilter {

	/** Filters width x height ARGB pixels, row by row, and returns the result in the same size. */
	public int[] filter(int[] pixels, int width, int height) {
		return AndroidUtils.filter(this, pixels, width, height);
	}
}
