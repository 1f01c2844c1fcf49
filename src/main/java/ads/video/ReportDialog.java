/*
 * Shows a report dialog built from report_dialog, with cancelBtn and registerBtn, and carries a
 * String result callback. Unlike the other dialogs here, it attaches both listeners directly in
 * onCreateDialog and has no onViewCreated, so binding happens once per created dialog. The view is
 * then set on an AlertDialog whose window is made transparent and full size.
 */
package ads.video;

import android.view.ViewGroup;
import android.graphics.Color;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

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

public final class ReportDialog extends DialogFragment {
    public static final int requestCode = 0;
    /**
     * Takes a String; nothing in this class calls it, and the click handlers get the whole dialog.
     */
    public final Function1<String, Unit> onResult;
    public LinkedHashMap viewCache;
    public View view;

    static {
        new Companion(null);
    }

    public ReportDialog(Function1<? super String, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        this.viewCache = new LinkedHashMap();
        this.onResult = (Function1<String, Unit>) onResult;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View inflated = getLayoutInflater().inflate(R.layout.report_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "layoutInflater.inflate(\n…          false\n        )");
        // cancelBtn is bound through the local inflated view, which cannot be null here; the later
        // reads of this.view still carry the null check.
        this.view = inflated;
        ((MaterialButton) inflated.findViewById(R.id.cancelBtn)).setOnClickListener(new ActionClickListener(this, 6));
        View view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frgView");
            throw null;
        }
        ((MaterialButton) view.findViewById(R.id.registerBtn)).setOnClickListener(new ResultClickListener(this, 5));
        View view2 = this.view;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frgView");
            throw null;
        }
        // setView must come before create() for the layout to appear in the built dialog.
        builder.setView(view2);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // A transparent background means only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window2 = dialog.getWindow();
        Intrinsics.checkNotNull(window2);
        // Fills the parent in both directions once the window exists.
        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties viewCache; this.view keeps its reference.
        this.viewCache.clear();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
