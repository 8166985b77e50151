/*
 * Lowers the loaded stamp count by a fixed amount each time it is called, ignoring its argument,
 * then posts stampDone.
 */
package app.codes;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import app.model.GetStampsResponse;

public final class StampDeductConsumer implements Consumer<Object> {
    public final StampViewModel owner;
    public final int amount;

    public StampDeductConsumer(StampViewModel owner, int amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public final void accept(Object obj) {
        StampViewModel stampViewModel = this.owner;
        int amount = this.amount;
        GetStampsResponse value = stampViewModel.stamp.getValue();
        // With no stamps loaded, nothing changes and stampDone is not posted. Example: 10 stamps
        // and amount 3 post a copy with 7.
        if (value != null) {
            stampViewModel.stamp.postValue(GetStampsResponse.copy(value, value.getStampCount() - amount, null, null, 6));
            stampViewModel.stampDone.postValue(Unit.INSTANCE);
        }
    }
}
