/*
 * Stand-in for the Android port of JH Labs' BlockFilter, which no registry serves: it hands the pixels on to
 * JH Labs' own com.jhlabs.image.BlockFilter from Maven Central.
 */
package com.jabistudio.androidjhlabs.filter;

import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class BlockFilter extends com.jhlabs.image.BlockFilter {

	public BlockFilter(int blockSize) {
		super(blockSize);
	}

	/** Filters width x height ARGB pixels, row by row, and returns the result in the same size. */
	public int[] filter(int[] pixels, int width, int height) {
		return AndroidUtils.filter(this, pixels, width, height);
	}
}
