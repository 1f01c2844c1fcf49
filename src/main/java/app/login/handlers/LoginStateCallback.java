/*
 * Receives the profile request started by UserIdSaveHandler and publishes the outcome to the view
 * model's loginResult. A response becomes the value and any error becomes null, so loginResult
 * observers must treat null as failure.
 */
package app.login.handlers;

import com.ixvilin.sanjab.feature.login.LoginViewModel;

import app.base.BaseErrorObserver;
import app.base.BaseApiModel;

public final class LoginStateCallback extends BaseErrorObserver {
    public final LoginViewModel viewModel;

    public LoginStateCallback(LoginViewModel loginViewModel, io.reactivex.disposables.CompositeDisposable disposables) {
        super(disposables);
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onError(Throwable e) {
        this.viewModel.loginResult.setValue(null);
    }

    @Override
    public final void onSuccess(Object result) {
        BaseApiModel response = (BaseApiModel) result;
        this.viewModel.loginResult.setValue(response);
    }
}
