// Plain stand-in for the ad network's Android SDK (a service that is not rebuilt here): it lets the ad wrappers run.
package com.amazon.device.ads;

/** Why an ad did not load. */
public class AdError {
	private final String message;

	AdError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
