/*
 * Holds a mutable size tier that defaults to medium and an integer override that starts at -1, and
 * reports the display's short and long sides with a minimum applied.
 */
package com.q71.q71imageshome.main;

import android.content.Context;

public class ScreenSizeConfig {
	private int sizeOverride = -1;
	private SizeTier sizeTier = SizeTier.SIZE_MEDIUM;

	public enum SizeTier {
		SIZE_LARGE,
		SIZE_MEDIUM,
		SIZE_SMALL
	}

	public int getClampedShortSide(Context context) {
		int width = context.getResources().getDisplayMetrics().widthPixels;
		int height = context.getResources().getDisplayMetrics().heightPixels;

		// Math.max makes 1080 a lower bound, not a cap: a 720x1280 screen gives 1080, while a
		// 1440x2560 screen gives 1440.
		return Math.max(Math.min(width, height), 1080);
	}

	public int getClampedLongSide(Context context) {
		int width = context.getResources().getDisplayMetrics().widthPixels;
		int height = context.getResources().getDisplayMetrics().heightPixels;

		return Math.max(Math.max(width, height), 1920);
	}

	public int getSizeOverride() {
		return sizeOverride;
	}

	public SizeTier getSizeTier() {
		return sizeTier;
	}

	public void setSizeOverride(int sizeOverride) {
		this.sizeOverride = sizeOverride;
	}

	public void setSizeTier(SizeTier sizeTier) {
		this.sizeTier = sizeTier;
	}
}
