/*
 * Builds a QR code bitmap inside an Observable, so the encoding runs on whatever scheduler the
 * subscription uses.
 */
package sdk.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Draws data as a black-on-white QR code bitmap, 200 dp square, emits it and completes. An
 * encoding failure goes to the subscriber's error callback.
 */
public final class EmitterTask implements ObservableOnSubscribe<Bitmap> {
    public final Resources resources;
    public final String data;
    public final int kind;

    public EmitterTask(Resources resources, String data, int kind) {
        this.resources = resources;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
        // The side in pixels scales with screen density. At density 2.0 the bitmap is 400 by 400,
        // at 2.75 it is 550, and the int cast truncates any fraction.
        int size = (int) (200 * this.resources.getDisplayMetrics().density);
        BitMatrix matrix = new QRCodeWriter().encode(this.data, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are row-major, so point (x, y) sits at y * size + x. A set module becomes
                // opaque black and an unset one opaque white.
                pixels[y * size + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // Exactly one bitmap is emitted, then the stream completes.
        emitter.onNext(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888));
        emitter.onComplete();
    }
}
