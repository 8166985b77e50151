package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.model.UserProfile;

// 詳細画面の ViewDataBinding 基底クラス
public abstract class DetailBindingBase extends ViewDataBinding {
   // ---------- Static ----------
   public static final int NO_ID = 0;

   // ---------- Fields ----------
   @NonNull public final AppCompatTextView titleText;
   /**
    * Each view field is final and set once in the constructor. Subclasses must supply the views in
    * this parameter order.
    */
   @NonNull public final AppCompatTextView subtitleText;
   @NonNull public final AppCompatButton actionButton;
   @NonNull public final AppCompatTextView detailText1;
   @NonNull public final AppCompatTextView detailText2;
   @NonNull public final AppCompatTextView detailText3;
   @NonNull public final AppCompatTextView detailText4;
   @NonNull public final NestedScrollView scrollView;
   /**
    * Declared nullable; subclasses receive it through setDetail.
    */
   @Nullable public UserProfile detail;

   // ---------- Constructor ----------
   public DetailBindingBase(Object dataBindingComponent, View root, int localFieldCount,
                            AppCompatTextView titleText, AppCompatTextView subtitleText,
                            AppCompatButton actionButton, AppCompatTextView detailText1,
                            AppCompatTextView detailText2, AppCompatTextView detailText3,
                            AppCompatTextView detailText4, NestedScrollView scrollView,
                            AppCompatTextView detailName1, AppCompatTextView detailName2,
                            AppCompatTextView detailName3, AppCompatTextView detailName4) {
      // localFieldCount goes straight to ViewDataBinding.
      super(dataBindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionButton = actionButton;
      this.detailText1 = detailText1;
      this.detailText2 = detailText2;
      this.detailText3 = detailText3;
      this.detailText4 = detailText4;
      this.scrollView = scrollView;
   }

   // ---------- Methods ----------
   public abstract void setDetail(@Nullable UserProfile detail);
}
