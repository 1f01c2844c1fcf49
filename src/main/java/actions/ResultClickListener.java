package actions;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.ixvilin.sanjab.R;

import ads.video.ConfirmDialog;
import ads.video.RateAppDialog;
import ads.video.ReportDialog;

/**
 * The "yes"/"send" buttons of the three small dialogs; kind picks the dialog target is: 3 the
 * confirm dialog (onResult()), 4 the rating dialog (onResult(stars)), 5 the report dialog
 * (onResult(text), null when nothing was written). Each then dismisses its dialog.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ResultClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3: {
                ConfirmDialog dialog = (ConfirmDialog) target;
                dialog.onResult.invoke();
                dialog.dismiss();
                break;
            }
            case 4: {
                RateAppDialog dialog = (RateAppDialog) target;
                dialog.onResult.invoke((int) ((RatingBar) dialog.view.findViewById(R.id.ratingBar)).getRating());
                dialog.dismiss();
                break;
            }
            default: {
                ReportDialog dialog = (ReportDialog) target;
                String text = ((EditText) dialog.view.findViewById(R.id.reportEt)).getText().toString().trim();
                dialog.onResult.invoke(text.isEmpty() ? null : text);
                dialog.dismiss();
                break;
            }
        }
    }
}
