package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** One box of BaseVerifyInput: once it holds its digit, the focus moves on to the next box (none after the last). */
public final class DigitInputWatcher implements TextWatcher {
   public final EditText current;
   public final EditText next;

   public DigitInputWatcher(EditText current, EditText next) {
      this.current = current;
      this.next = next;
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
      if (s.length() == 1 && this.next != null) {
         this.next.requestFocus();
      }
   }
}
