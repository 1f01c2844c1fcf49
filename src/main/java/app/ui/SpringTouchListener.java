package app.ui;

import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.view.MotionEvent;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

/**
 * Touch listener that plays a spring scale effect on the target view.
 */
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
        Intrinsics.f(scaleXAnim, "$scaleXAnim");
        Intrinsics.f(scaleYAnim, "$scaleYAnim");
        Intrinsics.f(targetView, "$this_implementSpringAnimationTrait");
        // Every action code is logged, including each move event.
        Logger.instance.e(String.valueOf(motionEvent.getAction()));
        int action = motionEvent.getAction();
        // Action 0 is DOWN, 1 is UP and 3 is CANCEL. Any other action returns false without
        // touching the animations.
        if (action != 0) {
            if (action != 1) {
                if (action == 3) {
                } else {
                    boolean i2 = false;
                    return i2;
                }
            }
            // Running animations are cancelled only on the main thread. On any other thread this
            // throws before anything changes.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new AndroidRuntimeException("Animations may only be canceled on the main thread");
            }
            if (scaleXAnim.e) {
                scaleXAnim.b(true);
            }
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new AndroidRuntimeException("Animations may only be canceled on the main thread");
            }
            if (scaleYAnim.e) {
                scaleYAnim.b(true);
            }
            // UP and CANCEL build new springs each time, both targeting 1f.
            SpringAnimation springAnimation2 = new SpringAnimation(targetView, DynamicAnimation.l, 1f);
            springAnimation2.r.b(200f);
            springAnimation2.r.a(0.75f);
            springAnimation2.d();
            SpringAnimation springAnimation3 = new SpringAnimation(targetView, DynamicAnimation.m, 1f);
            springAnimation3.r.b(200f);
            springAnimation3.r.a(0.75f);
            springAnimation3.d();
        } else {
            // DOWN restarts the shared animations passed into the constructor.
            scaleXAnim.r.b(200f);
            scaleXAnim.r.a(0.75f);
            scaleXAnim.d();
            scaleYAnim.r.b(200f);
            scaleYAnim.r.a(0.75f);
            scaleYAnim.d();
        }
        // The touch is never consumed, so click and other listeners still receive it.
        return false;
    }
}
