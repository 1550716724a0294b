// Stand-in for the Basic-for-Android runtime's WebView: a page that finishes raises prefix_pagefinished(url),
// a link raises prefix_overrideurl(url), whose True keeps the link from loading.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	public void Initialize(final BA ba, final String eventName) {
		WebView wv = new WebView(ba.context);
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, eventName + "_pagefinished", url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return Boolean.TRUE.equals(ba.raiseEvent(view, eventName + "_overrideurl", url));
			}
		});
		init(ba, wv, eventName);
	}

	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF8", null);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
