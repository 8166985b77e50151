/*
 * Supplier whose get result depends on kind: kind 0 returns GaugeManager.e(), and any other kind
 * reads h_2.j and returns null. Two shared instances cover kinds 0 and 1.
 */
package perf.memory;

import com.google.firebase.perf.session.gauges.GaugeManager;

import j9.h_2;

import java.util.Random;

public final class GaugeSupplier implements n8.b_2 {
    public static final GaugeSupplier GAUGE_SUPPLIER = new GaugeSupplier(0);
    public static final GaugeSupplier NULL_SUPPLIER = new GaugeSupplier(1);
    /**
     * Only 0 is tested, so every other value takes the default branch.
     */
    public final int kind;

    public GaugeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return GaugeManager.e();
            default:
                {
                    // Reading the static field forces the class to be initialized.
                    Random random = h_2.j;
                    return null;
                }
        }
    }
}
