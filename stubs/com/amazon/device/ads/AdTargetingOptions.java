// Plain stand-in for the ad network's Android SDK (a service that is not rebuilt here): it lets the ad wrappers run.
package com.amazon.device.ads;

import java.util.HashMap;

public class AdTargetingOptions {
	private final HashMap<String, String> advanced = new HashMap<String, String>();

	public boolean containsAdvancedOption(String key) {
		return advanced.containsKey(key);
	}

	public String getAdvancedOption(String key) {
		return advanced.get(key);
	}

	public AdTargetingOptions setAdvancedOption(String key, String value) {
		advanced.put(key, value);
		return this;
	}
}
