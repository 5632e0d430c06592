/*
 * Stand-in for the Android port of JH Labs' OffsetFilter, which no registry serves: it hands the pixels on to
 * JH Labs' own com.jhlabs.image.OffsetFilter from Maven Central.
 */
package com.jabistudio.androidjhlabs.filter;

import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class OffsetFilter extends com.jhlabs.image.OffsetFilter {

	public OffsetFilter(int xOffset, int yOffset, boolean wrap) {
		super(xOffset, yOffset, wrap);
	}

	/** Filters width x height ARGB pixels, row by row, and returns the result in the same size. */
	public int[] filter(int[] pixels, int width, int height) {
		return AndroidUtils.filter(this, pixels, width, height);
	}
}
