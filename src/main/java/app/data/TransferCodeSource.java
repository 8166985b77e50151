/*
 * Turns storing a user token and id into an Observable source, so the write happens only on
 * subscription and can be chained before other requests.
 */
package app.data;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.Unit;
import prefs.AppPreferences;

/**
 * Stores the user taken over (or registered) as the app's user, then emits once and completes.
 */
public final class TransferCodeSource implements ObservableOnSubscribe<Object> {
    public final String userToken;
    public final long userId;

    public TransferCodeSource(String userToken, long userId) {
        this.userToken = userToken;
        this.userId = userId;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // Both values go into one editor and one apply, so they are stored together. Each new
        // subscription writes them again.
        AppPreferences.preference.edit().putString("user_token", this.userToken).putLong("user_id", this.userId).apply();
        // Unit is only a signal: subscribers get exactly one item and then completion.
        emitter.onNext(Unit.INSTANCE);
        emitter.onComplete();
    }
}
