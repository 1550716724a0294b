// Plain stand-in for the ad network's Android SDK (a service that is not rebuilt here): it lets the ad wrappers run.
package com.amazon.device.ads;

/** The app's key and flags, for every ad of the app. */
public class AdRegistration {
	static String appKey;
	static boolean logging, testing;

	public static void setAppKey(String key) {
		appKey = key;
	}

	public static void enableLogging(boolean enable) {
		logging = enable;
	}

	public static void enableTesting(boolean enable) {
		testing = enable;
	}

	static boolean hasKey() {
		return appKey != null && appKey.length() > 0;
	}

	/** Answers a load on the main thread a moment later: loaded with a key, else an error. */
	static void answer(final Ad ad, final AdListener listener, final Runnable done) {
		new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				done.run();
				if (logging)
					android.util.Log.d("AmazonAds", "answer for " + ad + (testing ? " (test ad)" : ""));
				if (hasKey())
					listener.onAdLoaded(ad, new AdProperties());
				else
					listener.onAdFailedToLoad(ad, new AdError("No app key is registered."));
			}
		});
	}
}
