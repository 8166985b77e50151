/*
 * Maps a card of ten stamps into twenty-one slots and passes them to IconListBinding; no model is
 * bound. For stamp k, the image sits in slot 2k-1 and its text in slot 2k, with the CardView root
 * in slot 0. The constructor marks the binding dirty and requests a rebind. executeBindings only
 * clears that state, so stamp images and texts must be set by code outside this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.toridoll.renviza.android.R;

// スタンプカードの ViewDataBinding 実装
public class StampsBinding extends IconListBinding {
   // ---------- Fields ----------
   public long dirtyFlags = -1;

   // ---------- Initialize ----------
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   static {
      viewIndexes.put(R.id.stamp1, 1);
      viewIndexes.put(R.id.stamp1_text, 2);
      viewIndexes.put(R.id.stamp2, 3);
      viewIndexes.put(R.id.stamp2_text, 4);
      viewIndexes.put(R.id.stamp3, 5);
      viewIndexes.put(R.id.stamp3_text, 6);
      viewIndexes.put(R.id.stamp4, 7);
      viewIndexes.put(R.id.stamp4_text, 8);
      viewIndexes.put(R.id.stamp5, 9);
      viewIndexes.put(R.id.stamp5_text, 10);
      viewIndexes.put(R.id.stamp6, 11);
      viewIndexes.put(R.id.stamp6_text, 12);
      viewIndexes.put(R.id.stamp7, 13);
      viewIndexes.put(R.id.stamp7_text, 14);
      viewIndexes.put(R.id.stamp8, 15);
      viewIndexes.put(R.id.stamp8_text, 16);
      viewIndexes.put(R.id.stamp9, 17);
      viewIndexes.put(R.id.stamp9_text, 18);
      viewIndexes.put(R.id.stamp10, 19);
      viewIndexes.put(R.id.stamp10_text, 20);
   }

   // ---------- Constructor ----------
   public StampsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 21 covers the root plus ten image-and-text pairs; stamp10_text in slot 20 is the
      // highest index.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, viewIndexes));
   }

   private StampsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments are not in slot order. They are slot 1, then slots 19 and 20 (stamp10's
      // image and text), then slot 2, then slots 3 to 18 in pairs. Each cast must match
      // IconListBinding's parameter at that position, or construction fails with a
      // ClassCastException.
      super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[19]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatImageView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatImageView) bindings[17]
            , (AppCompatTextView) bindings[18]
      );
      ((CardView) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Setting the flag makes hasPendingBindings return true until the first pass clears it.
      synchronized(this) { dirtyFlags = 0x1L; }
      requestRebind();
   }

   // ---------- Overrides ----------
   @Override public boolean hasPendingBindings() { synchronized(this) {
      return dirtyFlags != 0; }
   }

   /**
    * There is nothing to bind, so the pass only resets the flags.
    */
   @Override public void executeBindings() { synchronized(this) {
      dirtyFlags = 0;
   }}
}
