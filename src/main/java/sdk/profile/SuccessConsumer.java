/*
 * A single object that serves both as a do-nothing Consumer and as a Function that maps any input
 * to Unit.
 */
package sdk.profile;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;

/**
 * Ignores what it gets: the result or error of a request nobody waits for. As onErrorReturn's
 * function it turns an error into Unit.
 */
public final class SuccessConsumer implements Consumer<Object>, Function<Object, Object> {
    /**
     * It holds no state, so one shared instance serves every subscription.
     */
    public static final SuccessConsumer INSTANCE = new SuccessConsumer();

    @Override
    public void accept(Object obj) {
    }

    @Override
    public Object apply(Object obj) {
        // It returns Unit rather than null because RxJava 2 does not accept null values.
        return Unit.INSTANCE;
    }
}
