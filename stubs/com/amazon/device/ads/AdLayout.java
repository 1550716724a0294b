// Plain stand-in for the ad network's Android SDK (a service that is not rebuilt here): it lets the ad wrappers run.
package com.amazon.device.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/** A banner ad's view: shows nothing; a load is answered through the listener. */
public class AdLayout extends FrameLayout implements Ad {
	private AdListener listener;
	private boolean loading;

	public AdLayout(Activity activity, AdSize size) {
		super(activity);
		setMinimumWidth(size.width);
		setMinimumHeight(size.height);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean loadAd(AdTargetingOptions options) {
		loading = true;
		AdRegistration.answer(this, listener, new Runnable() {
			@Override
			public void run() {
				loading = false;
			}
		});
		return true;
	}

	public boolean isAdLoading() {
		return loading;
	}

	public void destroy() {
		listener = null;
		removeAllViews();
	}
}
