/*
 * Binds a QuestionOption to a radio button that is also the layout root. setItem stores the
 * option, sets bit 0x1 and requests a rebind. executeBindings then writes the option's title to
 * the button through the text binding adapter. The button field lives here because
 * RadioItemBindingBase holds no views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.adapter.TextBindingAdapter;

import com.toridoll.renviza.android.R;

import app.model.QuestionOption;

public class RadioItemBinding extends RadioItemBindingBase {
  public long mDirtyFlags = -1L;

  public final androidx.appcompat.widget.AppCompatRadioButton radioButton;

  public RadioItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null));
  }
  private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.radioButton = (androidx.appcompat.widget.AppCompatRadioButton) bindings[0];
    this.radioButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Bit 0x2 marks the first pass as pending. setItem adds 0x1, and executeBindings acts on either bit
        // through the mask 0x3.
        this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and zeroed under the lock. A setItem during the pass therefore sets a
      // new bit and is bound on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    QuestionOption item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the title null, and the button is still given it. For example, on a new
      // binding with no setItem, the flags are 0x2, the mask matches, and the text is set to null.
      if (item != null) {
        itemTitle = item.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.radioButton, itemTitle);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public  void setItem(QuestionOption item) {

    // Assigned before the bit is set, so a pass that sees the bit also sees this item.
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
}
