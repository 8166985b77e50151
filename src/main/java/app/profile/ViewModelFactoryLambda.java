/*
 * Supplies a ViewModelProvider.Factory to a lazily created view model. It calls the owner producer
 * and uses that owner's default factory when the owner offers one, or else the fragment's default
 * factory.
 */
package app.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryLambda(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object owner = this.ownerProducer.invoke();
        // An owner that does not implement HasDefaultViewModelProviderFactory gives null here, and
        // so does one that returns null, and either case triggers the fallback below.
        HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasFactory != null ? hasFactory.getDefaultViewModelProviderFactory() : null;
        // Fall back to the fragment's own factory.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // If both sources give null, this check throws an exception instead of returning null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
