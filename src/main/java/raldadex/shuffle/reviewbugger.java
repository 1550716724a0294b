/*
 * Counts app launches in persistent settings and, once enough launches have occurred, asks the
 * user for feedback and a store rating through modal dialogs. _initialize loads playcount and
 * rateshown, increments and stores the count, and opens the dialog flow only if today differs from
 * the last prompt date, rated is still "no", playcount exceeds minplays and rateaskcount is below
 * maxasks. A positive answer to the feedback question is stored as love=yes, so later sessions
 * skip straight to the rating prompt. _reset restores every key the flow reads to its starting
 * value.
 */
package raldadex.shuffle;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class reviewbugger extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; it is filled from the first instance's class via
     * loadHtSubs and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so repeated initialization reruns only the
        // globals reset below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.shuffle.reviewbugger");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs _class_globals, which zeroes playcount and rateshown before _initialize
        // reloads them from settings.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", raldadex.shuffle.reviewbugger.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _playcount = 0;
public String _rateshown = "";
public raldadex.shuffle.main _main = null;
public raldadex.shuffle.db _db = null;
public raldadex.shuffle.listfuncs _listfuncs = null;
public raldadex.shuffle.statemanager _statemanager = null;
public raldadex.shuffle.sounds _sounds = null;
public raldadex.shuffle.misc _misc = null;
public raldadex.shuffle.starter _starter = null;
public String  _class_globals() throws Exception{
_playcount = 0;
_rateshown = "";
return "";
}
public String _initialize(anywheresoftware.b4a.BA _ba,String _appname,int _minplays,int _maxasks) throws Exception{
innerInitialize(_ba);
// Settings hold strings, so the count is parsed as a double and truncated; a missing key yields 0.
_playcount = (int)(Double.parseDouble(_statemanager._getsetting2(getActivityBA(),"playcount",BA.NumberToString(0))));
_rateshown = _statemanager._getsetting2(getActivityBA(),"rateshown","0");
// Example: a stored "5" becomes 6, and with minplays 5 the check 6 > 5 lets the prompt proceed.
_playcount = (int) (_playcount+1);
_statemanager._setsetting(getActivityBA(),"playcount",BA.NumberToString(_playcount));
anywheresoftware.b4a.keywords.Common.Log("playcount "+BA.NumberToString(_playcount));
anywheresoftware.b4a.keywords.Common.Log("rated "+_statemanager._getsetting2(getActivityBA(),"rated","no"));
anywheresoftware.b4a.keywords.Common.Log("rateshown "+_rateshown);
 // Ask at most once a day, only while unrated, after enough plays and below the ask limit
if ((anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).equals(_rateshown) == false && _statemanager._getsetting2(getActivityBA(),"rated","no").equals("no") && _playcount>_minplays && Double.parseDouble(_statemanager._getsetting2(getActivityBA(),"rateaskcount",BA.NumberToString(0)))<_maxasks) { 
// The ask counter and today's date are stored and saved before any dialog opens, so a prompt
// counts toward maxasks even if it is dismissed.
_statemanager._setsetting(getActivityBA(),"rateaskcount",BA.NumberToString((int)(Double.parseDouble(_statemanager._getsetting2(getActivityBA(),"rateaskcount",BA.NumberToString(0)))+1)));
_statemanager._setsetting(getActivityBA(),"rateshown",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_rateshown = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_statemanager._savesettings(getActivityBA());
String _result = "";
if ((_statemanager._getsetting2(getActivityBA(),"love","")).equals("")) { 
// This dialog has no cancel button, so only POSITIVE (Yes) or NEGATIVE (No) is expected.
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2("Have you enjoyed your experience with "+_appname+" so far?","Feedback","Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),getActivityBA()));
 }else {
 // The feedback question was already answered positively, go straight to the rating prompt
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE);
 };
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
// _result is overwritten with the rating prompt's answer: Rate gives POSITIVE, Don't Ask Again
// gives CANCEL and Later gives NEGATIVE. Later matches none of the checks below, so rated stays
// "no" and the user can be asked again on a later day.
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2("We hope you can take a moment to support the development of "+_appname+" by providing a rating in the store. Would you like to rate "+_appname+" now?",_appname+" Rating","Rate","Don't Ask Again","Later",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),getActivityBA()));
_statemanager._setsetting(getActivityBA(),"love","yes");
_statemanager._savesettings(getActivityBA());
 }else if((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE))) { 
// Only a No to the feedback question reaches here, because this else-if tests the first answer,
// not the rating prompt's.
_statemanager._setsetting(getActivityBA(),"rated","declined");
_statemanager._savesettings(getActivityBA());
anywheresoftware.b4a.keywords.Common.Msgbox("Thank you","Thank you for your feedback.",getActivityBA());
 };
// At this point _result holds the rating prompt's answer whenever that prompt was shown.
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
_statemanager._setsetting(getActivityBA(),"rated","yes");
_misc._rateapp(getActivityBA());
 };
 // "Don't Ask Again" is the cancel button of the rating prompt
if ((_result).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL))) { 
_statemanager._setsetting(getActivityBA(),"rated","declined");
_statemanager._savesettings(getActivityBA());
 };
 };
return "";
}
public String  _reset() throws Exception{
// "0" never equals a formatted date, so the once-a-day check passes again after a reset.
_statemanager._setsetting(getActivityBA(),"rateshown","0");
_statemanager._setsetting(getActivityBA(),"playcount",BA.NumberToString(0));
_statemanager._setsetting(getActivityBA(),"love","");
_statemanager._setsetting(getActivityBA(),"rateaskcount",BA.NumberToString(0));
_statemanager._setsetting(getActivityBA(),"rated","no");
return "";
}
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
