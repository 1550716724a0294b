/*
 * Bridges one Amazon interstitial ad to B4A code. Initialize sets the AdRegistration app key,
 * testing and logging flags, creates the ad on the BA's host activity rather than on this Activity
 * instance, and registers this object as its listener. loadAd and showAd simply forward to that
 * ad. The ad's callbacks come back here and become B4A events named from the lower-cased prefix:
 * prefix_adloaded, prefix_adfailedtoload with the error message, and prefix_addismissed.
 */
package raldadex.amazoninterstitial;

import android.app.Activity;
import android.util.Log;

import anywheresoftware.b4a.BA;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;

//this is the object you application refers to
@BA.Author("Sample Developer")
@BA.ShortName("AmazonInterstitial")
@BA.Version(1.0f)
@BA.ActivityObject
public class LoadNextLevel extends Activity implements AdListener {
    private InterstitialAd interstitialAd;
    private BA ba;
    private String eventName;
	
    /**
     * Must run before loadAd or showAd, since both dereference interstitialAd, which stays null
     * until it is assigned here.
     */
    public void Initialize(
        final BA b4a, 
        String EventName, 
        String AppKey,
        Boolean testingMode,
        Boolean loggingEnabled)
    {
        ba = b4a;
        // Event sub names are checked and raised in lower case.
        eventName = EventName.toLowerCase(BA.cul);
		AdRegistration.setAppKey(AppKey);
		AdRegistration.enableTesting(testingMode);
		AdRegistration.enableLogging(loggingEnabled);
		Log.i("B4A", "---- 1 ----");
        interstitialAd = new InterstitialAd(ba.activity);
		Log.i("B4A", "---- 2 ----");
        interstitialAd.setListener(this);
		Log.i("B4A", "---- 3 ----");
		Log.i("B4A", "---- 4 ----");
    }
	
	
	/**
	 * Changes the same static AdRegistration flag that Initialize set, so it applies beyond this
	 * wrapper's own ad.
	 */
	public void EnableLogging(boolean enable) {
		AdRegistration.enableLogging(enable);
	}

    
    public void loadAd() {
        interstitialAd.loadAd();
    }
    
    public void showAd() {
        interstitialAd.showAd();
    }    
    
    @Override
    public void onAdLoaded(Ad ad, AdProperties adProperties) { 
		Log.i("B4A", "---- In onAdLoaded ----");		
        if(ad == interstitialAd){
            // An event is raised only if the B4A code defines the sub, e.g. EventName "Ad1" needs
            // Sub Ad1_AdLoaded; otherwise the callback only logs.
            if(ba.subExists(eventName + "_adloaded")){
                ba.raiseEvent(this, eventName + "_adloaded");
            }
        }
    }

    /**
     * Unlike onAdLoaded, this does not compare ad with interstitialAd; the error message is passed
     * as the event's only argument.
     */
    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
		Log.i("B4A", "---- In onAdFailedToLoad ----" + error.getMessage());
        if(ba.subExists(eventName + "_adfailedtoload")) {
            ba.raiseEvent(this, eventName + "_adfailedtoload", error.getMessage().toString());
        }
    }
    @Override
    public void onAdDismissed(Ad ad) {
		Log.i("B4A", "---- In onAdDismissed ----");
        if(ba.subExists(eventName + "_addismissed")){
            ba.raiseEvent(this, eventName + "_addismissed");
        }
    }    
    /**
     * These two callbacks raise no B4A event and do nothing.
     */
    @Override
    public void onAdCollapsed(Ad ad) {
    }
    @Override
    public void onAdExpanded(Ad ad) {
    }
}
