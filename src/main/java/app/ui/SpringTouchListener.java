/*
 * Gives a view a springy press effect. On ACTION_DOWN it starts the two supplied scale springs. On
 * ACTION_UP or ACTION_CANCEL it cancels them if they are running, then starts new springs that
 * return scaleX and scaleY to 1. Presses and releases both use stiffness 200 and damping ratio
 * 0.75. onTouch always returns false, so the event is never consumed and the view's own touch
 * handling still runs.
 */
package app.ui;

import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.view.MotionEvent;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class SpringTouchListener implements View.OnTouchListener {
    public final SpringAnimation scaleXAnim;
    public final SpringAnimation scaleYAnim;
    public final View targetView;
    public SpringTouchListener(SpringAnimation scaleXAnimation, SpringAnimation scaleYAnimation, View view) {
        super();
        this.scaleXAnim = scaleXAnimation;
        this.scaleYAnim = scaleYAnimation;
        this.targetView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        final SpringAnimation scaleXAnim = this.scaleXAnim;
        final SpringAnimation scaleYAnim = this.scaleYAnim;
        View targetView = this.targetView;
        Intrinsics.checkNotNullParameter(scaleXAnim, "$scaleXAnim");
        Intrinsics.checkNotNullParameter(scaleYAnim, "$scaleYAnim");
        Intrinsics.checkNotNullParameter(targetView, "$this_implementSpringAnimationTrait");
        // Every event's action code is logged at error level before it is handled, including the
        // ones ignored below.
        Logger.instance.e(String.valueOf(motionEvent.getAction()));
        int action = motionEvent.getAction();
        // Any action other than DOWN, UP and CANCEL returns false without touching the
        // animations.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_CANCEL) {
                } else {
                    boolean consumed = false;
                    return consumed;
                }
            }
            // SpringAnimation.cancel must run on the main thread. A call from any other thread
            // throws here before either animation changes.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new AndroidRuntimeException("Animations may only be canceled on the main thread");
            }
            if (scaleXAnim.isRunning()) {
                scaleXAnim.cancel();
            }
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new AndroidRuntimeException("Animations may only be canceled on the main thread");
            }
            if (scaleYAnim.isRunning()) {
                scaleYAnim.cancel();
            }
            // The release uses new animations with final position 1f. The supplied press
            // animations are not modified, so they keep their own targets for the next touch.
            SpringAnimation releaseScaleX = new SpringAnimation(targetView, DynamicAnimation.SCALE_X, 1f);
            releaseScaleX.getSpring().setStiffness(200f);
            releaseScaleX.getSpring().setDampingRatio(0.75f);
            releaseScaleX.start();
            SpringAnimation releaseScaleY = new SpringAnimation(targetView, DynamicAnimation.SCALE_Y, 1f);
            releaseScaleY.getSpring().setStiffness(200f);
            releaseScaleY.getSpring().setDampingRatio(0.75f);
            releaseScaleY.start();
        } else {
            // Only stiffness and damping are set on the supplied springs, with the same values as
            // the release springs. Their target scale comes from whoever built them.
            scaleXAnim.getSpring().setStiffness(200f);
            scaleXAnim.getSpring().setDampingRatio(0.75f);
            scaleXAnim.start();
            scaleYAnim.getSpring().setStiffness(200f);
            scaleYAnim.getSpring().setDampingRatio(0.75f);
            scaleYAnim.start();
        }
        // If nothing in the view claims ACTION_DOWN, the rest of that gesture, including the UP
        // that restores scale 1, is not delivered to this listener.
        return false;
    }
}
