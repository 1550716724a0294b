package raldadex.shuffle;

import anywheresoftware.b4a.BA;

/**
 * Code module that keeps the app's settings as text, in the file settings.properties of the internal
 * folder, so that they outlive a restart of the app.
 */
public class statemanager {
public static java.util.Properties _settings = null;
public static String _filename = "";
public static String  _process_globals() throws Exception{
_settings = null;
_filename = "settings.properties";
return "";
}
// The file is read on the first use after a start.
public static java.util.Properties  _loadsettings(BA ba) throws Exception{
if (_settings == null) { 
_settings = new java.util.Properties();
java.io.File _f = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename);
if (_f.exists()) { 
try (java.io.FileInputStream _in = new java.io.FileInputStream(_f)) { _settings.load(_in); }
 };
 };
return _settings;
}
public static String  _getsetting(BA ba,String _key) throws Exception{
return _getsetting2(ba,_key,"");
}
public static String  _getsetting2(BA ba,String _key,String _defaultvalue) throws Exception{
return _loadsettings(ba).getProperty(_key,_defaultvalue);
}
public static String  _setsetting(BA ba,String _key,String _value) throws Exception{
_loadsettings(ba).setProperty(_key,_value);
return "";
}
public static String  _savesettings(BA ba) throws Exception{
try (java.io.FileOutputStream _out = new java.io.FileOutputStream(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename))) { _loadsettings(ba).store(_out,null); }
return "";
}
}
