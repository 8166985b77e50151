/*
 * Holds the home layout's views as public final fields for screen code to use; there is no model
 * and no abstract setter. The constructor takes nineteen views and stores seventeen of them. The
 * storesDivider and storesTitle arguments are accepted and dropped, so no field exists for either.
 * HomeBinding supplies the views in the order these parameters are declared.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

// ホーム画面の ViewDataBinding 基底クラス
public abstract class HomeBindingBase extends ViewDataBinding {
   // ---------- Static ----------
   public static final int NO_ID = 0;

   // ---------- Fields ----------
   @NonNull public final LinearLayout bannerLayout;
   /**
    * Carousel and indicator are separate fields; any link between them has to be set up by code
    * outside this class.
    */
   @NonNull public final Banner carousel;
   @NonNull public final AppCompatImageButton facebookButton;
   @NonNull public final LinearLayout freeLayout;
   @NonNull public final CircleIndicator indicator;
   @NonNull public final AppCompatImageButton instagramButton;
   @NonNull public final ConstraintLayout nearStoresContainer;
   @NonNull public final LinearLayout newsLayout;
   /**
    * This is the layout's root view; HomeBinding passes slot 0 here.
    */
   @NonNull public final NestedScrollView scrollView;
   @NonNull public final ConstraintLayout snsLayout;
   @NonNull public final LinearLayout storesLayout;
   @NonNull public final AppCompatTextView storesNothing;
   @NonNull public final AppCompatTextView storesSearch;
   @NonNull public final LinearLayout takeawayLayout;
   @NonNull public final AppCompatImageButton twitterButton;
   /**
    * underStoresDivider is kept while storesDivider, which has the same View type, is not; any
    * code that needs the upper divider has no field for it.
    */
   @NonNull public final View underStoresDivider;
   @NonNull public final AppCompatTextView urgentNews;

   // ---------- Constructor ----------
   public HomeBindingBase(Object dataBindingComponent, View root, int localFieldCount,
                          LinearLayout bannerLayout, Banner carousel,
                          AppCompatImageButton facebookButton, LinearLayout freeLayout,
                          CircleIndicator indicator, AppCompatImageButton instagramButton,
                          ConstraintLayout nearStoresContainer, LinearLayout newsLayout,
                          NestedScrollView scrollView, ConstraintLayout snsLayout,
                          View storesDivider, LinearLayout storesLayout,
                          AppCompatTextView storesNothing, AppCompatTextView storesSearch,
                          AppCompatTextView storesTitle, LinearLayout takeawayLayout,
                          AppCompatImageButton twitterButton, View underStoresDivider,
                          AppCompatTextView urgentNews) {
      // localFieldCount is handed to ViewDataBinding unchanged; HomeBinding passes 0, so no
      // observable fields are tracked.
      super(dataBindingComponent, root, localFieldCount);
      this.bannerLayout = bannerLayout;
      this.carousel = carousel;
      this.facebookButton = facebookButton;
      this.freeLayout = freeLayout;
      this.indicator = indicator;
      this.instagramButton = instagramButton;
      this.nearStoresContainer = nearStoresContainer;
      this.newsLayout = newsLayout;
      this.scrollView = scrollView;
      this.snsLayout = snsLayout;
      this.storesLayout = storesLayout;
      this.storesNothing = storesNothing;
      this.storesSearch = storesSearch;
      this.takeawayLayout = takeawayLayout;
      this.twitterButton = twitterButton;
      this.underStoresDivider = underStoresDivider;
      this.urgentNews = urgentNews;
   }
}
