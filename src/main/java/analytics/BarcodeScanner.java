/*
 * Scans QR codes from the camera into a surface and hands each detection to a callback on the main
 * thread. startCamera builds a detector and camera source once and starts the camera once, guarded
 * by two flags; the detector's release callback clears them so the next startCamera rebuilds both.
 * Callers set onBarcodeDetected and onError before starting, as they are read at the moment of
 * use.
 */
package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import android.util.SparseArray;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BarcodeScanner {

    public final Context context;
    /**
     * Main-thread handler used to move detection results off the detector's thread.
     */
    public final Handler handler;
    public CameraSource camera;
    public boolean cameraCreated;
    public boolean cameraStarted;
    public Function1<? super String, Unit> onBarcodeDetected;
    public Function1<? super Exception, Unit> onError;

    public BarcodeScanner(Context context){
        // Keeps the application context, not the one passed in, for building the detector and
        // camera.
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    public final Detector.Processor<Barcode> detectorListener = new Detector.Processor<Barcode>() {
        @Override
        public void receiveDetections(Detector.Detections<Barcode> barcodes) {
            // The callback is read once per batch, so changing onBarcodeDetected afterwards does
            // not affect batches already posted.
            Function1<? super String, Unit> detectHandler = onBarcodeDetected;
            if (detectHandler != null) {
                handler.post(() -> {
                    SparseArray<Barcode> items = barcodes.getDetectedItems();
                    // Only the first item of a non-empty batch is reported; empty batches are
                    // dropped on the main thread.
                    if (items.size() > 0) {
                        detectHandler.invoke(items.valueAt(0).rawValue);
                    }
                });
            }
        }

        @Override
        public void release() {
            Log.e("Barcode", "release");
            // Clearing these makes the next startCamera build a new detector and camera, and
            // start it.
            camera = null;
            cameraCreated = false;
            cameraStarted = false;
        }
    };

    public final void startCamera(SurfaceHolder holder) {
        if (!cameraCreated) {
            // 256: QR code format
            BarcodeDetector detector = new BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.QR_CODE).build();
            // replace any previous processor with this scanner's listener (the previous one is
            // released first)
            detector.setProcessor(detectorListener);
            CameraSource camera = new CameraSource.Builder(context, detector).setAutoFocusEnabled(true).build();
            this.camera = camera;
            cameraCreated = true;
        }
        // cameraStarted stays false when start throws, so a later call retries start on the same
        // camera.
        if (!cameraStarted) {
            try {
                if (this.camera != null) {
                    this.camera.start(holder);
                }
                // The flag is also set when no camera exists, which blocks further start attempts
                // until release clears it.
                cameraStarted = true;
            } catch (RuntimeException | IOException ex) {
                Function1<? super Exception, Unit> errorHandler = onError;
                if (errorHandler != null) {
                    errorHandler.invoke(ex);
                }
            }
        }
    }
}
