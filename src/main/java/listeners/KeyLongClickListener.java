package listeners;

import android.view.View;
import android.view.ViewGroup;

import com.ixvilin.sanjab.view.BaseVerifyKeyboard;

/** A long press on a digit key of BaseVerifyKeyboard enters the digit, as a click does. */
public final class KeyLongClickListener implements View.OnLongClickListener {
   public final KeyClickListener click;

   public KeyLongClickListener(BaseVerifyKeyboard keyboard, ViewGroup group, int index) {
      this.click = new KeyClickListener(keyboard, group, index);
   }

   @Override
   public final boolean onLongClick(View view) {
      this.click.onClick(view);
      return true;
   }
}
