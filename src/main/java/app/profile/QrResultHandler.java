/*
 * Handles a successful scan from the QR reader. For each decoded string it pauses the reader and
 * removes itself as the success callback, so no further code is delivered until QrReaderFragment
 * installs a new handler. It then marks the view model as loading and sends the value to the API's
 * addByReceipt call.
 */
package app.profile;

import android.util.Log;

import analytics.ApiHelper;
import app.callbacks.MultiCallback;
import com.renviza.ui.view.SurfaceQrReaderView;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.codes.CouponSummaryViewModel;

import java.util.Objects;

public final class QrResultHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final SurfaceQrReaderView reader;
    public final QrReaderFragment fragment;

    public QrResultHandler(SurfaceQrReaderView reader, QrReaderFragment fragment) {
        super(1);
        this.reader = reader;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String qrValue) {
        Intrinsics.checkNotNullParameter(qrValue, "it");
        Log.e("result", qrValue);
        this.reader.pause();
        this.reader.setSuccessCallback(null);
        QrReaderFragment qrReaderFragment = this.fragment;
        CouponSummaryViewModel viewModel = qrReaderFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        viewModel.setLoading(true);
        Objects.requireNonNull(viewModel.repository);
        // applySchedulers wraps the request. The success and error results each go to a
        // MultiCallback bound to the view model, and doFinally runs one more after either path.
        Disposable disposable = ApiHelper.applySchedulers(ApiHelper.getService().addByReceipt(qrValue)).doFinally(new MultiCallback(viewModel, 9)).subscribe(new MultiCallback(viewModel, 15), new MultiCallback(viewModel, 9));
        Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
        // The subscription is kept in the view model's disposables, not in this handler.
        viewModel.addDisposable(disposable);
        return Unit.INSTANCE;
    }
}
