package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.toridoll.renviza.android.R;

import analytics.AnalyticsTracker;

import java.lang.reflect.Field;

/**
 * Shows the license list built by licenseHelper. The helper lives as long as the fragment, while
 * its view work is redone for each view.
 */
public final class OpenSourceLicenseFragment extends BaseFragment {

    public OpenSourceLicenseFragment() {
        super();
        this.licenseHelper = new na.c();
    }

    public final na.c licenseHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        o2.f_2.g(inflater, "inflater");
        Bundle bundle = new Bundle();

        na.b_2 paymentMethod = new na.b_2();
        // リソースを自動取得
        Field[] _fields = com.renviza.R$string.class.getFields();
        o2.f_2.f(_fields, "R.string::class.java.fields");
        paymentMethod.d = w6.a_2.w0(_fields);
        paymentMethod.i = Boolean.FALSE;
        paymentMethod.j = false;
        bundle.putSerializable("data", paymentMethod);
        na.c licenseHelper = this.licenseHelper;
        Context context = inflater.getContext();
        o2.f_2.f(context, "inflater.context");
        return licenseHelper.a(context, inflater, container, bundle);
    }

    @Override
    public void onDestroyView() {
        na.c licenseHelper = this.licenseHelper;
        // Cancels any pending task when the view goes away, so it cannot deliver into a destroyed
        // view. It is then cleared so a new view starts without it.
        if (licenseHelper.g != null) {
            licenseHelper.g.cancel(true);
            licenseHelper.g = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        o2.f_2.g(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // ツールバーの設定
        requireActivity().setTitle(R.string.open_source_license_title);
        // Binds the helper to the view it produced in onCreateView, after the title is set.
        this.licenseHelper.b(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), OpenSourceLicenseFragment.class.getSimpleName());
    }
}
