package app.profile;

import androidx.fragment.app.Fragment;

import functions.Function0;
import runtime.Lambda;

/**
 * Supplies the same fragment as the owner for the view model store and factory lookups.
 */
public final class CouponFragmentProvider extends Lambda implements Function0<Fragment> {
    public final Fragment fragment;

    public CouponFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
