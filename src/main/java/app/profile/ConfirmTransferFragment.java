/*
 * Shows the transfer confirmation screen. Its one button opens the transfer-code input screen
 * through FragmentClickListener, and the fragment records a screen-view event each time it
 * resumes.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import analytics.AnalyticsTracker;
import app.binding.TransferBinding;
import com.toridoll.renviza.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmTransferFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    public ConfirmTransferFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        TransferBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirmation_transfer, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        // Flag 0 makes the shared listener cast its owner to ConfirmTransferFragment, so this
        // pairing must stay in step with that listener's switch.
        binding.transferButton.setOnClickListener(new FragmentClickListener(this, 0));
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // ツールバーの設定
        requireActivity().setTitle(R.string.confirmation_transfer_title);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The simple class name is used as the screen name, so renaming this class changes the
        // name reported to analytics.
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), ConfirmTransferFragment.class.getSimpleName());
    }
}
