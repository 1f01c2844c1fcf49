/*
 * A one-argument function that passes its String argument to the dialog's onError callback, if one
 * is set, and then dismisses the dialog. A null argument throws before either happens.
 */
package ads.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissOnResult extends Lambda implements Function1 {
    public final VideoAdsDialog fragment;

    public DismissOnResult(VideoAdsDialog videoAdsDialog) {
        super(1);
        this.fragment = videoAdsDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        String message = (String) result;
        Intrinsics.checkNotNullParameter(message, "it");
        Function1<String, Unit> onError = this.fragment.onError;
        if (onError != null) {
            onError.invoke(message);
        }
        // Dismissal runs whether or not onError was set.
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
