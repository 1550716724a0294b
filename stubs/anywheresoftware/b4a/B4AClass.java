// Stand-in for the Basic-for-Android runtime's class-module base: an instance and its BA.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		@Override
		public BA getBA() {
			return ba;
		}

		/** The BA of the activity or module that the instance was created from. */
		public BA getActivityBA() {
			return ba.processBA != null ? ba.processBA : ba;
		}
	}
}
