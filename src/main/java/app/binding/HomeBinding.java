/*
 * Maps the home layout into nineteen slots and passes the typed views to HomeBindingBase; no model
 * is bound. Slot 0 is the root NestedScrollView, and slots 1 to 18 come from viewIndexes by id.
 * The constructor sets bit 0x1 and requests a rebind, but executeBindings only clears that bit.
 * Because HomeBindingBase keeps seventeen of the nineteen views it is given, two mapped views are
 * reachable only during construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.toridoll.renviza.android.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

// ホーム画面の ViewDataBinding 実装
public class HomeBinding extends HomeBindingBase {
   // ---------- Initialize ----------
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   static {
      viewIndexes.put(R.id.urgent_news, 1);
      viewIndexes.put(R.id.carousel, 2);
      viewIndexes.put(R.id.indicator, 3);
      viewIndexes.put(R.id.takeaway_layout, 4);
      viewIndexes.put(R.id.near_stores_container, 5);
      viewIndexes.put(R.id.stores_title, 6);
      viewIndexes.put(R.id.stores_search, 7);
      viewIndexes.put(R.id.stores_divider, 8);
      viewIndexes.put(R.id.stores_nothing, 9);
      viewIndexes.put(R.id.stores_layout, 10);
      viewIndexes.put(R.id.under_stores_divider, 11);
      viewIndexes.put(R.id.banner_layout, 12);
      viewIndexes.put(R.id.free_layout, 13);
      viewIndexes.put(R.id.news_layout, 14);
      viewIndexes.put(R.id.sns_layout, 15);
      viewIndexes.put(R.id.twitter, 16);
      viewIndexes.put(R.id.facebook, 17);
      viewIndexes.put(R.id.instagram, 18);
   }

   // ---------- Fields ----------
   public long dirtyFlags = -1;

   // ---------- Constructor ----------
   public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 19 covers slot 0 (the root) through slot 18 (instagram); adding an id above 18
      // means raising this count.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, viewIndexes));
   }

   private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments follow HomeBindingBase's parameter order, not slot order. For example, slot
      // 12 (banner_layout) comes first as bannerLayout, and slot 0 becomes scrollView. Slot 8
      // (stores_divider) and slot 6 (stores_title) are passed in but dropped by the base.
      super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (Banner) bindings[2]
            , (AppCompatImageButton) bindings[17]
            , (LinearLayout) bindings[13]
            , (CircleIndicator) bindings[3]
            , (AppCompatImageButton) bindings[18]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[14]
            , (NestedScrollView) bindings[0]
            , (ConstraintLayout) bindings[15]
            , (View) bindings[8]
            , (LinearLayout) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (AppCompatImageButton) bindings[16]
            , (View) bindings[11]
            , (AppCompatTextView) bindings[1]
      );
      // The root is the scrollView field itself, so clearing its tag covers slot 0 without a
      // separate cast.
      scrollView.setTag(null);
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
    * Nothing is bound here; the pass exists only to clear the flag so hasPendingBindings turns
    * false.
    */
   @Override public void executeBindings() { synchronized(this) {
      dirtyFlags = 0;
   }}
}
