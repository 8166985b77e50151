/*
 * Passes each frame's detect result to the processor while holding a lock. Here Detections carry
 * only the items, unlike the library's, which also carry the frame metadata.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Stand-in for Detector of Play services vision (not served by Maven Central): detects items in
 * each frame it receives and hands them to its processor.
 */
public abstract class Detector<T> {

    /** Receives the detections of each frame. */
    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    /** The items detected in one frame. */
    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    private final Object processorLock = new Object();
    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    /** Replaces the processor; the previous one is released. */
    public void setProcessor(Processor<T> processor) {
        synchronized (processorLock) {
            if (this.processor != null) {
                this.processor.release();
            }
            this.processor = processor;
        }
    }

    public void receiveFrame(Frame frame) {
        synchronized (processorLock) {
            if (processor == null) {
                throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");
            }
            processor.receiveDetections(new Detections<>(detect(frame)));
        }
    }
}
