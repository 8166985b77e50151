/*
 * Consumer for QuestionsViewModel callbacks: kind 0 maps a Throwable to a WrapError tagged 2,
 * where the other consumers use 1, and posts it; any other kind posts Unit to finished.
 */
package app.codes;

import analytics.ApiHelper;
import app.model2.WrapError;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import app.model.Error;

public final class EventConsumer implements Consumer<Object> {
    // Selects which callback this instance performs.
    public final int kind;
    public final QuestionsViewModel owner;

    public EventConsumer(QuestionsViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ErrorLoadingViewModel viewModel = this.owner;
                Throwable throwable = (Throwable) obj;
                Error err = ApiHelper.resolveError(throwable);
                WrapError wrapError = new WrapError(err, 2);
                viewModel.error.postValue(wrapError);
                return;
            default:
                QuestionsViewModel viewModel2 = this.owner;
                // The argument is ignored, so this kind works for a completion or for any success
                // value; postValue allows a call from a background thread.
                viewModel2.finished.postValue(Unit.INSTANCE);
                return;
        }
    }
}
