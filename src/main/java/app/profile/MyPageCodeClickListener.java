/*
 * Starts one of two server requests for the my-page screen: flag 0 asks for a transfer code and
 * any other value asks for an inquiry code. Both branches put the fragment's view model into
 * loading, then hand success, error and final cleanup to callbacks on that view model.
 * MyPageFragment observes the results through the view model's LiveData.
 */
package app.profile;

import android.view.View;

import analytics.ApiHelper;
import app.callbacks.MultiCallback;
import app.codes.TransferCodeViewModel;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class MyPageCodeClickListener implements View.OnClickListener {

    public final int flag;

    public final MyPageFragment owner;

    public MyPageCodeClickListener(MyPageFragment owner, int flag) {
        super();
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void onClick(View v) {
        int storedFlag = flag;
        if (storedFlag == 0) {
            MyPageFragment fragment = owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            TransferCodeViewModel viewModel = fragment.getViewModel();
            // Loading is set before subscribing so the overlay covers the whole request; the
            // doFinally callback runs after either outcome.
            viewModel.setLoading(true);
            Disposable disposable = ApiHelper.applySchedulers(ApiHelper.getService().transferCode())
                    .doFinally(new MultiCallback(viewModel, 5))
                    .subscribe(new MultiCallback(viewModel, 1), new MultiCallback(viewModel, 9));
            Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
            // Storing the Disposable in the view model lets the request outlive this click handler
            // for as long as the view model lives.
            viewModel.disposables.add(disposable);
        } else {
            MyPageFragment fragment = owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            TransferCodeViewModel viewModel = fragment.getViewModel();
            viewModel.setLoading(true);
            // Same flow as the transfer branch. Only the service call, the success callback and
            // the final callback differ; the error callback is the same.
            Disposable disposable = ApiHelper.applySchedulers(ApiHelper.getService().inquiryCode())
                    .doFinally(new MultiCallback(viewModel, 29))
                    .subscribe(new MultiCallback(viewModel, 0), new MultiCallback(viewModel, 9));
            Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
            viewModel.disposables.add(disposable);
        }
    }
}
