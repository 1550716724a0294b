package ellaLio;

import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;

@BA.Author("Sample Author")
@BA.ShortName("ellaLio")
@BA.Version(1.0f)
@BA.ActivityObject
public class ellaLio_2 extends ViewWrapper<AdLayout>{
    private BA ba;
    private String eventName;
    /**
     * The listener reads ba and eventName only when a callback fires. Initialize sets both before
     * any ad is loaded.
     */
    AdListener listener = new AdEventListener();
    /**
     * Initializes the object.
     * Allowed event methods:
     * <code>
     * Sub EventName_AdLoaded ()
     * Sub EventName_AdFailedToLoad(Reason as String)
     * Sub EventName_AdDismissed ()
     * Sub EventName_AdExpanded ()
     * Sub EventName_AdCollapsed ()
     * </code>
     */
    public void Initialize(final BA ba, String EventName, String AppKey) {
        // The ad view is always created at the fixed 320x50 size.
        this.setObject(new AdLayout(ba.activity, AdSize.SIZE_320x50));
        this.ba = ba;
        // Event sub names are built and checked in lower case, so the prefix is lowered once here.
        this.eventName = EventName.toLowerCase(BA.cul);
        this.getObject().setListener(listener);
        // A failure to set the key is only logged; Initialize still completes.
        this.setAppKey(AppKey);
    }

    /**
     * Enables Amazon Ads logging
     */
    public void EnableLogging(boolean enable){
        AdRegistration.enableLogging(enable);
    }

    /**
     * Enables Amazon Ads testing
     */
    public void EnableTesting(boolean enable){
        AdRegistration.enableTesting(enable);
    }

    /**
     * Sets the App key
     */
    public void setAppKey(String AppKey){
        try {
            AdRegistration.setAppKey(AppKey);
        } catch (Exception e) {
            Log.e("B4A", "Exception thrown: " + e.toString());
        }
    }

    /**
     * Loads an AD
     */
    public void LoadAd(){
        // Each load passes a fresh, empty set of targeting options.
        this.getObject().loadAd(new AdTargetingOptions());
    }

    /**
     * Destroys the AD
     */
    public void Destroy(){
        this.getObject().destroy();
    }

    /**
     * Returns true if an AD is loading, false else.
     */
    public boolean isAdLoading(){
        return this.getObject().isAdLoading();
    }

    class AdEventListener implements AdListener{

        @Override
        public void onAdLoaded(Ad ad, AdProperties adProperties) {
            // The event is raised only if the matching sub exists. A missing handler is silently
            // skipped.
            if(ba.subExists(eventName + "_adloaded")) {
                // The sender passed is the listener instance, not this wrapper.
                ba.raiseEvent(this, eventName + "_adloaded");
            }
        }

        @Override
        public void onAdFailedToLoad(Ad ad, AdError adError) {
            if(ba.subExists(eventName + "_adfailedtoload")) {
                // The error message becomes the Reason argument.
                ba.raiseEvent(this, eventName + "_adfailedtoload", adError.getMessage());
            }
        }

        public void onAdExpanded(AdLayout ad) {
            if(ba.subExists(eventName + "_adexpanded")) {
                ba.raiseEvent(this, eventName + "_adexpanded");
            }
        }

        /**
         * This is the interface callback for expansion, which the SDK calls on the ad layout.
         */
        @Override
        public void onAdExpanded(Ad ad) {
            onAdExpanded((AdLayout) ad);
        }

        public void onAdCollapsed(AdLayout ad) {
            if(ba.subExists(eventName + "_adcollapsed")) {
                ba.raiseEvent(this, eventName + "_adcollapsed");
            }
        }

        /**
         * This is the interface callback for collapse, which the SDK calls on the ad layout.
         */
        @Override
        public void onAdCollapsed(Ad ad) {
            onAdCollapsed((AdLayout) ad);
        }

        @Override
        public void onAdDismissed(Ad ad) {
            if(ba.subExists(eventName + "_addismissed")) {
                ba.raiseEvent(this, eventName + "_addismissed");
            }
        }
    }
}
