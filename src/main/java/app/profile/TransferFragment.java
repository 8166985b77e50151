/*
 * Shows a transfer code and a pass code taken from a Transfer passed in the arguments under
 * transfer_key, with a share button for them. Without that key the layout is shown unfilled, and
 * no share handler or event is set up. The title is set once the view exists, and each resume logs
 * a screen view.
 */
package app.profile;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.binding.ShareBindingBase;
import app.model2.Transfer;
import app.ui.adapter.ActionClickListener;
import analytics.AnalyticsTracker;

import com.toridoll.renviza.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class TransferFragment extends BaseFragment {
    public static final int NONE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ShareBindingBase binding = ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transfer, group, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        Bundle arguments = getArguments();
        // Show the transfer codes only when they were passed in the arguments.
        if (arguments != null && arguments.containsKey("transfer_key")) {
            // containsKey does not exclude a stored null, which checkNotNull then rejects with an
            // exception; a value of another Parcelable type fails the cast to Transfer.
            Parcelable parcelable = arguments.getParcelable("transfer_key");
            Intrinsics.checkNotNull(parcelable);
            Transfer transfer = (Transfer) parcelable;
            binding.transferCodeText.setText(transfer.transferCode);
            binding.passCodeText.setText(transfer.passCode);
            // Pending bindings are run right away, so both codes are in the views before the root
            // is returned.
            binding.executePendingBindings();
            binding.shareButton.setOnClickListener(new ActionClickListener(this, transfer, 5));
            // Logged on every view creation that shows a transfer, including each time the view is
            // recreated.
            AnalyticsTracker.INSTANCE.logChangeCode();
        }
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), TransferFragment.class.getSimpleName());
    }

    @Override // app.profile.BaseFragment, androidx.fragment.app.Fragment
    public void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        requireActivity().setTitle(com.toridoll.renviza.android.R.string.transfer_title);
    }
}
