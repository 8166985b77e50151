/*
 * Shows a static screen. The view is inflated from the condition layout through data binding and
 * returned as is, with no listeners or view model attached, and the activity title is set once the
 * view exists.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.binding.ScrollBinding;
import com.toridoll.renviza.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionFragment extends BaseFragment {

    public ConditionFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false keeps the inflated root out of container, because the fragment manager
        // attaches the returned view itself.
        ScrollBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.fragment_condition, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // ツールバーの設定
        requireActivity().setTitle(R.string.condition_title);
    }
}
