/*
 * Binds a nearby store's name and distance into one row of the list. The name and distance text
 * views sit in slots 1 and 2 and are found by their layout tags. viewIndexes adds the unit label
 * and the arrow by id. setStore stores the model, sets bit 0x1 and schedules a rebind.
 * executeBindings snapshots and clears the flags under the lock, then writes the name and the
 * distance. Bit 0x2 is set only by the constructor, so the first pass runs even if no store was
 * ever given.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;

import com.toridoll.renviza.android.R;

import app.model.NearbyStoreDetail;

// 近隣店舗と距離の行の ViewDataBinding 実装
public class StoreDistanceBinding extends StoreDistanceBindingBase {
   // ---------- Initialize ----------
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   static {
      // Slots 1 and 2 (store name and distance) are not listed here; they are found by tag and
      // have their tags cleared in the constructor.
      viewIndexes.put(R.id.distance_unit, 3);
      viewIndexes.put(R.id.arrow, 4);
   }

   // ---------- Fields ----------
   public long dirtyFlags = -1;

   // ---------- Constructor ----------
   public StoreDistanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 5 covers slot 0 (the root) through slot 4 (arrow).
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIndexes));
   }

   private StoreDistanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments map slot 4 to arrow, slot 2 to distanceText, slot 3 to distanceUnit, slot 1
      // to storeNameText and slot 0 to rootLayout; the base keeps only the distance text, the name
      // text and rootLayout.
      super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
      );
      distanceText.setTag(null);
      storeNameText.setTag(null);
      rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // 0x2 is an initial-pass bit that no setter sets; it makes the first executeBindings pass
      // the 0x3 mask.
      synchronized(this) { dirtyFlags = 0x2L; }
      requestRebind();
   }

   // ---------- Methods ----------
   @Override
   public void setStore(@Nullable NearbyStoreDetail store) {
      // Only this setter marks the binding dirty; a direct write to the store field schedules
      // nothing.
      this.store = store;
      synchronized(this) {
         dirtyFlags |= 0x1L;
      }
      // Observers of property id 6 are told after the new store is stored and flagged.
      notifyPropertyChanged(6);
      requestRebind();
   }

   // ---------- Overrides ----------
   @Override public boolean hasPendingBindings() { synchronized(this) {
      return dirtyFlags != 0; }
   }

   @Override public void executeBindings() {
      // Snapshot and reset happen in one locked step, so a setStore that runs during the pass
      // keeps its bit and gets another pass.
      long dirtyFlags; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }
      NearbyStoreDetail store = this.store;
      String storeDistance = null;
      // The distance defaults to 0.0, so a null store shows the text "0.0" while the name gets
      // null.
      double distance = 0.0;
      String storeStoreName = null;

      // The distance is formatted with String.valueOf(double) and no rounding, so 1.25 becomes
      // "1.25" and 3 becomes "3.0".
      if ((dirtyFlags & 0x3L) != 0) { if (store != null) { distance = store.getDistance(); storeStoreName = store.getStoreName(); }
         storeDistance = String.valueOf(distance);
      }
      // The same 0x3 mask is tested again, so both text views are written on the first pass and
      // after every setStore.
      if ((dirtyFlags & 0x3L) != 0) {
         TextBindingAdapter.setText(this.distanceText, storeDistance);
         TextBindingAdapter.setText(this.storeNameText, storeStoreName);
      }
   }
}
