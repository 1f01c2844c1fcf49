/*
 * Handles clicks on UpdateDialog buttons with three behaviours chosen by actionType at
 * construction. Type 0 dismisses the dialog and reports false. Type 1 reports true without
 * dismissing. Any other type opens the app's page through a store deep link, and if that fails,
 * opens the store's web page.
 */
package app.ui.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateClickListener implements View.OnClickListener {

    public final int actionType;
    public final UpdateDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            default:
                Fragment fragment = this.dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // No package is set, so any app that handles the deep-link scheme may open it.
                    // If none does, startActivity throws and the web page opens instead.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("myket://download/com.ixvilin.sanjab"));
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    // requireContext throws if the dialog is no longer attached to a context.
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    ViewUtilsKt.openUrl(context, "https://myket.ir/app/com.ixvilin.sanjab");
                }
                return;
            case 1:
                UpdateDialog updateDialog = this.dialog;
                Intrinsics.checkNotNullParameter(updateDialog, "this$0");
                updateDialog.onResult.invoke(Boolean.TRUE);
                return;
            case 0:
                UpdateDialog cancelDialog = this.dialog;
                Intrinsics.checkNotNullParameter(cancelDialog, "this$0");
                // Dismisses before the callback, so the callback runs with the dialog already
                // closing.
                cancelDialog.dismiss();
                cancelDialog.onResult.invoke(Boolean.FALSE);
                return;
        }
    }

    public UpdateClickListener(UpdateDialog updateDialog, int actionType) {
        super();
        this.actionType = actionType;
        this.dialog = updateDialog;
    }
}
