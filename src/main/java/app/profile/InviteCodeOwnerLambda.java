package app.profile;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment itself, so the view model store and factory are that fragment's.
 */
public final class InviteCodeOwnerLambda extends ed.g_2 implements dd.a_2 {
    public final Fragment $fragment;

    public InviteCodeOwnerLambda(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.$fragment;
    }
}
