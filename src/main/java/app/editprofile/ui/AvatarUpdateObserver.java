/*
 * Receives the result of an avatar change on the view model's stream. It copies the returned image
 * URL into the locally stored user record, then publishes the reply through avatarResult.
 */
package app.editprofile.ui;

import app.base.BaseApiModel;
import app.base.BaseErrorObserver;
import app.model.UserModel;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarUpdateObserver extends BaseErrorObserver {
    public final EditProfileViewModel viewModel;

    public AvatarUpdateObserver(EditProfileViewModel viewModel, io.reactivex.disposables.CompositeDisposable disposable) {
        super(disposable);
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseApiModel response = (BaseApiModel) result;
        // Read, modify, write back: the stored user is fetched, only its image URL is replaced,
        // and the whole record is updated, so its other fields keep their stored values.
        UserModel currentUser = viewModel.database.getDao().get();
        currentUser.setImageUrl((String) response.getExtra());
        viewModel.database.getDao().update(currentUser);
        viewModel.avatarResult.setValue(response);
    }


    /**
     * Errors are only logged and avatarResult is never set on failure. An exception without a
     * message is logged as "null".
     */
    @Override public final void onError(Throwable e) {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        String message = String.valueOf(e.getMessage());
        Intrinsics.checkNotNull(message);
        logger.d(message);
    }
}
