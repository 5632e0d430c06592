/*
 * Stand-in for the Android port of JH Labs' DiffuseFilter, which no registry serves: it hands the pixels on to
 * JH Labs' own com.jhlabs.image.DiffuseFilter from Maven Central.
 */
package com.jabistudio.androidjhlabs.filter;

import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class DiffuseFilter extends com.jhlabs.image.DiffuseFilter {

	/** Filters width x height ARGB pixels, row by row, and returns the result in the same size. */
	public int[] filter(int[] pixels, int width, int height) {
		return AndroidUtils.filter(this, pixels, width, height);
	}
}
