/*
 * Builds and shows a dialog on top of an activity: a half-dark outer panel, a dark inner panel
 * with a title, a web view showing an address or markup, an optional Show Again check box, an OK
 * button and, for frequent players who have not rated, a rate button. _initialize creates and lays
 * out the views. In modal mode it then spins DoEvents until _button_click sets _okclicked, and
 * _hide reads the check box and removes the panels. A stored setting named by the caller, read and
 * written through statemanager, records whether the dialog may appear again, so an unchecked box
 * makes later calls return early.
 */
package raldadex.shuffle;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dialogwebview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Event method table, static so the first instance loads it and every later instance reuses
     * it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on first use, then resets every field to its default through
     * _class_globals, called by reflection in shell mode and through the class_globals event
     * otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.shuffle.dialogwebview");
    if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
			htSubs = ba.htSubs;
		}
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", raldadex.shuffle.dialogwebview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _okbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ratebtn = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _showagaincheck = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _backpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _frontpnl = null;
/**
 * Check box state captured when the dialog closes; false makes _button_click store the setting as
 * false.
 */
public boolean _showagainresult = false;
public boolean _modal = false;
public boolean _visible = false;
public anywheresoftware.b4a.objects.IntentWrapper _rateintent = null;
/**
 * Set by a button click; the modal loop at the end of _initialize polls it to know when to return.
 */
public boolean _okclicked = false;
/**
 * Setting key from _initialize, kept so _button_click can save the Show Again choice under the
 * same name.
 */
public String _settingstring = "";
public raldadex.shuffle.main _main = null;
public raldadex.shuffle.db _db = null;
public raldadex.shuffle.listfuncs _listfuncs = null;
public raldadex.shuffle.statemanager _statemanager = null;
public raldadex.shuffle.sounds _sounds = null;
public raldadex.shuffle.misc _misc = null;
public raldadex.shuffle.starter _starter = null;
public String  _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender tells which button fired; both buttons share the Button event prefix and differ only by
// tag, Positive or Rate.
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_okclicked = __c.True;
// _hide runs first so _showagainresult holds the current check box state before it is tested
// below.
_hide();
 // Remember that the user no longer wants to see this dialog.
if (_showagainresult==__c.False) { 
_statemanager._setsetting(ba,_settingstring,BA.ObjectToString(__c.False));
_statemanager._savesettings(ba);
 };
 // The rate button opens the store page of the matching marketplace.
if ((_b.getTag()).equals((Object)("Rate"))) { 
// Storing rated as yes keeps the rate button out of later dialogs, since _initialize adds it only
// while rated is no.
_statemanager._setsetting(ba,"rated","yes");
_statemanager._savesettings(ba);
switch (BA.switchObjectToInt(_db._marketplace,"Amazon","Google")) {
case 0: {
_rateintent.Initialize("android.intent.action.VIEW","http://www.amazon.com/gp/mas/dl/android?p=raldadex.mindgames");
 break; }
case 1: {
_rateintent.Initialize("android.intent.action.VIEW","market://details?id=raldadex.mindgames");
 break; }
}
;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_rateintent.getObject()));
 };
return "";
}
public String  _class_globals() throws Exception{
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_okbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_ratebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_showagaincheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_backpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_frontpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_showagainresult = false;
_modal = false;
_visible = false;
_rateintent = new anywheresoftware.b4a.objects.IntentWrapper();
_okclicked = false;
_settingstring = "";
return "";
}
/**
 * Copies the check box into _showagainresult, then removes the outer panel, which takes every
 * child view with it, and marks the dialog hidden.
 */
public String  _hide() throws Exception{
_showagainresult = _showagaincheck.getChecked();
_backpnl.RemoveView();
_visible = __c.False;
return "";
}
/**
 * content is an address when ishtml is false and markup when true; showagainvisibility decides
 * whether the check box is added; setting names the stored flag. With ismodal true the call blocks
 * until a button is pressed.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _content,String _title,boolean _showagainchecked,String _oktext,boolean _ismodal,boolean _ishtml,boolean _showagainvisibility,String _setting) throws Exception{
// A second call while this instance is shown returns without building the views again. It comes
// before innerInitialize, which resets the globals, _visible among them.
if (_visible) { 
if (true) return "";
 };
innerInitialize(_ba);
String _showagainstring = "";
String _rated = "";
String _loadcount = "";
anywheresoftware.b4a.keywords.LayoutValues _rl = null;
 // The setting holds whether this dialog should still be shown.
_showagainstring = _statemanager._getsetting2(ba,_setting,BA.ObjectToString(__c.True));
// A stored false means Show Again was unchecked earlier, so nothing is built; a missing setting
// defaults to true and the dialog shows.
if ((_showagainstring).equals(BA.ObjectToString(__c.False))) { 
if (true) return "";};
_settingstring = _setting;
_modal = _ismodal;
_backpnl.Initialize(ba,"");
// Alpha 135 of 255 gives a half transparent black frame around the inner panel.
_backpnl.setColor(__c.Colors.ARGB(((int)(135)),((int)(0)),((int)(0)),((int)(0))));
_frontpnl.Initialize(ba,"");
_frontpnl.setColor(__c.Colors.DarkGray);
_titlelabel.Initialize(ba,"");
_titlelabel.setText((Object)(_title));
_titlelabel.setTextSize((float)(14));
_titlelabel.setTypeface(__c.Typeface.DEFAULT_BOLD);
_titlelabel.setTextColor(__c.Colors.White);
_titlelabel.setGravity(__c.Gravity.CENTER_HORIZONTAL);
_okbtn.Initialize(ba,"Button");
_okbtn.setText((Object)(_oktext));
_okbtn.setTag((Object)("Positive"));
_ratebtn.Initialize(ba,"Button");
_ratebtn.setText((Object)("Rate"));
_ratebtn.setTag((Object)("Rate"));
_showagaincheck.Initialize(ba,"");
_showagaincheck.setText((Object)("Show Again"));
_showagaincheck.setChecked(_showagainchecked);
_showagaincheck.setTextColor(__c.Colors.White);
_webview1.Initialize(ba,"");
// The outer panel leaves 15dip at the left and top and is 30dip narrower and 80dip shorter than
// the screen; the inner panel sits 5dip inside it, and the children below are placed from the
// inner panel's width W and height H.
_activity.AddView((android.view.View)(_backpnl.getObject()),__c.DipToCurrent((int)(15)),__c.DipToCurrent((int)(15)),(int)(__c.PerXToCurrent((float)(100),ba)-__c.DipToCurrent((int)(30))),(int)(__c.PerYToCurrent((float)(100),ba)-__c.DipToCurrent((int)(80))));
_backpnl.AddView((android.view.View)(_frontpnl.getObject()),__c.DipToCurrent((int)(5)),__c.DipToCurrent((int)(5)),(int)(_backpnl.getWidth()-__c.DipToCurrent((int)(10))),(int)(_backpnl.getHeight()-__c.DipToCurrent((int)(10))));
_frontpnl.AddView((android.view.View)(_titlelabel.getObject()),__c.DipToCurrent((int)(10)),__c.DipToCurrent((int)(10)),(int)(_frontpnl.getWidth()-__c.DipToCurrent((int)(20))),__c.DipToCurrent((int)(30)));
// The web view runs from 45dip to H-90, height H-135; with H=400 it spans 45 to 310, leaving 310
// to 340 for the check box and 350 to 390 for the buttons.
_frontpnl.AddView((android.view.View)(_webview1.getObject()),__c.DipToCurrent((int)(10)),__c.DipToCurrent((int)(45)),(int)(_frontpnl.getWidth()-__c.DipToCurrent((int)(20))),(int)(_frontpnl.getHeight()-__c.DipToCurrent((int)(135))));
if (_showagainvisibility==__c.True) { 
_frontpnl.AddView((android.view.View)(_showagaincheck.getObject()),__c.DipToCurrent((int)(10)),(int)(_frontpnl.getHeight()-__c.DipToCurrent((int)(90))),(int)(_frontpnl.getWidth()-__c.DipToCurrent((int)(20))),__c.DipToCurrent((int)(30)));
 }else {
 // Without the check box the web view takes its space.
_webview1.setHeight((int)(_frontpnl.getHeight()-__c.DipToCurrent((int)(105))));
 };
// The OK button fills the right half: left W/2+5 and width W/2-20, so with W=300 it spans 155 to
// 285.
_frontpnl.AddView((android.view.View)(_okbtn.getObject()),(int) (_frontpnl.getWidth()/(double)2+__c.DipToCurrent((int)(5))),(int)(_frontpnl.getHeight()-__c.DipToCurrent((int)(50))),(int) (_frontpnl.getWidth()-__c.DipToCurrent((int)(20))-_frontpnl.getWidth()/(double)2),__c.DipToCurrent((int)(40)));
_rated = _statemanager._getsetting2(ba,"rated","no");
// The play count is stored as text and parsed as a double below; the default 0 keeps a fresh
// install under the threshold.
_loadcount = _statemanager._getsetting2(ba,"playcount",BA.NumberToString(0));
_rl = new anywheresoftware.b4a.keywords.LayoutValues();
_rl = __c.GetDeviceLayoutValues(ba);
 // Offer the rate button only to frequent users who have not rated yet.
if ((double)(Double.parseDouble(_loadcount))>20 && (_rated).equals("no")) { 
// The rate button spans 10 to W/2+5, meeting the OK button's left edge; with a play count of 21
// and rated still no it appears.
_frontpnl.AddView((android.view.View)(_ratebtn.getObject()),__c.DipToCurrent((int)(10)),(int)(_frontpnl.getHeight()-__c.DipToCurrent((int)(50))),(int) (_frontpnl.getWidth()/(double)2-__c.DipToCurrent((int)(5))),__c.DipToCurrent((int)(40)));
 };
// ishtml false loads content as an address, true renders it as markup.
if (_ishtml==__c.False) { 
_webview1.LoadUrl(_content);
 }else {
_webview1.LoadHtml(_content);
 };
_visible = __c.True;
// Cleared here so the modal loop below waits for a click on this showing.
_okclicked = __c.False;
if (_modal) { 
 // Keep processing events until a button click closes the dialog.
while (_okclicked==__c.False) {
__c.DoEvents();
 }
;
_showagainresult = _showagaincheck.getChecked();
_hide();
 };
return "";
}
    /**
     * Stores the sender in BA.senderHolder, then answers SubNotFound for every sub name.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
