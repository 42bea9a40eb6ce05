// Stand-in for Google Mobile Ads' banner view (an ad service that can't be had here): a plain
// view that keeps the banner's place, a plain grey strip, and never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFF546E7A);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFF546E7A);
	}

	public void loadAd(AdRequest request) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
