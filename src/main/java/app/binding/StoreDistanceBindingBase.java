/*
 * Holds a nearby-store row's name and distance text views, its root layout and a nullable store
 * model, with setStore left abstract for a subclass. The constructor also takes the arrow and the
 * distance-unit views and keeps neither.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.NearbyStoreDetail;

// 近隣店舗と距離の行の ViewDataBinding 基底クラス
public abstract class StoreDistanceBindingBase extends ViewDataBinding {
   // ---------- Static ----------
   public static final int NO_ID = 0;

   // ---------- Fields ----------
   @NonNull public final AppCompatTextView distanceText;
   @NonNull public final AppCompatTextView storeNameText;
   @NonNull public final ConstraintLayout rootLayout;
   /**
    * StoreDistanceBinding's setStore writes this field and its executeBindings reads it; a direct
    * assignment marks nothing dirty.
    */
   @Nullable public NearbyStoreDetail store;

   // ---------- Constructor ----------
   public StoreDistanceBindingBase(Object dataBindingComponent, View root, int localFieldCount,
                                   AppCompatImageView arrow, AppCompatTextView distanceText,
                                   AppCompatTextView distanceUnit, AppCompatTextView storeNameText,
                                   ConstraintLayout rootLayout) {
      // localFieldCount is handed to ViewDataBinding unchanged; StoreDistanceBinding passes 0, so
      // nothing inside the store object is observed.
      super(dataBindingComponent, root, localFieldCount);
      this.distanceText = distanceText;
      this.storeNameText = storeNameText;
      this.rootLayout = rootLayout;
   }

   // ---------- Methods ----------
   public abstract void setStore(@Nullable NearbyStoreDetail store);
}
