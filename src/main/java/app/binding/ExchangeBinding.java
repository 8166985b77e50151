/*
 * Maps the exchange layout into four slots, the root plus recycler, frame and button, and hands
 * them to ButtonListBinding. No model is bound, so executeBindings only clears the flags. The
 * constructor sets 0x1 and requests a rebind, so exactly one pass runs at startup and all it does
 * is reset the state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.toridoll.renviza.android.R;

// 交換画面の ViewDataBinding 実装
public class ExchangeBinding extends ButtonListBinding {
   // ---------- Fields ----------
   public long dirtyFlags = -1;

   // ---------- Initialize ----------
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   static {
      viewIndexes.put(R.id.recycler, 1);
      viewIndexes.put(R.id.exchange_frame, 2);
      viewIndexes.put(R.id.exchange, 3);
   }

   // ---------- Constructor ----------
   public ExchangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 4 covers slot 0 (the root) through slot 3, the highest index in viewIndexes.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIndexes));
   }

   private ExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments run in reverse slot order (slot 3 button, slot 2 frame, slot 1 recycler) to
      // match ButtonListBinding's parameter order.
      super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[1]
      );
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Setting the flag makes hasPendingBindings return true until that first pass runs.
      synchronized(this) { dirtyFlags = 0x1L; }
      requestRebind();
   }

   // ---------- Overrides ----------
   @Override public boolean hasPendingBindings() { synchronized(this) {
      return dirtyFlags != 0; }
   }

   /**
    * With nothing to bind, clearing the flags is the whole pass; it makes hasPendingBindings
    * return false afterwards.
    */
   @Override public void executeBindings() { synchronized(this) {
      dirtyFlags = 0;
   }}
}
