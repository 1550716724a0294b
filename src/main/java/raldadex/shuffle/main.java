/*
 * Runs the home screen, and its shared statics, processBA and mostCurrent, are what the other
 * modules and the tests use to reach the live activity. onCreate makes a new BA, sets an empty
 * AbsoluteLayout as content, runs each module's _process_globals on the first creation in the
 * process, and then raises activity_create by name. That sub loads the newmain layout, fills the
 * score labels, builds the menu, the optional bottom banner and a reviewbugger. Pause and key
 * callbacks are passed on the same way, so each sub's name must match its event string.
 */
package raldadex.shuffle;

import anywheresoftware.b4a.BA;

/**
 * The main activity: the home screen with the player's solved count and total score, the menu and the
 * ad banner. Its subs are raised by name through processBA, whose target is the current activity.
 */
public class main extends android.app.Activity {
/**
 * Reassigned at the start of every onCreate, so the static subs below always work on the newest
 * instance's views.
 */
public static main mostCurrent;
/** Null until the first activity of the process is created. */
public static BA processBA;
public static anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
/**
 * A boolean kept as text; activity_create turns it back with ObjectToBoolean to decide whether the
 * banner is built.
 */
public static String _adsenabled = "";
public static int _sound = 0;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public anywheresoftware.b4a.objects.LabelWrapper _solved = null;
public anywheresoftware.b4a.objects.LabelWrapper _totalscore = null;
public anywheresoftware.b4a.objects.PanelWrapper _adpanel = null;
public raldadex.shuffle.modularmenu _menu = null;
public raldadex.shuffle.adcomadview _ad = null;
public raldadex.shuffle.reviewbugger _rb = null;
public raldadex.shuffle.dialogwebview _dwv = null;

@Override
@SuppressWarnings("deprecation")
protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
// Must be read before the next line replaces processBA; null means no activity of this process has
// been created yet, so the globals still need setting up.
boolean _firsttime = processBA == null;
processBA = new BA(this, this, "raldadex.shuffle.main");
processBA.loadHtSubs(main.class);
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
// An AbsoluteLayout lets AddView place views by left, top, width and height, as the banner panel
// below needs.
_activity.setObject(new android.widget.AbsoluteLayout(this));
setContentView(_activity.getObject());
// Module globals are set once per process; a recreated activity keeps their values.
if (_firsttime) {
try {
_process_globals();
db._process_globals();
listfuncs._process_globals();
misc._process_globals();
sounds._process_globals();
statemanager._process_globals();
} catch (Exception e) {
// Wrapped because onCreate cannot declare checked exceptions.
throw new RuntimeException(e);
}
}
// The first-time flag goes to activity_create as its only argument.
processBA.raiseEvent2(null, true, "activity_create", true, _firsttime);
}

@Override
protected void onPause() {
super.onPause();
// isFinishing() becomes the userclosed argument of activity_pause.
processBA.raiseEvent2(null, true, "activity_pause", true, isFinishing());
}

@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
// Only a Boolean TRUE consumes the key; false or null falls through to the default handling, so
// Back still works.
if (Boolean.TRUE.equals(processBA.raiseEvent(this, "activity_keypress", keyCode))) return true;
return super.onKeyDown(keyCode, event);
}

public static Class<?> getObject() {
return main.class;
}
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4a.http.HttpClientWrapper();
_adsenabled = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
_sound = (int) (1);
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
db._local_db_init(processBA);
 };
// The layout has to be loaded first, because _show_scores writes to the label fields that stay
// null without it.
mostCurrent._activity.LoadLayout("newmain",processBA);
sounds._play_intro_sound(processBA);
db._set_name(processBA,anywheresoftware.b4a.keywords.Common.True);
_show_scores();
mostCurrent._menu = new raldadex.shuffle.modularmenu();
// getObject() names main as the module whose subs the items call; each item's third argument plus
// "_click", such as ChangePlayer, matches a sub below.
mostCurrent._menu._initialize(processBA,(int) (6),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),mostCurrent._activity,getObject());
mostCurrent._menu._addmenuitem("Change Player",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),"ChangePlayer");
mostCurrent._menu._addmenuitem("Score History",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),"ScoreHistory");
mostCurrent._menu._addmenuitem("Rate",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),"Rate");
mostCurrent._menu._addmenuitem("More Apps",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),"MoreApps");
if (BA.ObjectToBoolean(_adsenabled)) { 
mostCurrent._adpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._adpanel.Initialize(processBA,"");
// The strip spans the full width and is 70 dip high, its top 70 dip above the bottom; on an 800 px
// tall screen at density 1 its top is at 730.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adpanel.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),processBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),processBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._ad = new raldadex.shuffle.adcomadview();
// Class_Globals fills in the banner page, which Initialize compares its page with.
mostCurrent._ad._class_globals();
// The "ad" prefix routes the banner's events to _ad_adloaded and _ad_failedtoload below.
mostCurrent._ad._initialize(processBA,mostCurrent._adpanel,getObject(),"ad",(int) (30),mostCurrent._ad._sizebanner,(int) (0),(int) (0));
mostCurrent._ad._loadad();
 };
mostCurrent._rb = new raldadex.shuffle.reviewbugger();
mostCurrent._rb._initialize(processBA,"Shuffle",(int) (5),(int) (3));
return "";
}
// The settings are written when the activity leaves the screen, so they outlive a restart.
public static String  _activity_pause(boolean _userclosed) throws Exception{
statemanager._savesettings(processBA);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The menu key toggles the menu and is consumed so the system does not act on it too.
if (_keycode==android.view.KeyEvent.KEYCODE_MENU) { 
mostCurrent._menu._keymenupress();
return anywheresoftware.b4a.keywords.Common.True;
 };
// Every other key returns False, which lets onKeyDown fall through.
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _show_scores() throws Exception{
db._get_scores(processBA);
// db._get_scores runs first, then both labels are rebuilt from db._totals; a solved count of 3
// shows "Solved: 3".
mostCurrent._solved.setText((Object)("Solved: "+BA.NumberToString(db._totals.solved)));
mostCurrent._totalscore.setText((Object)("Score: "+BA.NumberToString(db._totals.total)));
return "";
}
public static String  _imgmenu_click() throws Exception{
mostCurrent._menu._keymenupress();
return "";
}
public static String  _changeplayer_click() throws Exception{
db._set_name(processBA,anywheresoftware.b4a.keywords.Common.False);
// The labels are refreshed so they match the player chosen just now.
_show_scores();
return "";
}
public static String  _scorehistory_click() throws Exception{
mostCurrent._dwv = new raldadex.shuffle.dialogwebview();
// The last argument names the setting under which the dialog records its show-again choice.
mostCurrent._dwv._initialize(processBA,mostCurrent._activity,misc._ts_html(processBA,"Shuffle"),"Score History",anywheresoftware.b4a.keywords.Common.True,"OK",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"showscorehistory");
return "";
}
public static String  _rate_click() throws Exception{
misc._rateapp(processBA);
return "";
}
public static String  _moreapps_click() throws Exception{
misc._moreapps(processBA);
return "";
}
public static String  _ad_adloaded() throws Exception{
// Only logged; AdsTest counts these exact lines.
anywheresoftware.b4a.keywords.Common.Log("ad loaded");
return "";
}
public static String  _ad_failedtoload() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ad failed to load");
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponseWrapper _response,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("online scores "+BA.NumberToString(_taskid)+": "+_response.GetString("UTF8"));
// The body is read as UTF-8 before the response is released.
_response.Release();
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponseWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("online scores "+BA.NumberToString(_taskid)+" failed: "+_reason);
// The response can be null on an error, so release is guarded.
if (_response != null) { 
_response.Release();
 };
return "";
}
}
