/*
 * Binds the transfer code layout. A static table maps six view ids to slots 1 to 6, and
 * mapBindings fills an array with those views plus the root at slot 0. The constructor casts each
 * slot to its widget type and hands the views to TransferCodeLayoutBase. The layout has no
 * variables, so a binding pass only clears the dirty flags, and hasPendingBindings stays true
 * until that pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.toridoll.renviza.android.R;

public class TransferCodeBinding extends TransferCodeLayoutBase {
  /**
   * Shared by every instance and filled once, when the class loads.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 6 must line up with the constructor casts. passCodeEdit is slot 3, and
    // transferCodeInput, a CustomEditTextView, is slot 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.input_pass_code_text_fixed_words, 1);
    sViewsWithIds.put(R.id.edit_pass_code_title, 2);
    sViewsWithIds.put(R.id.input_pass_code_edit, 3);
    sViewsWithIds.put(R.id.edit_transfer_code_title, 4);
    sViewsWithIds.put(R.id.input_transfer_code_edit, 5);
    sViewsWithIds.put(R.id.transfer_code_apply_button, 6);
  }

  /**
   * Starts with every bit set, and the constructor lowers it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public TransferCodeBinding(DataBindingComponent bindingComponent, View root) {
    // Count 7 is one above the highest slot, 6. Slot 0 holds the root ConstraintLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
  }
  private TransferCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order 2, 4, 3, 1, 5, 6 to match the base constructor's parameters. A
    // slot whose view is not of the cast type throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.renviza.ui.view.CustomEditTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so ViewDataBinding can find it from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Bit 0x1 marks the first pass as pending. With no variables, executeBindings just clears it.
        this.mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which clears the bit set just above.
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
      // Read under the lock that guards every write of the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
