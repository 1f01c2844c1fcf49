package listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvilin.sanjab.view.BaseVerifyKeyboard;

/** A digit key of BaseVerifyKeyboard: hands the key's text to the keyboard's listener while the keyboard is enabled. */
public final class KeyClickListener implements View.OnClickListener {
   public final BaseVerifyKeyboard keyboard;
   public final ViewGroup group;
   public final int index;

   public KeyClickListener(BaseVerifyKeyboard keyboard, ViewGroup group, int index) {
      this.keyboard = keyboard;
      this.group = group;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      BaseVerifyKeyboard.KeyboardClickListener listener = this.keyboard.getOnKeyboardClickListener();
      if (this.keyboard.getEnable() && listener != null) {
         listener.onKeyPressed(((TextView) this.group.getChildAt(this.index)).getText().toString());
      }
   }
}
