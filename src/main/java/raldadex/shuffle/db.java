/*
 * Keeps a player's identity and puzzle scores in a local SQLite database, and sends a score query
 * to a remote server over HTTP. All methods are static and share the connection _sql1, the current
 * _playername and _uniqueid, and the running _totals. _process_globals creates these objects, and
 * _local_db_init must then open the database and create the tables before any query runs.
 * _set_name then picks or creates the player. _get_scores or _get_completed_puzzles load _totals,
 * and _save_score adjusts it, writes both tables and, for a named player, posts a query through
 * the main module's HTTP client.
 */
package raldadex.shuffle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class db {
	/**
	 * Instance through which the static methods reach the main and statemanager modules.
	 */
	private static db mostCurrent = new db();
public static SQL _sql1 = null;
public static String _playername = "";
public static int _uniqueid = 0;
/**
 * Solved-puzzle count and score sum for the current player; reset by _get_scores and
 * _get_completed_puzzles, then adjusted by each _save_score.
 */
public static _scoredata _totals = null;
public static String _marketplace = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public listfuncs _listfuncs = null;
public statemanager _statemanager = null;
public sounds _sounds = null;
public misc _misc = null;
public starter _starter = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * Returns the string form of true only when a GAMERS row has this id. With no row the
 * single-result query gives null, the equals test fails and false is returned. A query exception
 * is recorded on the process BA and also ends in false.
 */
public static String  _check_id(BA ba,String _id1) throws Exception{
try { 
if ((_id1).equals(_sql1.ExecQuerySingleResult2("SELECT UNIQUEID FROM GAMERS WHERE UNIQUEID=?",new String[]{_id1}))) { 
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e10) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e10);}
if (true) return BA.ObjectToString(false);
return "";
}
public static String  _executeremotequery(BA ba,String _sql,int _jobname) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request = null;
_request = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
// The SQL text goes as the UTF-8 POST body. Execute returns at once, and the reply reaches the
// client's event handlers tagged with _jobname.
_request.InitializePost2("http://scores.example/dbconnect2.php",_sql.getBytes("UTF8"));
mostCurrent._main._hc.Execute(ba.processBA != null ? ba.processBA : ba,_request,_jobname);
return "";
}
/**
 * Builds one display string per solved puzzle, ordered by puzzle name, and recomputes _totals from
 * the same rows. Example: rows (A, 30) and (B, 12) give solved 2, total 42, and the entries
 * "A^\nScore: 30" and "B^\nScore: 12".
 */
public static List  _get_completed_puzzles(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.objects.collections.List _returnme = null;
int _thisscore = 0;
int _i = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_returnme = new anywheresoftware.b4a.objects.collections.List();
_thisscore = 0;
_cursor1.setObject(_sql1.ExecQuery2("SELECT PUZZLE, SCORE FROM SOLVED WHERE NAME=? AND UNIQUEID=? ORDER BY PUZZLE",new String[]{_playername,BA.NumberToString(_uniqueid)}));
_returnme.Initialize();
// Reset here so the sums start from zero even when the player has no rows.
_totals.Initialize();
_totals.solved = (int) (0);
_totals.total = (int) (0);
if (_cursor1.getRowCount()>0) { 
{
final int step10 = 1;
final int limit10 = (int) (_cursor1.getRowCount()-1);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10)) ) {
_cursor1.setPosition(_i);
_totals.solved = (int) (_totals.solved+1);
// The score is read as text, parsed as a double and truncated to int, so a stored 12.7 counts as
// 12.
_thisscore = (int) (Double.parseDouble(_cursor1.GetString("SCORE")));
_totals.total = (int) (_totals.total+_thisscore);
_returnme.Add((Object)(_cursor1.GetString("PUZZLE")+"^\nScore: "+BA.NumberToString(_thisscore)));
 }
};
 };
// The cursor is closed before returning; the list holds copies of the strings, not cursor rows.
_cursor1.Close();
if (true) return _returnme;
return null;
}
public static String  _get_scores(BA ba) throws Exception{
String _sum = "";
_totals.Initialize();
// Single-result queries return text, so the count is parsed back to a number.
_totals.solved /*int*/  = (int) (Double.parseDouble(_sql1.ExecQuerySingleResult2("SELECT COUNT(*) FROM SOLVED WHERE NAME=? AND UNIQUEID=?",new String[]{_playername,BA.NumberToString(_uniqueid)})));
_sum = _sql1.ExecQuerySingleResult2("SELECT SUM(SCORE) FROM SOLVED WHERE NAME=? AND UNIQUEID=?",new String[]{_playername,BA.NumberToString(_uniqueid)});
// SUM over no rows yields NULL
if (_sum == null) { 
_totals.total /*int*/  = (int) (0);
 }else {
_totals.total /*int*/  = (int) (Double.parseDouble(_sum));
 };
return "";
}
/**
 * Opens gamedb.db in the app's external folder when external storage is writable, otherwise in
 * internal storage; the True argument creates the file if it is missing. The CREATE ... IF NOT
 * EXISTS statements keep existing tables and rows on later runs.
 */
public static String  _local_db_init(BA ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_sql1.Initialize(_rp.GetSafeDirDefaultExternal(""),"gamedb.db",anywheresoftware.b4a.keywords.Common.True);
 }else {
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db",anywheresoftware.b4a.keywords.Common.True);
 };
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS GAMERS (NAME TEXT, UNIQUEID INT, TIMESPLAYED INT, PUZZLESSOLVED INT, SCORE INT)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS SOLVED (PUZZLE TEXT, NAME TEXT, UNIQUEID INT, SCORE INT, DT TIMESTAMP)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS SCORES (GAME TEXT, UNIQUEID INT, LEVEL INT, SCORE1 INT, GAMEDATE TIMESTAMP)");
return "";
}
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_playername = "";
_uniqueid = 0;
_totals = new _scoredata();
_marketplace = "";
_marketplace = "Google";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Counts the puzzle as newly solved, then undoes that for a repeat solve. Example: totals 3 and
 * 50, and puzzle P already stored with 15, saved again with 20. Steps 4 and 70, then 3 and 55,
 * giving 50 - 15 + 20 = 55, and the row's score becomes 20. For a first solve the totals stay 4
 * and 70 and a row is inserted with the current time.
 */
public static String  _save_score(BA ba,String _puzzle,int _thisscore) throws Exception{
_totals.solved /*int*/  = (int) (_totals.solved /*int*/ +1);
_totals.total /*int*/  = (int) (_totals.total /*int*/ +_thisscore);
if ((_sql1.ExecQuerySingleResult2("SELECT COUNT(*) FROM SOLVED WHERE NAME=? AND UNIQUEID=? AND PUZZLE=?",new String[]{_playername,BA.NumberToString(_uniqueid),_puzzle})).equals(BA.NumberToString(0))) {
_sql1.ExecNonQuery2("INSERT INTO SOLVED VALUES (?, ?, ?, ?, DATETIME('NOW'))",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_puzzle),(Object)(_playername),(Object)(_uniqueid),(Object)(_thisscore)}));
 }else {
// The puzzle was counted when first solved, and its old score leaves the total for the new one.
_totals.solved /*int*/  = (int) (_totals.solved /*int*/ -1);
_totals.total /*int*/  = (int) (_totals.total /*int*/ -Double.parseDouble(_sql1.ExecQuerySingleResult2("SELECT SCORE FROM SOLVED WHERE NAME=? AND UNIQUEID=? AND PUZZLE=?",new String[]{_playername,BA.NumberToString(_uniqueid),_puzzle})));
_sql1.ExecNonQuery2("UPDATE SOLVED SET SCORE=?, DT=DATETIME('NOW') WHERE PUZZLE=? AND UNIQUEID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_thisscore),(Object)(_puzzle),(Object)(_uniqueid)}));
 };
// Mirrors the in-memory totals into the player's GAMERS row.
_sql1.ExecNonQuery2("UPDATE GAMERS SET PUZZLESSOLVED=?, SCORE=? WHERE UNIQUEID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_totals.solved /*int*/ ),(Object)(_totals.total /*int*/ ),(Object)(_uniqueid)}));
// Only non-guest players reach the online score query.
if (_playername.equals("Guest")==anywheresoftware.b4a.keywords.Common.False) { 
_update_online_scores(ba);};
return "";
}
/**
 * Chooses the player and sets _playername and _uniqueid. With the flag set, it first tries the
 * saved id and name. It then loops through dialogs until a player is settled. The menu holds two
 * fixed options followed by saved names, and _idlist keeps each name's id two places lower.
 */
public static String  _set_name(BA ba,boolean _load_playername_from_settings) throws Exception{
int _response = 0;
anywheresoftware.b4a.objects.collections.List _newplayerlist = null;
anywheresoftware.b4a.objects.collections.List _idlist = null;
anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _gamerdata = null;
boolean _is_playername_set = false;
int _listselector = 0;
anywheresoftware.b4a.agraham.dialogs.InputDialog _inputdg = null;
int _back_flag = 0;
int _i = 0;
_response = 0;
_newplayerlist = new anywheresoftware.b4a.objects.collections.List();
_idlist = new anywheresoftware.b4a.objects.collections.List();
_listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
_gamerdata = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_is_playername_set = false;
_listselector = 0;
_inputdg = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_back_flag = 0;
_response = anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE;
_gamerdata.setObject(_sql1.ExecQuery("SELECT NAME, UNIQUEID FROM GAMERS WHERE NAME!='Guest'"));
_newplayerlist.Initialize();
_newplayerlist.Add((Object)("Add player name"));
_newplayerlist.Add((Object)("Play as guest"));
_idlist.Initialize();
if (_gamerdata.getRowCount()>0) { 
{
final int step11 = 1;
final int limit11 = (int) (_gamerdata.getRowCount()-1);
_i = (int) (0) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11)) ) {
_gamerdata.setPosition(_i);
_newplayerlist.Add((Object)(_gamerdata.GetString("NAME")));
_idlist.Add((Object)(_gamerdata.GetInt("UNIQUEID")));
 }
};
 };
_gamerdata.Close();
// A missing or unparsable saved id becomes -1, which skips straight to the menu.
if (_load_playername_from_settings==anywheresoftware.b4a.keywords.Common.True) { 
try { 
_uniqueid = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting2(ba,"uniqueid",BA.NumberToString(-1))));
 } 
       catch (Exception e23) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e23);
_uniqueid = (int) (-1);
 };
if (_uniqueid>-1) { 
// The saved name is used only when the saved id still exists in GAMERS.
if (BA.ObjectToBoolean(_check_id(ba,BA.NumberToString(_uniqueid)))) { 
try { 
_playername = mostCurrent._statemanager._getsetting(ba,"playername");
_is_playername_set = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e33) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e33);
_is_playername_set = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_is_playername_set = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_is_playername_set = anywheresoftware.b4a.keywords.Common.False;
 };
 };
while (_is_playername_set==anywheresoftware.b4a.keywords.Common.False) {
_listselector = (int) (-1);
// InputList gives a negative result when the list is dismissed without a choice, so the list is
// shown again until an entry is picked.
while (_listselector<0) {
_listselector = anywheresoftware.b4a.keywords.Common.InputList(_newplayerlist,"Select Player Name",(int) (0),ba);
 }
;
_playername = BA.ObjectToString(_newplayerlist.Get(_listselector));
switch (BA.switchObjectToInt(_playername,"Add player name","Play as guest")) {
case 0: {
_back_flag = (int) (0);
_is_playername_set = anywheresoftware.b4a.keywords.Common.True;
// keep asking until a name is entered, unless the user goes back
while ((_inputdg.getInput()).equals("") || _response==anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE) {
// Back sets the flag, so the loop stops and the outer loop shows the menu again.
if (_back_flag==1) { 
if (true) break;
 };
_inputdg.setHint("Player Name");
_response = _inputdg.Show("Type your player name then press Continue.","Player Name Setup","Continue","","Back",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_response==anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE) { 
_is_playername_set = anywheresoftware.b4a.keywords.Common.False;
_back_flag = (int) (1);
 };
_playername = _inputdg.getInput();
 }
;
// A new player gets a random id from 0 up to, but not including, 1410065407, and a GAMERS row with
// zero counts.
if (_back_flag==0) { 
_uniqueid = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (1410065407));
_sql1.ExecNonQuery2("INSERT INTO GAMERS VALUES (?, ?, 0, 0, 0)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_playername),(Object)(_uniqueid)}));
 };
 break; }
case 1: {
// Back on the guest warning returns to the menu. Continue keeps name Guest and id 0.
_response = anywheresoftware.b4a.keywords.Common.Msgbox2("You will be unable to submit scores to online top scores if you play as a guest.","Warning","Continue","","Back",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_response==anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE) { 
_is_playername_set = anywheresoftware.b4a.keywords.Common.False;
 }else {
_is_playername_set = anywheresoftware.b4a.keywords.Common.True;
 };
_playername = "Guest";
_uniqueid = (int) (0);
// The guest row with id 0 is inserted only once.
if (_is_playername_set==anywheresoftware.b4a.keywords.Common.True && Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM GAMERS WHERE UNIQUEID=0"))<1) { 
_sql1.ExecNonQuery2("INSERT INTO GAMERS VALUES (?, ?, 0, 0,0)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_playername),(Object)(_uniqueid)}));
 };
 break; }
default: {
_is_playername_set = anywheresoftware.b4a.keywords.Common.True;
// the first two list entries are the fixed options
_uniqueid = (int) (BA.ObjectToNumber(_idlist.Get((int) (_listselector-2))));
 break; }
}
;
 }
;
// Settings are written only for positive ids, so a guest (id 0) is not remembered for the next
// start.
if (_uniqueid>0) { 
mostCurrent._statemanager._setsetting(ba,"playername",_playername);
mostCurrent._statemanager._setsetting(ba,"uniqueid",BA.NumberToString(_uniqueid));
mostCurrent._statemanager._savesettings(ba);
 };
return "";
}
public static String  _update_online_scores(BA ba) throws Exception{
String _tsql = "";
// Reinitializes the main module's client under the event prefix "hc" before each request.
mostCurrent._main._hc.Initialize("hc");
_tsql = "";
// Single quotes in the name are doubled so the name stays one SQL string literal. Example: O'Neil
// becomes O''Neil.
_tsql = "SELECT COUNT(*) total FROM shuffle WHERE PLAYER='"+_playername.replace("'","''")+"' AND UNIQUEID='"+BA.NumberToString(_uniqueid)+"'";
_executeremotequery(ba,_tsql,(int) (1));
return "";
}
/**
 * Holds the solved count and score total; Initialize sets both to zero and marks the instance
 * initialized.
 */
public static class _scoredata{
public boolean IsInitialized;
public int solved;
public int total;
public void Initialize() {
IsInitialized = true;
solved = 0;
total = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
