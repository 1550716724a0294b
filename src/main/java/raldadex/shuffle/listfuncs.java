/*
 * Static list helper: _search_list looks up a string in a List.
 */
package raldadex.shuffle;

import anywheresoftware.b4a.BA;

public class listfuncs {
	private static listfuncs mostCurrent = new listfuncs();
    public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public raldadex.shuffle.db _db = null;
public raldadex.shuffle.statemanager _statemanager = null;
public raldadex.shuffle.sounds _sounds = null;
public raldadex.shuffle.misc _misc = null;
public raldadex.shuffle.starter _starter = null;
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
public static String  _process_globals() throws Exception{
return "";
}
 // Returns the index of the last item equal to the value, or -1.
public static int  _search_list(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _l,String _value) throws Exception{
int _i = 0;
int _index = 0;
_i = 0;
_index = 0;
_index = (int) (-1);
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
_i = (int) (0) ;
// Every item is compared with its own equals, and a later match overwrites an earlier one, so
// searching a in a, b, a gives 2. An empty list makes the limit -1, the loop never runs and -1 is
// returned.
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((_l.Get(_i)).equals((Object)(_value))) { 
_index = _i;
};
 }
};
if (true) return _index;
return 0;
}
}
