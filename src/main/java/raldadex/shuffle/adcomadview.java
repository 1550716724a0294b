/*
 * Shows a refreshing web-page ad inside a B4A panel and reports the outcome to a calling activity.
 * _initialize places a WebView in the panel, sized by whether the given HTML equals the banner
 * page, and _loadad loads that HTML and arms a 20-second timeout. A finished page cancels the
 * timeout, calls prefix_AdLoaded and starts a refresh timer that clears the cache and loads again.
 * If the timeout fires first, prefix_FailedToLoad is called instead. A followed link stops
 * refreshing and opens the browser, and _removeview stops both timers and detaches the view.
 */
package raldadex.shuffle;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class adcomadview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is built by reflection once and shared by every instance.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only on the first call for this instance, but always reruns class_globals,
     * which resets every field; that is why _initialize calls this before storing its arguments.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.shuffle.adcomadview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", raldadex.shuffle.adcomadview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.WebViewWrapper _adcomwebview = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wve = null;
public String _sizebanner = "";
public String _sizebig = "";
public anywheresoftware.b4a.objects.PanelWrapper _parent = null;
public Object _callingactivity = null;
public anywheresoftware.b4a.objects.Timer _adtimer = null;
public anywheresoftware.b4a.objects.Timer _loadtimeout = null;
public String _size = "";
public int _refreshseconds = 0;
public int _xstart = 0;
public int _ystart = 0;
public String _eprefix = "";
public raldadex.shuffle.main _main = null;
public raldadex.shuffle.db _db = null;
public raldadex.shuffle.listfuncs _listfuncs = null;
public raldadex.shuffle.statemanager _statemanager = null;
public raldadex.shuffle.sounds _sounds = null;
public raldadex.shuffle.misc _misc = null;
public raldadex.shuffle.starter _starter = null;
/**
 * The refresh timer is re-initialized on each finished page with refreshseconds*1000 ms, for
 * example 30 gives 30000. A failure while calling the activity's sub is recorded on ba rather than
 * thrown.
 */
public String  _adcomwebview_pagefinished(String _url) throws Exception{
_loadtimeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_adtimer.Initialize(ba,"adtimer",(long) (_refreshseconds*1000));
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
try {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callingactivity,_eprefix+"_AdLoaded");
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
 }
return "";
}
/**
 * A followed link stops the refresh cycle until a later page load finishes.
 */
public boolean  _adcomwebview_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Loading...",anywheresoftware.b4a.keywords.Common.False);
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_pi.OpenBrowser(_url));
// True keeps the link out of the small ad view, which would report it as a loaded ad.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Disabled before refreshing so it fires once per loaded page; pagefinished arms it again.
 */
public String  _adtimer_tick() throws Exception{
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_refreshad();
return "";
}
public String  _class_globals() throws Exception{
_adcomwebview = new anywheresoftware.b4a.objects.WebViewWrapper();
_wve = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
// These pages are passed back in as _adsize and compared by content in _initialize, where any
// other string gets the big layout.
_sizebanner = "<!DOCTYPE html><body style='background-color:#444444';  text-align:center;><center><script type='text/javascript'>var ACE_AR = {site: 'YOUR_BANNER_SITE_ID', size: '320050'};</script><script type='text/javascript' SRC='http://uac.advertising.com/wrapper/aceUAC.js'></script></center></body>";
_sizebig = "<!DOCTYPE html><body style='background-color:#444444' text-align:center;><center><script type='text/javascript'>var ACE_AR = {site: 'YOUR_BIG_SITE_ID', size: '300250'};</script><script type='text/javascript' SRC='http://uac.advertising.com/wrapper/aceUAC.js'></script></center></body>";
_parent = new anywheresoftware.b4a.objects.PanelWrapper();
_callingactivity = new Object();
_adtimer = new anywheresoftware.b4a.objects.Timer();
_loadtimeout = new anywheresoftware.b4a.objects.Timer();
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_loadtimeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_size = "";
_refreshseconds = 0;
_xstart = 0;
_ystart = 0;
_eprefix = "";
return "";
}
/**
 * _adsize is the HTML itself: it is kept in _size and later loaded by _loadad.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _container,Object _activity,String _prefix,int _seconds,String _adsize,int _left,int _top) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.keywords.Common.Log("initializing aol ad");
_parent = _container;
_callingactivity = _activity;
_refreshseconds = _seconds;
_eprefix = _prefix;
_size = _adsize;
_xstart = _left;
_ystart = _top;
_adcomwebview.Initialize(ba,"adcomWebview");
_adcomwebview.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Banner: 100% of the activity width plus 10dip, 70dip high; otherwise a fixed 315x270dip box.
// Both start 8dip left of _left, e.g. _left 20 at density 2 gives x = 20 - 16 = 4.
if ((_adsize).equals(_sizebanner)) { 
_parent.AddView((android.view.View)(_adcomwebview.getObject()),(int) (_xstart-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_ystart,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
anywheresoftware.b4a.keywords.Common.Log("small added to view"+_size);
anywheresoftware.b4a.keywords.Common.Log("ad size "+_adsize);
 }else {
_parent.AddView((android.view.View)(_adcomwebview.getObject()),(int) (_xstart-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_ystart,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (315)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270)));
anywheresoftware.b4a.keywords.Common.Log("big added to view"+_size);
anywheresoftware.b4a.keywords.Common.Log("ad size "+_adsize);
 };
_adcomwebview.BringToFront();
return "";
}
/**
 * The timeout is re-initialized on each load, so a refresh restarts the full 20000 ms window.
 */
public String  _loadad() throws Exception{
_adcomwebview.LoadHtml(_size);
_loadtimeout.Initialize(ba,"loadtimeout",(long) (20000));
_loadtimeout.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Disabled first so the failure is reported once per load.
 */
public String  _loadtimeout_tick() throws Exception{
_loadtimeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
try {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callingactivity,_eprefix+"_FailedToLoad");
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
 }
return "";
}
public String  _refreshad() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("refreshing ad");
_wve.clearCache((android.webkit.WebView)(_adcomwebview.getObject()),anywheresoftware.b4a.keywords.Common.True);
_loadad();
return "";
}
/**
 * Stops both timers before detaching so no later tick reloads or reports; a failure removing the
 * view is recorded on ba.
 */
public String  _removeview() throws Exception{
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_loadtimeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
try {
_adcomwebview.RemoveView();
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
 }
return "";
}

/**
 * Stores the sender and returns SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
