/*
 * Base RxJava SingleObserver that adds each subscription to a caller-supplied CompositeDisposable
 * and converts failures into an ApiException event. On error, an HTTP failure's error body is read
 * in its declared charset (UTF-8 when none is given) and parsed as JSON for its "message" field.
 * The result is tagged AUTH on status 401 and SIMPLE on any other status. A non-HTTP error, or any
 * exception on that path, falls back to the localized unknown-error string. Subclasses supply
 * onSuccess.
 */
package app.base;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.core.App;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Turns every error into an ApiException posted on the default EventBus, then hands the original
 * throwable to Timber.e.
 */
public abstract class BaseErrorObserver<T> implements SingleObserver<T> {
    /**
     * Every subscription from onSubscribe is added here, so disposing or clearing this container
     * cancels all of them together.
     */
    public final CompositeDisposable compositeDisposable;

    public BaseErrorObserver(CompositeDisposable compositeDisposable) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * Final, so a subclass cannot skip adding the subscription to the container.
     */
    @Override
    public final void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        this.compositeDisposable.add(d);
    }

    /**
     * Not final; an override that skips super loses both the event post and the logging.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        EventBus eventBus = EventBus.getDefault();
        Defaults.Companion.getClass();

        ApiException apiException;
        resolved:
        {
            // Only a Retrofit HttpException carries a response; every other throwable goes
            // straight to the fallback.
            if (e instanceof HttpException) {
                try {
                    Response<?> response = ((HttpException) e).response();
                    ResponseBody errorBody = null;
                    if (response != null) {
                        errorBody = response.errorBody();
                    }
                    // Throws NullPointerException when the response or its error body is missing,
                    // and the catch below turns that into the fallback.
                    Intrinsics.checkNotNull(errorBody);
                    BufferedSource source = errorBody.source();
                    String bodyString;
                    // Read the error body in its declared charset, closing the source on failure
                    try {
                        MediaType contentType = errorBody.contentType();
                        Charset charset = StandardCharsets.UTF_8;
                        // An undeclared or unsupported charset leaves UTF-8 in place.
                        if (contentType != null) {
                            try {
                                Charset declared = contentType.charset(null);
                                if (declared != null) {
                                    charset = declared;
                                }
                            } catch (IllegalArgumentException ignored) {
                            }
                        }
                        // A leading byte-order mark overrides the chosen charset and is consumed
                        // before the string is read.
                        bodyString = source.readString(okhttp3.internal.Util.readBomAsCharset(source, charset));
                    } catch (Throwable readError) {
                        try {
                            source.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                        // An exception rethrown here reaches the outer catch, which logs it and
                        // falls through to the fallback.
                        throw readError;
                    }
                    // Closed here on the success path; the catch above closes it only when reading
                    // fails.
                    source.close();
                    // Throws JSONException when the body is not JSON or has no "message" field.
                    // Example: a 401 with body {"message":"Token expired"} yields an AUTH
                    // exception carrying "Token expired".
                    String message = new JSONObject(bodyString).getString("message");
                    ApiException.ErrorType errorType;
                    if (((HttpException) e).code() == 401) {
                        errorType = ApiException.ErrorType.AUTH;
                    } else {
                        errorType = ApiException.ErrorType.SIMPLE;
                    }
                    apiException = new ApiException(errorType, 0, message, 0, 2, null);
                    // Leaves the block early so the fallback below does not overwrite the parsed
                    // exception.
                    break resolved;
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }
            // Fallback when the error is not an HTTP error or its body can't be parsed
            apiException = new ApiException(ApiException.ErrorType.SIMPLE, 0, App.Companion.getInstance().getString(R.string.unknownError), 0);
        }

        // Subscribers receive the converted ApiException, not the original throwable, which only
        // goes to the log.
        eventBus.post(apiException);
        Timber.e(e);
    }
}
