/*
 * Coroutine exception handler that converts any uncaught failure with the view model's toSrpError
 * and posts the result to its signUpError.
 */
package unnamed;

import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AuthExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final AuthenticationAndroidViewModel viewModel;

    /**
     * key goes to the base element, so coroutines find this handler in their context under that
     * key.
     */
    public AuthExceptionHandler(CoroutineExceptionHandler.Key key, AuthenticationAndroidViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable ex) {
        viewModel.signUpError.postValue(viewModel.toSrpError(ex));
    }
}
