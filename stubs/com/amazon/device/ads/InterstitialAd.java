// Plain stand-in for the ad network's Android SDK (a service that is not rebuilt here): it lets the ad wrappers run.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad: once loaded it can be shown, and it is dismissed a moment later. */
public class InterstitialAd implements Ad {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Activity activity) {
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean loadAd() {
		loaded = false;
		AdRegistration.answer(this, listener, new Runnable() {
			@Override
			public void run() {
				loaded = AdRegistration.hasKey();
			}
		});
		return true;
	}

	/** False when no ad has loaded; a shown ad can be shown once. */
	public boolean showAd() {
		if (!loaded)
			return false;
		loaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdDismissed(InterstitialAd.this);
			}
		});
		return true;
	}
}
