/*
 * Plays short sound clips from the app's assets through one shared media player, but only while
 * the main module's sound flag equals 1. _process_globals must run first to create and initialize
 * the player and turn looping off. Each play_ helper passes a fixed asset name to _playfile, which
 * loads that file and starts it.
 */
package raldadex.shuffle;

public class sounds {
    private static sounds mostCurrent = new sounds();
public anywheresoftware.b4a.keywords.Common __c = null;

public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public raldadex.shuffle.main _main = null;
public raldadex.shuffle.db _db = null;
public raldadex.shuffle.listfuncs _listfuncs = null;
public raldadex.shuffle.statemanager _statemanager = null;
public raldadex.shuffle.misc _misc = null;
public raldadex.shuffle.starter _starter = null;
/**
 * This is a static code module with no instance object to return, so the method always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _play_click(anywheresoftware.b4a.BA _ba) throws Exception{
raldadex.shuffle.sounds._playfile(_ba,"click.wav");
return "";
}
public static String  _play_finale(anywheresoftware.b4a.BA _ba) throws Exception{
raldadex.shuffle.sounds._playfile(_ba,"firework2.wav");
return "";
}
public static String  _play_intro_sound(anywheresoftware.b4a.BA _ba) throws Exception{
raldadex.shuffle.sounds._playfile(_ba,"intro.mp3");
return "";
}
public static String  _play_win_sound(anywheresoftware.b4a.BA _ba) throws Exception{
raldadex.shuffle.sounds._playfile(_ba,"kidscheer.wav");
return "";
}
public static String  _playfile(anywheresoftware.b4a.BA _ba,String _file) throws Exception{
 // Play only when sound is switched on
if (mostCurrent._main._sound==1) { 
// Load and play failures are not rethrown; the exception is recorded as the last exception on the
// process BA, or on _ba when that is null.
try { 
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_file);
_mp.Play();
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mp.Initialize();
_mp.setLooping(false);
return "";
}
}
