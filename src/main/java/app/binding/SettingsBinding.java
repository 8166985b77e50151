/*
 * Maps the settings screen into SettingsLayoutBase. Its root is a NestedScrollView, and it has
 * nine buttons and two text views found by id. Each id in sViewsWithIds gets its own slot, and the
 * constructor reorders the slots to match the base constructor's parameters. There are no
 * variables, so the only state is the pending flag that executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.toridoll.renviza.android.R;

public class SettingsBinding extends SettingsLayoutBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_data, 1);
    sViewsWithIds.put(R.id.take_over, 2);
    sViewsWithIds.put(R.id.invite_friends, 3);
    sViewsWithIds.put(R.id.input_invite_code, 4);
    sViewsWithIds.put(R.id.how_to_use, 5);
    sViewsWithIds.put(R.id.contact, 6);
    sViewsWithIds.put(R.id.term, 7);
    sViewsWithIds.put(R.id.privacy_policy, 8);
    sViewsWithIds.put(R.id.open_source_license, 9);
    sViewsWithIds.put(R.id.version_button, 10);
    sViewsWithIds.put(R.id.version, 11);
  }

  public long mDirtyFlags = -1L;

  public SettingsBinding(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: the root at 0 and the eleven ids at 1 to 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
  }
  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base's parameter order, so the slot numbers jump around. The version
    // view in slot 11 is passed as versionText, ahead of the version_button view in slot 10.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    this.scrollView.setTag(null);
    // Stored on the root so the binding can be fetched from that view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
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
