/*
 * Acts only while the keyboard is enabled and has a listener; otherwise the long press does
 * nothing.
 */
package listeners;

import android.view.View;

import com.ixvilin.sanjab.view.BaseVerifyKeyboard;

/** A long press on BaseVerifyKeyboard's clear button empties every box through onEnableChanged(true). */
public final class ClearLongClickListener implements View.OnLongClickListener {
   public final BaseVerifyKeyboard keyboard;

   public ClearLongClickListener(BaseVerifyKeyboard keyboard) {
      this.keyboard = keyboard;
   }

   @Override
   public final boolean onLongClick(View view) {
      BaseVerifyKeyboard.KeyboardClickListener listener = this.keyboard.getOnKeyboardClickListener();
      if (this.keyboard.getEnable() && listener != null) {
         listener.onEnableChanged(true);
      }
      // Returning true consumes the long press, so the clear button's ordinary click does not also
      // run.
      return true;
   }
}
