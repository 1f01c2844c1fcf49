/*
 * Runs once the login view stub has been inflated and attaches the login screen's listeners to the
 * activity's cached views. The mobile submit button gets SplashClickListener type 0 and the
 * privacy-policy link gets type 1. The keyboard reports to the activity, and a completed code
 * entry goes to VerifyCodeHandler. invoke builds a fresh instance per call that holds the inflated
 * view, then runs its body at once.
 */
package app.media;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.splash.SplashActivity;
import com.ixvilin.sanjab.view.BaseVerifyInput;
import com.ixvilin.sanjab.view.BaseVerifyKeyboard;

import app.base.ActionClickListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class InitLoginViewStubCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
   public View view;
   public final SplashActivity activity;

   public InitLoginViewStubCoroutine(SplashActivity activity, Continuation<? super InitLoginViewStubCoroutine> continuation) {
      super(4, (Continuation)continuation);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object scope, Object stub, Object inflated, Object continuation) {
      // A new instance per call keeps each inflated view on its own coroutine rather than on the
      // shared receiver.
      InitLoginViewStubCoroutine coroutine = new InitLoginViewStubCoroutine(this.activity, (Continuation)continuation);
      coroutine.view = (View)inflated;
      return coroutine.invokeSuspend(Unit.INSTANCE);
   }

   // Wires up the login views once the stub has been inflated.
   @Override
   public final Object invokeSuspend(Object result) {
      // When the inflated view is null, none of the listeners are attached.
      if (this.view != null) {
         SplashActivity splashActivity = this.activity;
         ((Button)splashActivity.findCachedView(R.id.btnSubmitMobile)).setOnClickListener(new SplashClickListener(splashActivity, 0));
         ((BaseVerifyKeyboard)splashActivity.findCachedView(R.id.verifyKeyboard)).setOnKeyboardClickListener(splashActivity);
         ((BaseVerifyInput)splashActivity.findCachedView(R.id.verifyInput)).addCompletionListener(new VerifyCodeHandler(splashActivity));
         ((TextView)splashActivity.findCachedView(R.id.tvTime)).setOnClickListener(new ActionClickListener(splashActivity, 10));
         ((TextView)splashActivity.findCachedView(R.id.tvPrivacyPolicy)).setOnClickListener(new SplashClickListener(splashActivity, 1));
      }

      return Unit.INSTANCE;
   }
}
