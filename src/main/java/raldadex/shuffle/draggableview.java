/*
 * Makes an existing view draggable by laying a transparent panel with the same bounds over it on
 * the activity and listening to that panel's touches. A touch-down records the grip point inside
 * the panel. Each later touch event moves the view by the finger's offset from that point and
 * moves the panel along with it, so the two stay aligned. _initialize must run before any touch
 * arrives, since it stores the view, creates the panel and sets the action constants.
 */
package raldadex.shuffle;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class draggableview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.shuffle.draggableview");
    if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
			htSubs = ba.htSubs;
		}
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", raldadex.shuffle.draggableview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _innerview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public int _downx = 0;
public int _downy = 0;
public int _action_down = 0;
public int _action_move = 0;
public int _action_up = 0;
public raldadex.shuffle.main _main = null;
public raldadex.shuffle.db _db = null;
public raldadex.shuffle.listfuncs _listfuncs = null;
public raldadex.shuffle.statemanager _statemanager = null;
public raldadex.shuffle.sounds _sounds = null;
public raldadex.shuffle.misc _misc = null;
public raldadex.shuffle.starter _starter = null;
public String  _class_globals() throws Exception{
_innerview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_downx = 0;
_downy = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.ConcreteViewWrapper _p) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_innerview = _p;
_panel1.Initialize(ba,"");
_panel1.setColor(__c.Colors.Transparent);
 // A transparent panel over the view catches the touch events.
_activity.AddView((android.view.View)(_panel1.getObject()),_p.getLeft(),_p.getTop(),_p.getWidth(),_p.getHeight());
_action_down = android.view.MotionEvent.ACTION_DOWN;
_action_move = android.view.MotionEvent.ACTION_MOVE;
_action_up = android.view.MotionEvent.ACTION_UP;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_panel1.getObject());
// The reflection library attaches an Android touch listener to the panel that calls Panel1_Touch
// with the action and coordinates relative to the panel.
_ref.SetOnTouchListener(ba,"Panel1_Touch");
return "";
}
public boolean  _panel1_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
if (_action==_action_down) { 
_downx = (int) (_x);
_downy = (int) (_y);
 }else {
 // Move the view by the offset from the touch-down point and keep the panel on top of it.
_innerview.setLeft((int) (_innerview.getLeft()+_x-_downx));
_innerview.setTop((int) (_innerview.getTop()+_y-_downy));
_panel1.setLeft(_innerview.getLeft());
_panel1.setTop(_innerview.getTop());
 };
// Returning true consumes the event, which Android requires after the down action to keep
// delivering the move events.
if (true) return __c.True;
return false;
}
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
