/*
 * Starts vertical TranslateAnimations on a view, given as absolute pixel offsets from its laid-out
 * position, and, when a listener is passed, forwards each animation event to the AnimationListener
 * adapter. upDownRepeat moves a view back and forth without end, the translate overloads slide it
 * by y and tidy up when it finishes, and bottomOut and bottomIn slide it 5000 pixels down away
 * from its place or up into it. Each method attaches the listener right after startAnimation, on
 * the same animation object.
 */
package io.rentenix.spirohome.helpers.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class Animations {

    public static void upDownRepeat(View view, long duration, float y, final AnimationListener listener) {
        Animation animation = new TranslateAnimation(0, 0, 0, y);
        animation.setDuration(duration);
        // INFINITE with REVERSE plays 0 to y, then y back to 0, over and over, so normal playback
        // never reaches onAnimationEnd.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        // Clearing first drops any animation already running on the view before this one starts.
        view.clearAnimation();
        view.startAnimation(animation);

        if (listener != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });
        }
    }

    public static void translate(final View view, long duration, float y, final boolean fillAfter, final AnimationListener listener) {
        Animation animation = new TranslateAnimation(0, 0, 0, y);
        animation.setDuration(duration);
        // fillAfter keeps the view drawn at offset y after the last frame, but only while the
        // animation stays attached to the view.
        animation.setFillAfter(fillAfter);
        view.clearAnimation();
        view.startAnimation(animation);

        if (listener != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clearing drops the held end transform, so with a listener the view is drawn
                    // back at its laid-out position even when fillAfter is true; without a
                    // listener nothing is cleared and fillAfter holds.
                    view.clearAnimation();
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });
        }
    }

    /**
     * Same as translate above, but also writes endY to the view's Y property when the animation
     * ends.
     */
    public static void translate(final View view, long duration, float y, final boolean fillAfter, final float endY,
                                 final AnimationListener listener) {
        Animation animation = new TranslateAnimation(0, 0, 0, y);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        view.clearAnimation();
        view.startAnimation(animation);

        if (listener != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Setting the real Y before clearing keeps the view in place once the
                    // transform is gone: a view at Y 100 moved by 50 with endY 150 stays at 150.
                    // Like the clear, this only happens when a listener is given.
                    view.setY(endY);
                    view.clearAnimation();
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });
        }
    }

    public static void bottomOut(final View view, long duration, final boolean fillAfter, final AnimationListener listener) {

        // A fixed 5000-pixel drop that does not depend on the view or screen size.
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f,
                0.0f, 5000.0f);

        // Linear gives a constant speed instead of the accelerate/decelerate curve an Animation
        // uses when none is set.
        animation.setInterpolator(new LinearInterpolator());
        // A zero offset makes the slide begin as soon as the animation starts.
        animation.setStartOffset(0);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);

        view.startAnimation(animation);

        if (listener != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });
        }

    }

    public static void bottomIn(final View view, long duration, final boolean fillAfter, final AnimationListener listener) {

        // Starts 5000 pixels below and ends at offset 0, so the view finishes at its laid-out
        // position whatever fillAfter is.
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f,
                +5000.0f, 0.0f);

        animation.setInterpolator(new LinearInterpolator());
        animation.setStartOffset(0);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);

        // As in bottomOut, clearAnimation is not called before starting.
        view.startAnimation(animation);

        if (listener != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });
        }

    }

}
