// Plain stand-in for the ad network's Android SDK (a service that is not rebuilt here): it lets the ad wrappers run.
package com.amazon.device.ads;

/** What the network says of an ad that loaded. */
public class AdProperties {
}
