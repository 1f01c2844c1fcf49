/*
 * Forwards values from LiveData observers and Play services success callbacks to one stored Kotlin
 * function. The kind chosen at construction only selects a branch in onChanged. Every branch,
 * default included, ends by invoking the callback with the value unchanged, so each kind gives the
 * same outcome. onSuccess ignores kind and forwards the task result in the same way.
 */
package app.navigation;

import androidx.lifecycle.Observer;

import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;
import com.ixvilin.sanjab.feature.intro.IntroActivity;
import com.ixvilin.sanjab.feature.login.LoginActivity;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;
import com.ixvilin.sanjab.feature.splash.SplashActivity;
import com.ixvilin.sanjab.feature.user_account.UserAccountFragment;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher implements Observer, OnSuccessListener {

    /**
     * Picks the branch in onChanged. Values without a case of their own, such as 6, any negative
     * or anything above 14, fall to default.
     */
    public final int kind;
    /**
     * The one function that every path in this class invokes; its return value is discarded.
     */
    public final Function1 callback;

    public CallbackDispatcher(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // The branches differ only in which class constant is read before the call and in whether
        // the callback is null-checked first. Cases 0 and 14 call it directly.
        switch (this.kind) {
            case 0: {
                this.callback.invoke(value);
                break;
            }
            case 1: {
                Function1 function1 = callback;
                CommentListActivity.Companion companion = CommentListActivity.Companion;
                // A null callback makes this check throw before invoke is reached.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 2: {
                Function1 function1 = callback;
                CommentListActivity.Companion companion = CommentListActivity.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 3: {
                Function1 function1 = callback;
                EditProfileActivity.Companion companion = EditProfileActivity.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 4: {
                Function1 function1 = callback;
                IntroActivity.Companion companion = IntroActivity.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 5: {
                Function1 function1 = callback;
                LoginActivity.Companion companion = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 7: {
                Function1 function1 = callback;
                // Cases 7, 8 and 9 are identical branches, so any of the three forwards the value
                // the same way.
                int i = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 8: {
                Function1 function1 = callback;
                int i = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 9: {
                Function1 function1 = callback;
                int i = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 10: {
                Function1 function1 = callback;
                int i = SplashActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 11: {
                Function1 function1 = callback;
                int i = SplashActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 12: {
                Function1 function1 = callback;
                int i = SplashActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 13: {
                Function1 function1 = callback;
                int i = UserAccountFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 14: {
                this.callback.invoke(value);
                break;
            }
            // Reached for kind 6, for negatives and for anything above 14. For example, kind 20
            // forwards the value like kind 0, but with the null check first.
            default: {
                Function1 function1 = callback;
                VideoPlayerActivity.Companion companion = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
        }
    }

    /**
     * Used when the instance is registered as a Play services task listener. Kind plays no part
     * here, so the task result goes straight to the callback.
     */
    @Override
    public final void onSuccess(Object value) {
        Function1 function1 = callback;
        LoginActivity.Companion companion = LoginActivity.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
    }
}
