package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's AdView: the ad service is not rebuilt here. The view takes the
 * banner's size, and loadAd shows a plain solid placeholder where the ad would be.
 */
public class AdView extends View {

	private final AdSize size;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
	}

	public void loadAd(AdRequest request) {
		// No ad server here: a grey block stands in the banner's place
		setBackgroundColor(Color.LTGRAY);
	}

	public void destroy() {
		// No ad is loading here, so there is nothing to release
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (size.width * density), widthMeasureSpec),
				resolveSize((int) (size.height * density), heightMeasureSpec));
	}
}
