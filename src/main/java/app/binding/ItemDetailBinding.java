/*
 * Binds the item layout, which has no data variables. The public constructor maps the image, title
 * and detail views into an array, and the private one hands them to AbstractItemBinding and tags
 * the root with this binding. executeBindings only clears the pending flag set at construction.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public class ItemDetailBinding extends app.binding.AbstractItemBinding {

    public static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // Values are slot indexes into the bindings array; slot 0 is the root, so mapBindings is
        // asked for 4 slots.
        viewIds.put(com.toridoll.renviza.android.R.id.image, 1);
        viewIds.put(com.toridoll.renviza.android.R.id.title, 2);
        viewIds.put(com.toridoll.renviza.android.R.id.detail, 3);
    }

    public long dirtyFlags = -1;

    public ItemDetailBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, viewIds));
    }

    private ItemDetailBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // AbstractItemBinding takes detail, image, title in that order, hence slots 3, 1, 2.
        super(component, root, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
        synchronized (this) {
            // Flag 1 marks the first bind as pending until requestRebind leads to executeBindings
            // clearing it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
