package app.media;

import com.github.razir.progressbutton.j_2;

import if_.Unit;
import tf.Function1;
import uf.Lambda;

public final class ProgressButtonStyler extends Lambda implements Function1 {
   public static final ProgressButtonStyler INSTANCE = new ProgressButtonStyler();

   public ProgressButtonStyler() {
      super(1);
   }

   @Override
   public final Object invoke(Object obj) {
      j_2 params = (j_2)obj;
      params.e = -1;
      return Unit.INSTANCE;
   }
}
