/*
 * Rx observer that posts a successful response to the view model's deviceInfoResult. It does not
 * override onError, so errors follow BaseErrorObserver's handling.
 */
package app.login.handlers;

import com.ixvilin.sanjab.feature.login.LoginViewModel;

import app.base.BaseErrorObserver;
import app.base.BaseApiModel;

public final class UserInfoCallback extends BaseErrorObserver {
    public final LoginViewModel viewModel;

    public UserInfoCallback(LoginViewModel loginViewModel, io.reactivex.disposables.CompositeDisposable disposables) {
        super(disposables);
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseApiModel baseApiModel = (BaseApiModel) result;
        this.viewModel.deviceInfoResult.setValue(baseApiModel);
    }
}
