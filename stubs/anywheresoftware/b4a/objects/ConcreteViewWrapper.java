// Stand-in for the Basic-for-Android runtime's wrapper of a view of any kind.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
}
