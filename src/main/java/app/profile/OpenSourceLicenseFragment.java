/*
 * Shows the open-source license list by handing the view to a LibsFragmentCompat helper from the
 * AboutLibraries library. The helper is created once with the fragment and gets the view lifecycle
 * calls in order: onCreateView builds its configuration, onViewCreated passes it the view, and
 * onDestroyView tears it down before the base class runs.
 */
package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.toridoll.renviza.android.R;

import analytics.AnalyticsTracker;

import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.LibsFragmentCompat;
import com.mikepenz.aboutlibraries.util.GenericsUtilKt;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSourceLicenseFragment extends BaseFragment {

    public OpenSourceLicenseFragment() {
        super();
        this.licenseHelper = new LibsFragmentCompat();
    }

    /**
     * Lives as long as the fragment, so the same helper serves every view this fragment recreates.
     */
    public final LibsFragmentCompat licenseHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle bundle = new Bundle();

        LibsBuilder libsBuilder = new LibsBuilder();
        // リソースを自動取得
        Field[] fields = com.renviza.R$string.class.getFields();
        Intrinsics.checkNotNullExpressionValue(fields, "R.string::class.java.fields");
        libsBuilder.setFields(GenericsUtilKt.toStringArray(fields));
        libsBuilder.withLicenseShown(false);
        // The builder travels serialized in a bundle under "data", and that bundle is passed to
        // the helper's onCreateView.
        bundle.putSerializable("data", libsBuilder);
        LibsFragmentCompat licenseHelper = this.licenseHelper;
        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "inflater.context");
        // The helper builds and returns the whole view, using the inflater's context.
        return licenseHelper.onCreateView(context, inflater, container, savedInstanceState, bundle);
    }

    @Override
    public void onDestroyView() {
        LibsFragmentCompat licenseHelper = this.licenseHelper;
        // The helper's cleanup runs before the base class's onDestroyView.
        licenseHelper.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // ツールバーの設定
        requireActivity().setTitle(R.string.open_source_license_title);
        // The view is handed to the helper only after the title is set.
        this.licenseHelper.onViewCreated(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), OpenSourceLicenseFragment.class.getSimpleName());
    }
}
