/*
 * Maps the share invite layout into ShareLayoutBase. Its root is a ConstraintLayout, and it has
 * three text views and a share button found by id. There are no variables: the constructor sets a
 * pending flag, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.toridoll.renviza.android.R;

public class ShareInviteBinding extends ShareLayoutBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    // The invite_code view fills slot 2, which the constructor passes as inviteCodeText. The slot, not
    // the name, decides which field it becomes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fixed_words, 1);
    sViewsWithIds.put(R.id.invite_code, 2);
    sViewsWithIds.put(R.id.share_button, 3);
    sViewsWithIds.put(R.id.description, 4);
  }

  public long mDirtyFlags = -1L;

  public ShareInviteBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 and the four ids at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }
  private ShareInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows ShareLayoutBase's parameters. The description in slot 4 comes first, then
    // the fixed words, the invite code and the button.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Lets the binding be found later from the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // There are no variables, so this pending bit is the only state executeBindings clears.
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
