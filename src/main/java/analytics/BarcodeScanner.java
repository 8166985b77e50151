package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import dd.l;

import java.io.IOException;

import s.u;

import u4.h2_2;
import u4.x3_2;

public final class BarcodeScanner {

    public final Context context;
    public final Handler handler;
    public f5.a_2 camera;
    public boolean cameraCreated;
    public boolean cameraStarted;
    public l<? super String, tc.g_2> onBarcodeDetected;
    public l<? super Exception, tc.g_2> onError;

    public BarcodeScanner(Context context){
        // The application context is kept so the scanner holds no Activity.
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    public final f5.b_2.b_3<g5.a_2> detectorListener = new f5.b_2.b_3<g5.a_2>() {
        @Override
        public void a(f5.b_2.a_2<g5.a_2> barcodes) {
            l<? super String, tc.g_2> detectHandler = onBarcodeDetected;
            if (detectHandler != null) {
                // Results are posted to the main looper before reaching onBarcodeDetected. With no
                // handler set, detections are dropped.
                handler.post(new u(barcodes, detectHandler, 13));
            }
        }

        @Override
        public void release() {
            Log.e("Barcode", "release");
            // Clearing these makes the next startCamera build a new detector and camera.
            camera = null;
            cameraCreated = false;
        }
    };

    public final void startCamera(SurfaceHolder holder) {
        // Detector and camera are built once and rebuilt only after release resets cameraCreated.
        if (!cameraCreated) {
            // 256: QR code format
            h2_2 options = new h2_2();
            options.d = 256;
            x3_2 barcodeDetector = new x3_2(context, options);
            f5.b_2 detector = new g5.b_2(barcodeDetector, null);
            // replace any previous processor with this scanner's listener
            synchronized (detector.a) {
                f5.b_2.b_3 previous = detector.b;
                if (previous != null) {
                    // The previous processor is released before this scanner's listener replaces
                    // it.
                    previous.release();
                }
                detector.b = detectorListener;
            }
            f5.a_2 camera = new f5.a_2(null);
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            camera.a = context;
            camera.f = true;
            camera.i = camera.new a_3(detector);
            this.camera = camera;
            cameraCreated = true;
        }
        if (!cameraStarted) {
            try {
                if (this.camera != null) {
                    this.camera.a(holder);
                }
                // Set only when starting does not throw, so a failed start is tried again on the
                // next call.
                cameraStarted = true;
            } catch (RuntimeException | IOException ex) {
                // Start failures go to onError if it is set. Otherwise they are ignored.
                l<? super Exception, tc.g_2> errorHandler = onError;
                if (errorHandler != null) {
                    errorHandler.invoke(ex);
                }
            }
        }
    }
}
