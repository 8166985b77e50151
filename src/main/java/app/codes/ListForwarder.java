/*
 * Consumer that posts a coupon list to the coupons LiveData of its CouponsViewModel. Both kinds
 * run the same code, so kind does not change the result; loadCoupons passes kind 0 as the success
 * handler.
 */
package app.codes;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListForwarder implements Consumer<Object> {
    // Selects which callback this instance performs.
    public final int kind;
    public final CouponsViewModel owner;

    public ListForwarder(CouponsViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CouponsViewModel couponsViewModel = this.owner;
                List list = (List) obj;
                // postValue lets this run on any thread the subscription delivers on.
                couponsViewModel.coupons.postValue(list);
                return;
            default:
                CouponsViewModel couponsViewModel2 = this.owner;
                List list2 = (List) obj;
                couponsViewModel2.coupons.postValue(list2);
                return;
        }
    }
}
