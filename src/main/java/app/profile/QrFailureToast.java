package app.profile;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure callback for the QR reader. It shows the exception's message as a long, centered toast
 * (1 is LENGTH_LONG, 17 is CENTER).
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
        // An exception without a message shows nothing.
        if (message != null) {
            Toast makeText = Toast.makeText(this.fragment.getContext(), message, 1);
            makeText.setGravity(17, 0, 0);
            makeText.show();
        }
        return Unit.INSTANCE;
    }
}
