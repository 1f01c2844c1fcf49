package listeners;

import android.view.View;

import com.ixvilin.sanjab.view.BaseVerifyKeyboard;

/**
 * BaseVerifyKeyboard's two buttons: 0 (btnClear) removes the last digit through onEnableChanged(false),
 * 1 (btnChangeNumber) goes back to the number through onClearPressed().
 */
public final class KeyboardButtonClickListener implements View.OnClickListener {
   public final BaseVerifyKeyboard keyboard;
   public final int index;

   public KeyboardButtonClickListener(BaseVerifyKeyboard keyboard, int index) {
      this.keyboard = keyboard;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      BaseVerifyKeyboard.KeyboardClickListener listener = this.keyboard.getOnKeyboardClickListener();
      if (!this.keyboard.getEnable() || listener == null) {
         return;
      }
      if (this.index == BaseVerifyKeyboard.DEFAULT_INDEX) {
         listener.onEnableChanged(false);
      } else {
         listener.onClearPressed();
      }
   }
}
