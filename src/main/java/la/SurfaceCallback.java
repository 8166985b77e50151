/*
 * Ties a QR reader view's camera to the lifetime of its preview surface.
 */
package la;

import android.view.SurfaceHolder;

import com.renviza.ui.view.SurfaceQrReaderView;

/**
 * Surface events of a SurfaceQrReaderView: once the surface exists the view is initialized and, if
 * the camera is already permitted, the camera starts on it; when the surface goes, the camera
 * pauses.
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {
    private final SurfaceQrReaderView view;

    public SurfaceCallback(SurfaceQrReaderView view) {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag is set whether or not the camera is permitted; only the camera start depends on
        // permission.
        view.setInitialized(true);
        if (view.getPermitted()) {
            view.getReader().startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Pausing as the surface goes stops the camera from drawing into a surface that no longer
        // exists. Size changes need nothing.
        view.pause();
    }
}
