package app.profile;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies the store of whatever the owner producer returns. That value must be a
 * ViewModelStoreOwner, or the cast fails.
 */
public final class InviteCodeViewModelStoreLambda extends ed.g_2 implements dd.a_2 {
    public final dd.a_2 $ownerProducer;

    public InviteCodeViewModelStoreLambda(dd.a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        o2.f_2.f(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
