// Plain stand-in for the ad network's Android SDK (a service that is not rebuilt here): it lets the ad wrappers run.
package com.amazon.device.ads;

/** An ad: a banner layout or an interstitial. */
public interface Ad {
}
