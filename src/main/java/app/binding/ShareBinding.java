/*
 * Maps the transfer-code share layout into seven slots and passes six typed views to
 * ShareBindingBase; no model is bound. The constructor marks the binding dirty and requests a
 * rebind. executeBindings only clears that state, so any text on the code views must be set by
 * code outside this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.toridoll.renviza.android.R;

// 引き継ぎコード共有画面の ViewDataBinding 実装
public class ShareBinding extends ShareBindingBase {
   // ---------- Fields ----------
   public long dirtyFlags = -1;

   // ---------- Initialize ----------
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   static {
      viewIndexes.put(R.id.transfer_text_fixed_words, 1);
      viewIndexes.put(R.id.pass_text_fixed_description, 2);
      viewIndexes.put(R.id.pass_code, 3);
      viewIndexes.put(R.id.transfer_text_fixed_description, 4);
      viewIndexes.put(R.id.transfer_code, 5);
      viewIndexes.put(R.id.share_button, 6);
   }

   // ---------- Constructor ----------
   public ShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 7 covers slot 0 (the root) through slot 6 (share_button).
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, viewIndexes));
   }

   private ShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Examples of the slot-to-parameter mapping: slot 3 (pass_code) becomes passCodeText, slot 5
      // (transfer_code) becomes transferCodeText, and slot 6 becomes shareButton. The three
      // fixed-text slots fill parameters that the base drops.
      super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatButton) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
      );
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Setting the flag makes hasPendingBindings return true until the first pass runs.
      synchronized(this) { dirtyFlags = 0x1L; }
      requestRebind();
   }

   // ---------- Overrides ----------
   @Override public boolean hasPendingBindings() { synchronized(this) {
      return dirtyFlags != 0; }
   }

   /**
    * No expressions are bound, so clearing the flags is the whole pass.
    */
   @Override public void executeBindings() { synchronized(this) {
      dirtyFlags = 0;
   }}
}
