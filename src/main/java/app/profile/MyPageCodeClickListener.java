package app.profile;

import android.view.View;

import analytics.ApiHelper;
import app.actions.ViewModelAction;
import app.callbacks.CompletionAction;
import app.codes.InquiryCodeConsumer;
import app.codes.TransferCodeConsumer;
import app.codes.TransferCodeViewModel;

/**
 * Serves two buttons. Flag 0 requests a transfer code; any other value requests an inquiry code.
 * Both paths report to the same view model.
 */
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
            int index = MyPageFragment.defaultIndex;
            o2.f_2.g(fragment, "this$0");
            TransferCodeViewModel viewModel = fragment.getViewModel();
            // Loading is raised before subscribing. The doFinally action runs after success, error
            // or disposal alike.
            viewModel.setLoading(true);
            lb.b_2 disposable = ApiHelper.applySchedulers(ApiHelper.getService().transferCode())
                    .doFinally(new ViewModelAction(viewModel, 5))
                    .subscribe(new TransferCodeConsumer(viewModel, 1), new InquiryCodeConsumer(viewModel, 1));
            o2.f_2.f(disposable, "disposable");
            // The subscription goes into the view model's disposables, so this listener does not
            // keep hold of it.
            viewModel.disposables.b(disposable);
        } else {
            MyPageFragment fragment = owner;
            int index = MyPageFragment.defaultIndex;
            o2.f_2.g(fragment, "this$0");
            TransferCodeViewModel viewModel = fragment.getViewModel();
            viewModel.setLoading(true);
            lb.b_2 disposable = ApiHelper.applySchedulers(ApiHelper.getService().inquiryCode())
                    .doFinally(new CompletionAction(viewModel, 29))
                    .subscribe(new InquiryCodeConsumer(viewModel, 0), new TransferCodeConsumer(viewModel, 0));
            o2.f_2.f(disposable, "disposable");
            viewModel.disposables.b(disposable);
        }
    }
}
