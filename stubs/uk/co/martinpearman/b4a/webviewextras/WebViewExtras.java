// Stand-in for the WebViewExtras library; only the cache clearing is used here.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.WebView;

public class WebViewExtras {
	/** True clears the disk files too. */
	public void clearCache(WebView webView, boolean includeDiskFiles) {
		webView.clearCache(includeDiskFiles);
	}
}
