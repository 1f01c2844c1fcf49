/*
 * Mirrors the loading flag onto the splash screen: true shows the progress bar and hides the error
 * layout, and false hides only the progress bar.
 */
package app.media;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.splash.SplashActivity;

import app.ui.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingVisibilityObserver extends Lambda implements Function1 {
   public final SplashActivity activity;

   public LoadingVisibilityObserver(SplashActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Boolean loading = (Boolean)value;
      if (loading.booleanValue()) {
         ProgressBar progress = (ProgressBar)this.activity.findCachedView(R.id.progressLoading);
         ViewUtilsKt.show(progress);
         ConstraintLayout errorLayout = (ConstraintLayout)this.activity.findCachedView(R.id.errorLyt);
         // Hiding the error layout at the start of each load clears an earlier failure before a
         // retry. A false value leaves the error layout as it is, so an error shown by another
         // observer stays visible.
         ViewUtilsKt.hide(errorLayout);
      } else {
         ProgressBar progress = (ProgressBar)this.activity.findCachedView(R.id.progressLoading);
         ViewUtilsKt.hide(progress);
      }

      return Unit.INSTANCE;
   }
}
