/*
 * Shared progress-button setting that sets the spinner colour to the int value -1 and nothing
 * else; SplashClickListener passes its single INSTANCE to showProgress.
 */
package app.media;

import com.github.razir.progressbutton.ProgressParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressButtonStyler extends Lambda implements Function1 {
   public static final ProgressButtonStyler INSTANCE = new ProgressButtonStyler();

   public ProgressButtonStyler() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      ProgressParams params = (ProgressParams)value;
      params.setProgressColor(-1);
      return Unit.INSTANCE;
   }
}
