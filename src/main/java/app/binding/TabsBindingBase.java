/*
 * Holds a tab bar, a ViewPager2 and three buttons of the fragment_how_to_use layout as public
 * final fields. All five constructor arguments are stored. The static inflate builds that layout
 * and returns it as this type. Any link between the tabs and the pager has to be set up by code
 * outside this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

// タブとページャーを持つ画面の ViewDataBinding 基底クラス
public abstract class TabsBindingBase extends ViewDataBinding {
   // ---------- Static ----------
   public static final int NO_ID = 0;

   // ---------- Fields ----------
   @NonNull public final TabLayout tabs;
   @NonNull public final AppCompatButton newButton;
   @NonNull public final AppCompatButton skipButton;
   @NonNull public final AppCompatButton transferButton;
   @NonNull public final ViewPager2 viewPager;

   // ---------- Constructor ----------
   public TabsBindingBase(Object dataBindingComponent, View root, int localFieldCount,
                          TabLayout tabs, AppCompatButton newButton, AppCompatButton skipButton,
                          AppCompatButton transferButton, ViewPager2 viewPager) {
      // localFieldCount is handed to ViewDataBinding unchanged and sets how many observable local
      // fields it tracks.
      super(dataBindingComponent, root, localFieldCount);
      this.tabs = tabs;
      this.newButton = newButton;
      this.skipButton = skipButton;
      this.transferButton = transferButton;
      this.viewPager = viewPager;
   }

   /**
    * A null binding component is passed, so the default component applies. When attachToParent is
    * true, the inflated root is added to parent.
    */
   public static TabsBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return ViewDataBinding.inflateInternal(inflater,
            com.toridoll.renviza.android.R.layout.fragment_how_to_use, parent, attachToParent, null);
   }
}
