/*
 * Keeps started sources in a static set that supplyFrame walks. start only checks that a back
 * camera exists and never opens it or uses the holder, and setAutoFocusEnabled is ignored. The
 * library opens the camera, shows its preview on the holder and sets the focus mode.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for CameraSource of Play services vision (not served by Maven Central). The camera is a
 * device: this one has no lens; the frames it "captures" are the images a run or a test supplies
 * through supplyFrame, handed to the detector of every started camera source. As the real one, it
 * can't start on a device without a back camera.
 */
public final class CameraSource {

    private static final Set<CameraSource> STARTED = new CopyOnWriteArraySet<>();

    private final Detector<?> detector;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        boolean found = false;
        for (int i = 0; i < Camera.getNumberOfCameras() && !found; i++) {
            Camera.getCameraInfo(i, info);
            found = info.facing == Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        if (!found) {
            throw new RuntimeException("Could not find requested camera.");
        }
        STARTED.add(this);
        return this;
    }

    public void stop() {
        STARTED.remove(this);
    }

    /** Hands an image, as a captured frame, to the detector of each started camera source. */
    public static void supplyFrame(Bitmap image) {
        for (CameraSource camera : STARTED) {
            camera.detector.receiveFrame(new Frame.Builder().setBitmap(image).build());
        }
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            this.detector = detector;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
