/*
 * Stand-in for the Android port of JH Labs' BumpFilter, which no registry serves: it hands the pixels on to
 * JH Labs' own com.jhlabs.image.BumpFilter from Maven Central.
 */
package com.jabistudio.androidjhlabs.filter;

import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class BumpFilter extends com.jhlabs.image.BumpFilter {

	/** Filters width x height ARGB pixels, row by row, and returns the result in the same size. */
	public int[] filter(int[] pixels, int width, int height) {
		return AndroidUtils.filter(this, pixels, width, height);
	}
}
