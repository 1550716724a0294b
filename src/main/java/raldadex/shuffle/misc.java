/*
 * Static helpers that open store pages and fill HTML templates from the assets. Each store link
 * picks its address by testing db._marketplace against the same two names and starts a VIEW intent
 * with it; _rateapp hands over to _proapp when main._adsenabled is the text of false. _replacevar
 * and _ts_html read an asset template, substitute values into it, and record any exception on the
 * process BA instead of throwing it.
 */
package raldadex.shuffle;

import anywheresoftware.b4a.BA;

public class misc {
	private static misc mostCurrent = new misc();
    public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public raldadex.shuffle.db _db = null;
public raldadex.shuffle.listfuncs _listfuncs = null;
public raldadex.shuffle.statemanager _statemanager = null;
public raldadex.shuffle.sounds _sounds = null;
public raldadex.shuffle.starter _starter = null;
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
public static String  _process_globals() throws Exception{
return "";
}
public static String  _moreapps(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _amark = null;
String _amarketplace = "";
_amark = new anywheresoftware.b4a.objects.IntentWrapper();
_amarketplace = "";
// A marketplace matching neither name leaves the address empty, and the intent is still started
// with it.
switch (BA.switchObjectToInt(mostCurrent._db._marketplace,"Amazon","Google")) {
case 0: {
_amarketplace = "amzn://apps/android?s=Sample Apps LLC";
 break; }
case 1: {
_amarketplace = "market://search?q=pub:Sample Apps LLC";
 break; }
}
;
_amark.Initialize("android.intent.action.VIEW",_amarketplace);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_amark.getObject()));
return "";
}
public static String  _proapp(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _prointent = null;
String _proapp = "";
if (BA.ObjectToBoolean(main._adsenabled)) { 
 }else {
 };
_proapp = "";
_prointent = new anywheresoftware.b4a.objects.IntentWrapper();
switch (BA.switchObjectToInt(mostCurrent._db._marketplace,"Amazon","Google")) {
case 0: {
_proapp = "amzn://apps/android?p=raldadex.mindgamespro";
 break; }
case 1: {
_proapp = "market://details?id=raldadex.mindgamespro";
 break; }
}
;
_prointent.Initialize("android.intent.action.VIEW",_proapp);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_prointent.getObject()));
return "";
}
public static String  _rateapp(anywheresoftware.b4a.BA _ba) throws Exception{
String _marketplace = "";
anywheresoftware.b4a.objects.IntentWrapper _shareintent = null;
 // Without ads this is the pro version, so the pro app's page is opened instead.
if ((main._adsenabled).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) { 
_proapp(_ba);
if (true) return "";};
_marketplace = "";
_shareintent = new anywheresoftware.b4a.objects.IntentWrapper();
switch (BA.switchObjectToInt(mostCurrent._db._marketplace,"Amazon","Google")) {
case 0: {
_marketplace = "amzn://apps/android?p=raldadex.shuffle";
 break; }
case 1: {
_marketplace = "market://details?id=raldadex.shuffle";
 break; }
}
;
_shareintent.Initialize("android.intent.action.VIEW",_marketplace);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_shareintent.getObject()));
return "";
}
 // Reads an asset file and replaces every key of the map with its value.
public static String  _replacevar(anywheresoftware.b4a.BA _ba,String _filename,anywheresoftware.b4a.objects.collections.Map _vars) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _fl = null;
String _input = "";
int _i = 0;
_fl = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_input = "";
try { _fl.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename).getObject()));
_input = _fl.ReadAll();
{
final int step5 = 1;
final int limit5 = (int) (_vars.getSize()-1);
_i = (int) (0) ;
// Replacements run in map order on the text as it changes, so a value can hold a later key: with
// *A to x*B and then *B to y, the text *A becomes x*B and then xy.
for (;_i <= limit5 ;_i = _i + step5 ) {
_input = _input.replace(BA.ObjectToString(_vars.GetKeyAt(_i)),BA.ObjectToString(_vars.GetValueAt(_i)));
 }
};
if (true) return _input;
 } 
       catch (Exception e16) {
			// On failure the exception is recorded on the process BA when there is one, and an
			// empty string is returned.
			if (_ba.processBA != null) _ba = _ba.processBA;
			_ba.setLastException(e16);
if (true) return "";
 };
return "";
}
public static String  _ts_html(anywheresoftware.b4a.BA _ba,String _game) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _fl = null;
String _chartdata = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _sidscores = null;
String _sid = "";
_fl = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_chartdata = "";
try { _fl.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"percentile.html").getObject()));
_chartdata = "";
_sidscores = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sid = "";
_sid = _fl.ReadAll();
// Scores for this game and the current player's unique id, oldest first by GAMEDATE, feed the
// chart.
_sidscores.setObject(mostCurrent._db._sql1.ExecQuery2("SELECT SCORE1, GAME, LEVEL FROM SCORES WHERE GAME=? AND UNIQUEID=? ORDER BY GAMEDATE",new String[]{_game,BA.NumberToString(mostCurrent._db._uniqueid)}));
if (_sidscores.getRowCount()>0) { 
{
final int step13 = 1;
final int limit13 = (int) (_sidscores.getRowCount()-1);
int _i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_sidscores.setPosition(_i);
// Each SCORE1 is followed by a comma, so scores 10, 20 and 30 build 10,20,30, after the last comma
// is cut below.
_chartdata = _chartdata+_sidscores.GetString("SCORE1")+",";
 }
};
 // Drop the trailing separator of the chart data.
if (_chartdata.length()>0) { 
_chartdata = _chartdata.substring((int) (0),(int) (_chartdata.length()-1));
 };
 }else {
_chartdata = "";
 };
_sidscores.Close();
 // Fill the placeholders of the HTML template.
_sid = _sid.replace("*CHARTDATA",_chartdata);
_sid = _sid.replace("*GAME",_game);
 } 
       catch (Exception e26) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e26);
 };
// The guest check comes after the query, so a guest always gets the fixed message whatever the
// query returned.
if ((mostCurrent._db._playername).equals("Guest")) { 
if (true) return "<HTML><BODY>Score history is unavailable when playing as Guests.  Press the menu button and Change Player at the home screen to switch or create a player.</body></html>";};
if (true) return _sid;
return "";
}
}
