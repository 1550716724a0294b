/*
 * A pop-up list menu for a B4A activity that slides up from the bottom edge over a transparent
 * full-screen panel and sits inside stacked translucent shadow panels. Items live in _listitem as
 * triples and are copied into a ListView each time the menu is shown. _keymenupress or _openmenu
 * leads to _showmenu, which builds the views, then to _resizemenu, which lays them out and starts
 * the show animation. A row click stores "<return value>_Click" in _veventname and closes the
 * menu. When the hide animation ends, that sub is called on the handler module given to
 * _initialize. _menuisshow, _animationinprogress and _vmenulock gate these transitions.
 */
package raldadex.shuffle;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

public class modularmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances; only the first instance loads it from the class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs; 
    /**
     * Builds the BA only on the first call, then always runs class_globals, which replaces every
     * view wrapper and empties the item list.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.shuffle.modularmenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.shuffle.modularmenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _vactivity = null;
/**
 * Module whose "<value>_Click" subs are called after a row is chosen.
 */
public Object _vmodule = null;
/**
 * Full-screen transparent panel with event prefix "Sfondo", so a tap outside the menu reaches
 * _sfondo_click and closes it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlsfondo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
/**
 * Nested shadow panels; the last one holds all the others plus the border panel and the list, and
 * it is the one the animations move.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlshade = null;
public anywheresoftware.b4a.objects.ListViewWrapper _menulist = null;
/**
 * While true, _keymenupress ignores presses.
 */
public boolean _vmenulock = false;
/**
 * Set when a show or hide animation starts and cleared in its end handler; _keymenupress does
 * nothing while it is true.
 */
public boolean _animationinprogress = false;
public boolean _menuisshow = false;
public int _vmaxitemshow = 0;
public int _widthmenu = 0;
/**
 * Index of the outermost shade panel, which equals the shadow thickness in pixels.
 */
public int _nshade = 0;
public int _animduration = 0;
public int _maxwidthmenu = 0;
public int _vheightitem = 0;
public int _colorborder = 0;
public int _colorbackground = 0;
public int _colortext = 0;
public float _dist = 0f;
public float _corner = 0f;
public float _edgeicon = 0f;
public anywheresoftware.b4a.objects.collections.List _listitem = null;
/**
 * Sub name waiting to be called when the hide animation ends; empty when the menu was closed
 * without choosing an item.
 */
public String _veventname = "";
public raldadex.shuffle.main _main = null;
public raldadex.shuffle.db _db = null;
public raldadex.shuffle.listfuncs _listfuncs = null;
public raldadex.shuffle.statemanager _statemanager = null;
public raldadex.shuffle.sounds _sounds = null;
public raldadex.shuffle.misc _misc = null;
public raldadex.shuffle.starter _starter = null;
// Items are stored in _listitem as consecutive (title, icon or Null, return value) triples.
public String  _addmenuitem(String _title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,String _return) throws Exception{
_listitem.Add((Object)(_title));
if (_icon.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_listitem.Add(anywheresoftware.b4a.keywords.Common.Null);}
else {
_listitem.Add(_icon.getObject());};
_listitem.Add((Object)(_return));
return "";
}
public String  _addmenuitemat(String _title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,String _returnline,int _index) throws Exception{
// The index counts items, so item 2 starts at list position 6.
_index = (int) (_index*3);
// Inserted in reverse order at the same position so the triple ends up as title, icon, return value.
_listitem.InsertAt(_index,(Object)(_returnline));
if (_icon.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_listitem.InsertAt(_index,anywheresoftware.b4a.keywords.Common.Null);}
else {
_listitem.InsertAt(_index,_icon.getObject());};
_listitem.InsertAt(_index,(Object)(_title));
return "";
}
public String  _animationhide_animationend() throws Exception{
_pnlsfondo.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The next show builds the views again, so this tree leaves the activity.
_pnlsfondo.RemoveView();
_animationinprogress = anywheresoftware.b4a.keywords.Common.False;
_menuisshow = anywheresoftware.b4a.keywords.Common.False;
// The sub is called only if it exists in the handler module. Clearing the name afterwards stops a
// later close, such as a tap outside, from calling it again.
if (_veventname.equals("") == false && anywheresoftware.b4a.keywords.Common.SubExists(ba,_vmodule,_veventname)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_vmodule,_veventname);
_veventname = "";
 };
return "";
}
public String  _animationshow_animationend() throws Exception{
_animationinprogress = anywheresoftware.b4a.keywords.Common.False;
_menuisshow = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _class_globals() throws Exception{
_vactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_vmodule = new Object();
_pnlsfondo = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
// One shade layer for each pixel of a 3 dip shadow. At density 2 this gives 6 panels, so _nshade
// is 5.
_pnlshade = new anywheresoftware.b4a.objects.PanelWrapper[(int) (3.0F*anywheresoftware.b4a.keywords.Common.Density)];
{
int length = _pnlshade.length;
for (int i = 0;i < length;i++) {
_pnlshade[i] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_menulist = new anywheresoftware.b4a.objects.ListViewWrapper();
_vmenulock = false;
_animationinprogress = false;
_menuisshow = false;
_vmaxitemshow = 0;
_widthmenu = 0;
_nshade = 0;
_animduration = 0;
_maxwidthmenu = 0;
_vheightitem = 0;
_colorborder = 0;
_colorbackground = 0;
_colortext = 0;
// Gap kept between the menu and the screen edges.
_dist = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_corner = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
_edgeicon = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
_listitem = new anywheresoftware.b4a.objects.collections.List();
_veventname = "";
return "";
}
public String  _closemenu() throws Exception{
AnimationPlusWrapper _shadower = null;
AnimationPlusWrapper _sliding = null;
AnimationPlusWrapper _scaling = null;
AnimationSet _showanim = null;
int _screenoffset = 0;
_shadower = new AnimationPlusWrapper();
_sliding = new AnimationPlusWrapper();
_scaling = new AnimationPlusWrapper();
_showanim = new AnimationSet();
_screenoffset = 0;
// Distance from the menu's top to the bottom of the screen, so the slide ends just out of view.
// This reads the layout set by _resizemenu, so the menu must have been shown first.
_screenoffset = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pnlshade[_nshade].getTop());
// The fade and the slide both carry the "AnimationHide" event name, so the end handler runs when
// they finish. The scale stays at 1, so the menu does not shrink.
_shadower.InitializeAlpha(ba,"AnimationHide",(float) (1),(float) (0));
_sliding.InitializeTranslate(ba,"AnimationHide",(float) (0),(float) (0),(float) (0),(float) (_screenoffset));
_scaling.InitializeScaleCenter(ba,"",(float) (1),(float) (1),(float) (.5),(float) (.5),(_pnlshade[_nshade].getObject()));
_showanim.Initialize(anywheresoftware.b4a.keywords.Common.False);
_showanim.AddAnimation(_shadower);
_showanim.AddAnimation(_sliding);
_showanim.AddAnimation(_scaling);
// With PersistAfter false the panel snaps back after the animation, so the end handler hides and
// removes _pnlsfondo.
_showanim.setPersistAfter(anywheresoftware.b4a.keywords.Common.False);
_showanim.setDuration(_animduration);
_showanim.Start((java.lang.Object)(_pnlshade[_nshade].getObject()));
_animationinprogress = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public int  _heightmenu() throws Exception{
float _listheachitem = 0f;
int _numberitem = 0;
_listheachitem = 0f;
_numberitem = 0;
// Row pitch: the item height plus 1.5 px.
_listheachitem = (float) (_menulist.getSingleLineLayout().getItemHeight()+1.5);
// Count of whole items, capped at the number the caller asked to show.
_numberitem = (int) (anywheresoftware.b4a.keywords.Common.Min(_listitem.getSize()/(double)3,_vmaxitemshow));
// Never show more items than fit on the screen.
if (_numberitem>(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_dist/(double)2)/(double)_listheachitem) { 
_numberitem = (int) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_dist/(double)2)/(double)_listheachitem));
 };
// Example: item height 100 with 4 items and a cap of 6 gives a pitch of 101.5, and 4*101.5+3.5 =
// 409.5, returned as 409.
return (int) (_numberitem*_listheachitem+5-1.5);
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _itemshow,int _itemheight,anywheresoftware.b4a.objects.ActivityWrapper _activityref,Object _modulebyhandler) throws Exception{
// Must run first: it creates the shade array whose length _nshade is taken from, and the list that
// _listitem.Initialize then prepares.
innerInitialize(_ba);
_animduration = (int) (300);
_maxwidthmenu = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270));
_colorborder = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_colorbackground = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
_colortext = anywheresoftware.b4a.keywords.Common.Colors.White;
_vheightitem = _itemheight;
_vmaxitemshow = _itemshow;
_vactivity = _activityref;
_vmodule = _modulebyhandler;
_nshade = (int) (_pnlshade.length-1);
// Example: width 1080 px at density 3 gives dist 30 and _nshade 8, so 1080-60-16 = 1004, capped by
// 270 dip = 810.
_widthmenu = (int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_dist*2-_nshade*2,_maxwidthmenu));
_listitem.Initialize();
return "";
}
public String  _keymenupress() throws Exception{
if (_vmenulock==anywheresoftware.b4a.keywords.Common.True) { 
return "";};
if (_animationinprogress==anywheresoftware.b4a.keywords.Common.True) { 
return "";};
// Toggles between showing and closing.
if (_menuisshow) { 
_closemenu();}
else {
_showmenu();};
return "";
}
/**
 * Expects a list already in the triple layout. An uninitialized list returns false and leaves the
 * current items.
 */
public boolean  _loaditem(anywheresoftware.b4a.objects.collections.List _loadlist) throws Exception{
if (_loadlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;};
_listitem.Clear();
_listitem.AddAll(_loadlist);
return anywheresoftware.b4a.keywords.Common.True;
}
public String  _menulist_itemclick(int _pos,Object _value) throws Exception{
// The row value is the item's return value, so "Settings" leads to a call of Settings_Click once
// the menu has closed.
_veventname = BA.ObjectToString(_value)+"_Click";
_closemenu();
return "";
}
public String  _menulock() throws Exception{
_vmenulock = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _menuunlock() throws Exception{
_vmenulock = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Unlike _keymenupress, this does not check the lock or a running animation.
 */
public String  _openmenu() throws Exception{
_showmenu();
return "";
}
public String  _refillmenu() throws Exception{
String _title = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon = null;
String _return = "";
// The view list is not cleared here, so callers fill a freshly initialized ListView.
if (_listitem.getSize()==0) { 
return "";};
{
final int step = 1;
// Last item index. For 9 entries this is 2, covering positions 0 to 8.
final int limit = (int) (_listitem.getSize()/(double)3-1);
for (int i = (int) (0) ; (step > 0 && i <= limit) || (step < 0 && i >= limit); i = ((int)(0 + i + step)) ) {
_title = "";
_icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_return = "";
_title = BA.ObjectToString(_listitem.Get((int) ((i*3)+0)));
// An item stored with a Null icon becomes a single-line row; one with an icon becomes a two-line
// row with an empty second line and the bitmap.
if (_listitem.Get((int) ((i*3)+1))!= null) { 
_icon.Initialize3((android.graphics.Bitmap)(_listitem.Get((int) ((i*3)+1))));};
_return = BA.ObjectToString(_listitem.Get((int) ((i*3)+2)));
if (_icon.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_menulist.AddSingleLine2(_title,(Object)(_return));}
else {
_menulist.AddTwoLinesAndBitmap2(_title,"",(android.graphics.Bitmap)(_icon.getObject()),(Object)(_return));};
 }
};
return "";
}
public boolean  _removeall() throws Exception{
// Before the first show the list view is not initialized, so this returns false and the items stay
// as they are.
if (_menulist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;};
_listitem.Clear();
_menulist.Clear();
return anywheresoftware.b4a.keywords.Common.True;
}
public boolean  _removeat(int _index) throws Exception{
int _i = 0;
if (_menulist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;};
// The index is checked against the rows shown, which match the stored items only while the menu's
// views reflect _listitem.
if (_index<0 || _index>_menulist.getSize()-1) { 
return anywheresoftware.b4a.keywords.Common.False;};
_menulist.RemoveAt(_index);
// Remove the item's title, icon and return value.
{
final int step = 1;
final int limit = (int) (2);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
// Each removal shifts the next entry down, so removing at the same position three times takes the
// whole triple.
_listitem.RemoveAt((int) ((_index*3)+0));
 }
};
return anywheresoftware.b4a.keywords.Common.True;
}
public String  _resizemenu() throws Exception{
int _heightmenu = 0;
int _left = 0;
int _top = 0;
int _index = 0;
AnimationPlusWrapper _shadower = null;
AnimationPlusWrapper _sliding = null;
AnimationPlusWrapper _scaling = null;
AnimationSet _showanim = null;
int _screenoffset = 0;
_heightmenu = 0;
_left = 0;
_top = 0;
_index = 0;
_shadower = new AnimationPlusWrapper();
_sliding = new AnimationPlusWrapper();
_scaling = new AnimationPlusWrapper();
_showanim = new AnimationSet();
_screenoffset = 0;
_heightmenu = _heightmenu();
// Landscape: align to the right edge; portrait: center horizontally.
if (_vactivity.getWidth()>_vactivity.getHeight()) { 
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_widthmenu-_dist);
 }else {
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-_widthmenu/(double)2);
 };
// The +5 lets the menu bottom sit just past the screen edge.
_top = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_heightmenu+5);
// The outer shade panel sits _nshade+1 px outside the menu on each side.
_pnlshade[_nshade].SetLayout((int) (_left-_nshade-1),(int) (_top-_nshade-1),(int) (_widthmenu+_nshade*2),(int) (_nshade*2+_heightmenu));
{
final int step = -1;
final int limit = (int) (1);
// Each inner layer is 1 px smaller on every side than the one before. With _nshade 2, panel 1 sits
// at (0,0) with width+4, and panel 0 sits at (1,1) with width+2. The translucent layers overlap
// more toward the menu, so the shadow gets darker near it.
for (_index = _nshade ; (step > 0 && _index <= limit) || (step < 0 && _index >= limit); _index = ((int)(0 + _index + step)) ) {
_pnlshade[_index-1].SetLayout((int) (_nshade-_index),(int) (_nshade-_index),(int) (_widthmenu+_index*2),(int) (_index*2+_heightmenu));
 }
};
_pnlmenu.SetLayout(_nshade,_nshade,_widthmenu,_heightmenu);
// The list is inset 1 px inside the border panel, so _colorborder shows as a 1 px frame.
_menulist.SetLayout((int) (_nshade+1),(int) (_nshade+1),(int) (_widthmenu-2),(int) (_heightmenu-2));
// Shown just before the animation, because _showmenu adds the panel hidden.
_pnlsfondo.setVisible(anywheresoftware.b4a.keywords.Common.True);
_screenoffset = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pnlshade[_nshade].getTop());
// Only the fade carries the "AnimationShow" name, so _animationshow_animationend runs once at its
// end. The slide rises from below the screen, and the scale grows from half size about the panel
// centre.
_shadower.InitializeAlpha(ba,"AnimationShow",(float) (0),(float) (1));
_sliding.InitializeTranslate(ba,"",(float) (0),(float) (_screenoffset),(float) (0),(float) (0));
_scaling.InitializeScaleCenter(ba,"",(float) (.5),(float) (.5),(float) (1),(float) (1),(_pnlshade[_nshade].getObject()));
_showanim.Initialize(anywheresoftware.b4a.keywords.Common.False);
_showanim.AddAnimation(_shadower);
_showanim.AddAnimation(_sliding);
_showanim.AddAnimation(_scaling);
_showanim.setPersistAfter(anywheresoftware.b4a.keywords.Common.False);
_showanim.setDuration(_animduration);
_showanim.Start((java.lang.Object)(_pnlshade[_nshade].getObject()));
_animationinprogress = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public anywheresoftware.b4a.objects.collections.List  _saveitem() throws Exception{
// Returns the live list, not a copy, so changes made by the caller alter the menu's items.
return _listitem;
}
public anywheresoftware.b4a.objects.drawable.GradientDrawable  _setradialcorner(int _color,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _colors = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Both gradient stops use the same colour, so the result is a solid fill with rounded corners.
_colors = new int[(int) (2)];
;
_colors[(int) (0)] = _color;
_colors[(int) (1)] = _colors[(int) (0)];
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
_gd.setCornerRadius((float) (_radius));
return _gd;
}
public String  _sfondo_click() throws Exception{
_closemenu();
return "";
}
public String  _showmenu() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _listbackground = null;
int _i = 0;
int _colorshade = 0;
int _textsize = 0;
// With no items, nothing is built and no animation starts, so _menuisshow stays false.
if (_listitem.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No item in the list.",anywheresoftware.b4a.keywords.Common.False);
 }else {
_pnlsfondo.Initialize(ba,"Sfondo");
_pnlsfondo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pnlsfondo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_vactivity.AddView((android.view.View)(_pnlsfondo.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// The outermost shade panel holds the inner shade panels, the border panel and the list.
{
final int step = -1;
final int limit = (int) (0);
// Counts down from _nshade so the outer panel is initialized and attached before the others are
// added into it.
for (_i = _nshade ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_pnlshade[_i].Initialize(ba,"");
// Each layer's alpha is 32/_nshade, truncated; with _nshade 2 each layer has alpha 16.
_colorshade = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (32/(double)_nshade),(int) (0),(int) (0),(int) (0));
// Radius is _corner+i+1, so outer layers get rounder corners to follow their larger inset.
_pnlshade[_i].setBackground((android.graphics.drawable.Drawable)(_setradialcorner(_colorshade,(int) (_corner+_i+1)).getObject()));
if (_i==_nshade) { 
_pnlsfondo.AddView((android.view.View)(_pnlshade[_nshade].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));}
else {
_pnlshade[_nshade].AddView((android.view.View)(_pnlshade[_i].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));};
 }
};
// Text size in dip: for example, 135 px items at density 3 give 45/2.25 = 20.
_textsize = (int) (anywheresoftware.b4a.keywords.Common.Round(_vheightitem/(double)anywheresoftware.b4a.keywords.Common.Density/2.25));
_menulist.Initialize(ba,"MenuList");
_menulist.setColor(_colorbackground);
_listbackground = _setradialcorner(_colorbackground,(int) (_corner));
_menulist.setBackground((android.graphics.drawable.Drawable)(_listbackground.getObject()));
_menulist.setScrollingBackgroundColor(_colorbackground);
_menulist.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.False);
_menulist.getSingleLineLayout().setItemHeight(_vheightitem);
_menulist.getSingleLineLayout().Label.setTextSize((float) (_textsize));
_menulist.getSingleLineLayout().Label.setTextColor(_colortext);
_menulist.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The icon rows copy the single-line height and text size so both kinds of row look the same
// height.
_menulist.getTwoLinesAndBitmap().setItemHeight(_menulist.getSingleLineLayout().getItemHeight());
_menulist.getTwoLinesAndBitmap().Label.setTextSize(_menulist.getSingleLineLayout().Label.getTextSize());
_menulist.getTwoLinesAndBitmap().Label.setTextColor(_colortext);
_menulist.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_menulist.getTwoLinesAndBitmap().Label.setHeight(_menulist.getSingleLineLayout().getItemHeight());
// The text starts after the square icon plus its 6 dip margin and padding.
_menulist.getTwoLinesAndBitmap().Label.setLeft((int) (_vheightitem+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))+_edgeicon*2));
_menulist.getTwoLinesAndBitmap().Label.setTop((int) (0));
_menulist.getTwoLinesAndBitmap().SecondLabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_menulist.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The icon is a square inset by _edgeicon from the row's top and bottom.
_menulist.getTwoLinesAndBitmap().ImageView.SetLayout((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))+_edgeicon),(int) (_edgeicon),(int) (_vheightitem-_edgeicon*2),(int) (_vheightitem-_edgeicon*2));
_refillmenu();
_pnlmenu.Initialize(ba,"");
_pnlmenu.setColor(_colorborder);
_pnlmenu.setBackground((android.graphics.drawable.Drawable)(_setradialcorner(_colorborder,(int) (_corner)).getObject()));
// Added after the shade layers so the border and the list draw above the shadow.
_pnlshade[_nshade].AddView((android.view.View)(_pnlmenu.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_pnlshade[_nshade].AddView((android.view.View)(_menulist.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
// Must follow the view building, since it lays out the views and starts the animation.
_resizemenu();
 };
return "";
}
public int  _size() throws Exception{
if (_listitem.getSize()==0) { 
return (int) (0);};
// Counts whole triples; an incomplete trailing triple is not counted.
return (int) ((_listitem.getSize()/(double)3));
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only records the sender; returning SubNotFound means no sub is run here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
