package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// 区切り線 2 本を持つレイアウトの ViewDataBinding 基底クラス
public abstract class DividerBindingBase extends ViewDataBinding {
   // ---------- Static ----------
   public static final int NO_ID = 0;

   // ---------- Fields ----------
   @NonNull public final View topDivider;
   /**
    * Both dividers are final and set once. Callers pass the top one first.
    */
   @NonNull public final View bottomDivider;

   // ---------- Constructor ----------
   public DividerBindingBase(Object dataBindingComponent, View root, int localFieldCount,
                             View topDivider, View bottomDivider) {
      super(dataBindingComponent, root, localFieldCount);
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
   }
}
