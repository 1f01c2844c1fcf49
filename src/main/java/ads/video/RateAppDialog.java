/*
 * Shows a rating prompt with two buttons and carries an integer result callback. onCreateDialog
 * inflates rate_app_dialog, keeps it in this.view and calls bindButtons, which gives noBtn and
 * yesBtn listeners built with this dialog and an integer constant. The view then becomes the
 * content of an AlertDialog with a transparent, full-size window. Unlike ConfirmDialog, it sets no
 * message text.
 */
package ads.video;

import android.view.ViewGroup;
import android.graphics.Color;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import actions.ResultClickListener;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import app.base.ActionClickListener;
import com.ixvilin.sanjab.R;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RateAppDialog extends DialogFragment {
    public static final int requestCode = 0;
    /**
     * Takes an Integer; this class itself never invokes it.
     */
    public final Function1<Integer, Unit> onResult;
    public LinkedHashMap viewCache;
    public View view;

    static {
        new Companion(null);
    }

    public RateAppDialog(Function1<? super Integer, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        this.viewCache = new LinkedHashMap();
        this.onResult = (Function1<Integer, Unit>) onResult;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateDialog has stored the
     * view.
     */
    public final void bindButtons() {
        View view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frgView");
            throw null;
        }
        ((MaterialButton) view.findViewById(R.id.noBtn)).setOnClickListener(new ActionClickListener(this, 5));
        View view2 = this.view;
        if (view2 != null) {
            ((Button) view2.findViewById(R.id.yesBtn)).setOnClickListener(new ResultClickListener(this, 4));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("frgView");
            throw null;
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View inflated = getLayoutInflater().inflate(R.layout.rate_app_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "layoutInflater.inflate(\n…          false\n        )");
        // Stored first because bindButtons reads this field.
        this.view = inflated;
        bindButtons();
        View view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frgView");
            throw null;
        }
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // Removes the default window background so that only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window2 = dialog.getWindow();
        Intrinsics.checkNotNull(window2);
        // Applied to the created dialog's window; both sizes match the parent.
        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Only viewCache is emptied; the stored view and its listeners stay.
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Binds again to the stored view, replacing the listeners set in onCreateDialog; the view
        // argument is not used for binding.
        bindButtons();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
