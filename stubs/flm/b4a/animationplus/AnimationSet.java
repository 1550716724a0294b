// Stand-in for the AnimationPlus library's AnimationSet: runs its animations together on a view and, when
// they end, raises prefix_animationend for each of them that has an event prefix.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

public class AnimationSet {
	private android.view.animation.AnimationSet set;
	private final ArrayList<AnimationPlusWrapper> animations = new ArrayList<AnimationPlusWrapper>();

	public void Initialize(boolean shareInterpolator) {
		set = new android.view.animation.AnimationSet(shareInterpolator);
		animations.clear();
	}

	public void AddAnimation(AnimationPlusWrapper a) {
		set.addAnimation(a.getObject());
		animations.add(a);
	}

	/** False lets the view snap back when the animations end. */
	public void setPersistAfter(boolean persist) {
		set.setFillAfter(persist);
	}

	public void setDuration(long ms) {
		set.setDuration(ms);
	}

	public void Start(Object view) {
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				for (AnimationPlusWrapper a : animations) {
					if (a.eventName.length() > 0)
						a.ba.raiseEvent(a, a.eventName + "_animationend");
				}
			}
		});
		((View) view).startAnimation(set);
	}
}
