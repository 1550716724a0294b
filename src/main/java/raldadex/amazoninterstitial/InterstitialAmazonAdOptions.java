package raldadex.amazoninterstitial;

import anywheresoftware.b4a.BA;

import com.amazon.device.ads.AdTargetingOptions;

@BA.ShortName("MwAzAdOptions") 
public class InterstitialAmazonAdOptions {
	
	 	/**
	 	 * Null until Initialize or setOptions runs, and every method below dereferences it, so
	 	 * calling one before Initialize throws.
	 	 */
	 	private AdTargetingOptions adOptions;
	 	
	 	 /**
	     * Initialize this object
	     */                    
	    public void Initialize() {
	        adOptions = new AdTargetingOptions();          
	    }
	    
	    /**
	     * Returns the wrapped object itself, so changes made through it show up in this wrapper.
	     */
	    public AdTargetingOptions getOptions() {
	        return adOptions;
	    }
	    
	    /**
	     * Replaces the wrapped object; later advanced options go to the new one and earlier ones
	     * stay with the old.
	     */
	    public void setOptions(AdTargetingOptions options) {
	        adOptions = options;
	    }
		
		 /**
	     * Returns true if the ad options object has an advanced option for this key.
	     *
	     * @param key The key of the advanced option.
	     * @return true if the ad options object has an advanced option for this key; false otherwise.
	     */
	    public boolean ContainsAdvancedOption(String key) {
	        return adOptions.containsAdvancedOption(key);
	    }
		
		/**
	     * Gets the advanced option for this key.
	     *
	     * @param key The key of the advanced option.
	     * @return The advanced option or null if it doesn't exist.
	     */
	    public String getAdvancedOption(String key) {
	        return adOptions.getAdvancedOption(key);
	    }
		
		/**
	     * Add an advanced option.
	     *
	     * @param key The key of the advanced option to add.
	     * @param value The value of the advanced option to add.
	     */
	    public void setAdvancedOption(String key, String value) {
	        adOptions.setAdvancedOption(key, value);
	    }
}
