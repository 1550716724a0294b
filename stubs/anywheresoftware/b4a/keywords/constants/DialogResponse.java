// Stand-in for the Basic-for-Android runtime's DialogResponse: the answers of its modal dialogs.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1;
	public static final int CANCEL = -3;
	public static final int NEGATIVE = -2;
}
