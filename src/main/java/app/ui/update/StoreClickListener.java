/*
 * Handles clicks on UpdateDialog buttons with a behaviour chosen by actionType at construction.
 * Type 0 reports true through the dialog's onResult. Any other type opens the app's page through a
 * deep link to a store app. If starting that fails, it opens the store's web page instead.
 */
package app.ui.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class StoreClickListener implements View.OnClickListener {

    public final int actionType;
    public final UpdateDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            default:
                Fragment fragment = this.dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("bazaar://details?id=com.ixvilin.sanjab"));
                    // Limiting the intent to the store's package makes startActivity throw when
                    // that app is missing, which leads to the web fallback.
                    intent.setPackage("com.farsitel.bazaar");
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    // requireContext throws if the dialog is no longer attached to a context.
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    ViewUtilsKt.openUrl(context, "https://cafebazaar.ir/app/com.ixvilin.sanjab");
                }
                return;
            case 0:
                UpdateDialog updateDialog = this.dialog;
                Intrinsics.checkNotNullParameter(updateDialog, "this$0");
                // The dialog is not dismissed here; closing is left to the receiver of the
                // callback.
                updateDialog.onResult.invoke(Boolean.TRUE);
                return;
        }
    }

    public StoreClickListener(UpdateDialog updateDialog, int actionType) {
        super();
        this.actionType = actionType;
        this.dialog = updateDialog;
    }
}
