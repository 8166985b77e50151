/*
 * Maps the pass code layout into PassCodeLayoutBase. Five views found by id fill slots 1 to 5, and
 * the ConstraintLayout root fills slot 0. With no variables, the only state is the pending flag
 * that the constructor sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.toridoll.renviza.android.R;

public class PassCodeBinding extends PassCodeLayoutBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.transfer_text_fixed_words, 1);
    sViewsWithIds.put(R.id.input_invite_code_edit_title, 2);
    sViewsWithIds.put(R.id.edit_pass_code, 3);
    sViewsWithIds.put(R.id.transfer_text_fixed_description, 4);
    sViewsWithIds.put(R.id.change_button, 5);
  }

  public long mDirtyFlags = -1L;

  public PassCodeBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: one for each id in sViewsWithIds, plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
  }
  private PassCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor, not the slot numbers. The button in slot 5 comes
    // first, then the edit field in slot 3, then the text views in slots 2, 4 and 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Lets the binding be fetched from the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Bit 0x1 marks the first pass as pending. This layout has no variables, so executeBindings only clears
        // it.
        this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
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
}
