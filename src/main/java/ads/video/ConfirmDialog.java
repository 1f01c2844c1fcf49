/*
 * Shows a confirmation dialog with the given alertMessage and two buttons. onCreateDialog inflates
 * confirm_dialog and stores the view, then bindButtons fills alertMessageTv and gives noBtn and
 * yesBtn listeners, each built with this dialog and an integer constant. The view is wrapped in an
 * AlertDialog whose window is made transparent and stretched to fill the screen. bindButtons reads
 * the stored view and throws if it is not set yet, so it must run after inflation.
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
import android.widget.TextView;

import actions.ResultClickListener;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import app.base.ActionClickListener;
import com.ixvilin.sanjab.R;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog extends DialogFragment {
    public static final int requestCode = 0;
    public final String alertMessage;
    /**
     * Never called within this class; the click handlers receive the whole dialog, and this field
     * is public.
     */
    public final Function0<Unit> onResult;
    public LinkedHashMap viewCache;
    public View view;

    static {
        new Companion(null);
    }

    public ConfirmDialog(String alertMessage, Function0<Unit> onResult) {
        Intrinsics.checkNotNullParameter(alertMessage, "alertMessage");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        this.viewCache = new LinkedHashMap();
        this.alertMessage = alertMessage;
        this.onResult = onResult;
    }

    /**
     * Each call replaces the listeners with fresh ones on the same stored view, so running it
     * twice does no harm.
     */
    public final void bindButtons() {
        View view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frgView");
            throw null;
        }
        ((TextView) view.findViewById(R.id.alertMessageTv)).setText(this.alertMessage);
        View view2 = this.view;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frgView");
            throw null;
        }
        ((MaterialButton) view2.findViewById(R.id.noBtn)).setOnClickListener(new ActionClickListener(this, 4));
        View view3 = this.view;
        if (view3 != null) {
            ((Button) view3.findViewById(R.id.yesBtn)).setOnClickListener(new ResultClickListener(this, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("frgView");
            throw null;
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Inflated with no parent; AlertDialog.Builder.setView attaches it later.
        View inflated = getLayoutInflater().inflate(R.layout.confirm_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "layoutInflater.inflate(\n…          false\n        )");
        // Must be stored before bindButtons, which reads this field and throws if it is null.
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
        // The transparent window background leaves only the inflated layout visible, without the
        // default dialog background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window2 = dialog.getWindow();
        Intrinsics.checkNotNull(window2);
        // This runs after create() so that the window exists. Both dimensions match the parent, so
        // the dialog is as large as its window allows.
        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Rebinds against the stored dialog view, not against the view passed in.
        bindButtons();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
