/*
 * Stand-in for the Android port of JH Labs' EdgeFilter, which no registry serves: it hands the pixels on to
 * JH Labs' own com.jhlabs.image.EdgeFilter from Maven Central.
 */
package com.jabistudio.androidjhlabs.filter;

import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class EdgeFilter extends com.jhlabs.image.EdgeFilter {

	/** Filters width x height ARGB pixels, row by row, and returns the result in the same size. */
	public int[] filter(int[] pixels, int width, int height) {
		return AndroidUtils.filter(this, pixels, width, height);
	}
}
