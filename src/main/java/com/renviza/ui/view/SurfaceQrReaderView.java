/*
 * A SurfaceView that shows a camera preview for barcode scanning through a BarcodeScanner created
 * in the constructor. A SurfaceCallback bound to this view is registered on the surface holder.
 * The host drives the view through setPermitted, pause and resume, and sets success and failure
 * callbacks that are forwarded to the scanner's onBarcodeDetected and onError fields. Camera start
 * depends on two flags: setPermitted calls startCamera only when initialized is already true, and
 * the failure wrapper clears initialized. pause and resume stop and restart the scanner's
 * CameraSource based on its cameraCreated and cameraStarted flags.
 */
package com.renviza.ui.view;

import analytics.BarcodeScanner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

import la.SurfaceCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SurfaceQrReaderView extends SurfaceView {
   /**
    * Cleared by the failure wrapper; setPermitted starts the camera only while this is true.
    */
   public boolean initialized;
   public boolean permitted;
   public BarcodeScanner reader;
   /**
    * Holds the callback as given, only for the getter; the scanner holds a wrapped version
    * instead.
    */
   public Function1<? super Exception, Unit> failureCallback;
   public Function1<? super String, Unit> successCallback;
   public final SurfaceHolder.Callback surfaceHolderCallback;

    public SurfaceQrReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        SurfaceHolder.Callback callback = new SurfaceCallback(this);
        this.surfaceHolderCallback = callback;
        Context viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        BarcodeScanner scanner = new BarcodeScanner(viewContext);
        // Set here so that getReader, which throws while reader is null, works for every later
        // call.
        this.setReader(scanner);
        this.getHolder().addCallback(callback);
    }

    public final void pause() {
        BarcodeScanner scanner = this.getReader();
        // Only a camera that was both created and started is stopped, but cameraStarted is cleared
        // in every case so that a later resume will start it again.
        if (scanner.cameraCreated && scanner.cameraStarted) {
            CameraSource camera = scanner.camera;
            if (camera != null) {
                camera.stop();
            }
        }

        scanner.cameraStarted = false;
        Log.e("qr", "pause");
    }

    public final void resume() {
        Log.e("qr", "resume: " + this.getHolder());
        BarcodeScanner scanner = this.getReader();
        SurfaceHolder holder = this.getHolder();
        Intrinsics.checkNotNullExpressionValue(holder, "holder");
        // Only a created camera that is not already running is started, so repeated resume calls
        // do not start it twice.
        if (scanner.cameraCreated && !scanner.cameraStarted) {
            try {
                CameraSource camera = scanner.camera;
                if (camera != null) {
                    camera.start(holder);
                }
                // Reached only if start did not throw. On failure the flag stays false and the
                // exception goes to the scanner's onError, which after setFailureCallback is the
                // wrapper that clears initialized.
                scanner.cameraStarted = true;
            } catch (RuntimeException | IOException exception) {
                Function1 onError = scanner.onError;
                if (onError != null) {
                    onError.invoke(exception);
                }
            }
        }

        Log.e("qr", "resume");
    }

    public final void setFailureCallback(final Function1<? super Exception, Unit> callback) {
        // Marks the view as not initialized before forwarding the error to the callback.
        final class FailureHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Exception exception = (Exception) o;
                Intrinsics.checkNotNullParameter(exception, "exception");
                SurfaceQrReaderView.this.setInitialized(false);
                Function1<? super Exception, Unit> handler = callback;
                if (handler != null) {
                    handler.invoke(exception);
                }
                return Unit.INSTANCE;
            }

            public FailureHandler() {
                super(1);
            }
        }

        // The scanner gets the wrapper while failureCallback keeps the raw callback. A null
        // callback still yields a wrapper, so errors still clear initialized.
        this.getReader().onError = new FailureHandler();
        this.failureCallback = callback;
    }

    public final void setSuccessCallback(Function1<? super String, Unit> callback) {
        // Unlike the failure path, the callback goes to the scanner unwrapped.
        this.getReader().onBarcodeDetected = callback;
        this.successCallback = callback;
    }

    public final Function1<Exception, Unit> getFailureCallback() {
        return (Function1<Exception, Unit>) this.failureCallback;
    }

    public final boolean getInitialized() {
        return this.initialized;
    }

    public final boolean getPermitted() {
        return this.permitted;
    }

    public final BarcodeScanner getReader() {
        BarcodeScanner scanner = this.reader;
        // An unset reader raises an uninitialized-property exception rather than returning null;
        // the throw null after it is never reached.
        if (scanner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reader");
            throw null;
        }

        return scanner;
    }

    public final Function1<String, Unit> getSuccessCallback() {
        return (Function1<String, Unit>) this.successCallback;
    }

    public final SurfaceHolder.Callback getSurfaceHolderCallback() {
        return this.surfaceHolderCallback;
    }

    public final void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public final void setPermitted(boolean permitted) {
        Log.e("qr", "permitted: permitted = " + permitted + ", initialized = " + this.initialized);
        // Starting the camera needs both flags; while initialized is false, only the permitted
        // value is stored.
        if (permitted && this.initialized) {
            BarcodeScanner scanner = this.getReader();
            SurfaceHolder holder = this.getHolder();
            Intrinsics.checkNotNullExpressionValue(holder, "holder");
            scanner.startCamera(holder);
        }

        // Stored after the start attempt, so permitted still holds its old value while startCamera
        // runs.
        this.permitted = permitted;
    }

    public final void setReader(BarcodeScanner reader) {
        Intrinsics.checkNotNullParameter(reader, "<set-?>");
        this.reader = reader;
    }
}
