/*
 * Base data-binding class for an item made of a title text, an image and a detail text. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores the
 * three views as public final fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final androidx.appcompat.widget.AppCompatTextView titleView;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public final androidx.appcompat.widget.AppCompatTextView detailView;

    /**
     * Arguments come in the order detail, image, title, so a subclass must pass its views in that
     * order, not in field order.
     */
    public AbstractItemBinding(Object component, View view, int localFieldCount, androidx.appcompat.widget.AppCompatTextView detailView, AppCompatImageView imageView, AppCompatTextView titleView) {
        super(component, view, localFieldCount);
        this.detailView = detailView;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
