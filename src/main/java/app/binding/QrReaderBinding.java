/*
 * Abstract binding for the QR reader screen. The constructor receives the background, corner,
 * frame and text views along with the reader view but keeps only the SurfaceQrReaderView as a
 * field; the layout subclass resolves all of them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renviza.ui.view.SurfaceQrReaderView;

public abstract class QrReaderBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final SurfaceQrReaderView qrReader;

   static {
      NO_FLAGS = 0;
   }

   public QrReaderBinding(Object bindingComponent, View root, int fieldCount, View backgroundBottom, View backgroundLeft, View backgroundRight, View backgroundTop, View cornerBottomLeft, View cornerBottomRight, View cornerUpperLeft, View cornerUpperRight, View qrView, TextView readQrDetail, TextView readQrHeader, SurfaceQrReaderView qrReader) {
      super(bindingComponent, root, fieldCount);
      this.qrReader = qrReader;
   }
}
