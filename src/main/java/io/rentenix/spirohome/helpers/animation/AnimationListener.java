/*
 * Adapter with empty callbacks, so callers override only the animation events they need.
 */
package io.rentenix.spirohome.helpers.animation;

import android.view.animation.Animation;

public abstract class AnimationListener {
    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
