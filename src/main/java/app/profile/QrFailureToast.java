/*
 * QrReaderFragment installs this as the reader view's failure callback in onViewCreated. From then
 * on, each exception the reader reports goes through invoke, using the fragment's context at the
 * time of the call.
 */
package app.profile;

import android.view.Gravity;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure callback for the QR reader. It shows the exception's message as a long, centered toast.
 */
public final class QrFailureToast extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final QrReaderFragment fragment;

    public QrFailureToast(QrReaderFragment qrReaderFragment) {
        super(1);
        this.fragment = qrReaderFragment;
    }

    @Override
    public Unit invoke(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        String message = exception.getMessage();
        // An exception without a message shows nothing; Unit is returned either way.
        if (message != null) {
            Toast toast = Toast.makeText(this.fragment.getContext(), message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return Unit.INSTANCE;
    }
}
