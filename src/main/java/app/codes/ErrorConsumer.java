/*
 * One Consumer class that serves two RxJava callbacks of an UnreadViewModel, chosen by kind: kind
 * 0 turns a Throwable into an error posted to the owner's error LiveData, and any other kind
 * stores the user identity from a registration response.
 */
package app.codes;

import analytics.ApiHelper;
import app.model2.WrapError;
import io.reactivex.functions.Consumer;
import app.model.Error;
import app.model.UserState;
import app.api.RegisterUserResponse;

public final class ErrorConsumer implements Consumer<Object> {
    // Selects which callback this instance performs.
    public final int kind;
    public final UnreadViewModel owner;

    public ErrorConsumer(UnreadViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // This assignment compiles because UnreadViewModel is a subtype of
                // ErrorLoadingViewModel; postValue lets the callback run off the main thread.
                ErrorLoadingViewModel viewModel = this.owner;
                Throwable throwable = (Throwable) obj;
                Error err = ApiHelper.resolveError(throwable);
                WrapError wrapError = new WrapError(err, 1);
                viewModel.error.postValue(wrapError);
                return;
            default:
                UnreadViewModel unreadViewModel = this.owner;
                RegisterUserResponse registerUserResponse = (RegisterUserResponse) obj;
                // A plain field write, not a LiveData post, so no observer is notified.
                unreadViewModel.userState = new UserState(registerUserResponse.getUserId(), registerUserResponse.getUserToken(), registerUserResponse.getInitial());
                return;
        }
    }
}
