/*
 * Maps each layout resource id used by this module to the data binding object that wraps an
 * inflated view of that layout, for the androidx data binding runtime. A static table first turns
 * the resource id into a dense index from 1 to 39. The single-view getDataBinder then switches on
 * that index, checks that the root view's tag is the exact string "layout/<name>_0", and
 * constructs the matching binding class. Ids outside the table yield null. collectDependencies
 * names the base adapters mapper as the one other mapper this one depends on. The multi-view
 * overload never builds a binding.
 */
package com.renviza;

import static kotlin.jvm.internal.Intrinsics.stringPlus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ContainerBinding;
import app.binding.RadioItemBinding;
import app.binding.MainBinding;
import app.binding.FrameLayoutBinding;
import app.binding.RatioImageBinding;
import app.binding.TextViewBinding;
import app.binding.RecyclerLayoutBinding;
import app.binding.CouponItemBinding;
import app.binding.UpdateDetailLayoutBinding;
import app.binding.CouponDetailLayoutBinding;
import app.binding.ScrollLayoutBinding;
import app.binding.PagerLayoutBinding;
import app.binding.QrReaderLayoutBinding;
import app.binding.DateTitleLayoutBinding;
import app.binding.TransferLayoutBinding;
import app.binding.QuestionBindingImpl;
import app.binding.CouponListBindingImpl;
import app.binding.CouponQrBindingImpl;
import app.binding.SplashFragmentBindingImpl;
import app.binding.ProfileFormBindingImpl;
import app.binding.RatioImageItemBindingImpl;
import app.binding.CouponBinding;
import app.binding.ExchangeBinding;
import app.binding.StampsBinding;
import app.binding.HomeBinding;
import app.binding.ShareBinding;
import app.binding.StoreDistanceBinding;
import app.binding.ProfileBinding;
import app.binding.OrderTypeBinding;
import app.binding.OnboardingBinding;
import app.binding.WebBinding;
import app.binding.ItemDetailBinding;
import app.binding.PassCodeBinding;
import app.binding.InviteCodeBinding;
import app.binding.TransferCodeBinding;
import app.binding.ShareInviteBinding;
import app.binding.SettingsBinding;
import app.binding.ButtonRecyclerLayoutBinding;
import app.binding.CouponNoticeLayoutBinding;

import com.toridoll.renviza.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; all lookup data lives in the static table, so every instance answers
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal index used by getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(39);

  static {
    // Each index written here must equal a case label in the switch below. Index 0 is never used,
    // because SparseIntArray.get returns 0 for a missing key and 0 therefore means "not ours".
    // Example: R.layout.fragment_home maps to 11, and case 11 builds HomeBinding.
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_other, 2);
    layoutIds.put(R.layout.activity_splash, 3);
    layoutIds.put(R.layout.dialog_cash_app_bottom_sheet, 4);
    layoutIds.put(R.layout.fragment_check_update, 5);
    layoutIds.put(R.layout.fragment_condition, 6);
    layoutIds.put(R.layout.fragment_confirmation_transfer, 7);
    layoutIds.put(R.layout.fragment_coupon_list, 8);
    layoutIds.put(R.layout.fragment_edit_profile, 9);
    layoutIds.put(R.layout.fragment_get_coupon, 10);
    layoutIds.put(R.layout.fragment_home, 11);
    layoutIds.put(R.layout.fragment_how_to_use, 12);
    layoutIds.put(R.layout.fragment_input_invite_code, 13);
    layoutIds.put(R.layout.fragment_input_pass_code, 14);
    layoutIds.put(R.layout.fragment_input_transfer_code, 15);
    layoutIds.put(R.layout.fragment_invite_friends, 16);
    layoutIds.put(R.layout.fragment_mypage, 17);
    layoutIds.put(R.layout.fragment_questionnaire, 18);
    layoutIds.put(R.layout.fragment_read_qr, 19);
    layoutIds.put(R.layout.fragment_show_coupon_code, 20);
    layoutIds.put(R.layout.fragment_show_qr, 21);
    layoutIds.put(R.layout.fragment_splash, 22);
    layoutIds.put(R.layout.fragment_stamp, 23);
    layoutIds.put(R.layout.fragment_transfer, 24);
    layoutIds.put(R.layout.fragment_user_data, 25);
    layoutIds.put(R.layout.fragment_webview, 26);
    layoutIds.put(R.layout.item_answer, 27);
    layoutIds.put(R.layout.item_banner, 28);
    layoutIds.put(R.layout.item_cash_app, 29);
    layoutIds.put(R.layout.item_coupon, 30);
    layoutIds.put(R.layout.item_coupon_detail, 31);
    layoutIds.put(R.layout.item_multi_banner, 32);
    layoutIds.put(R.layout.item_news, 33);
    layoutIds.put(R.layout.item_question, 34);
    layoutIds.put(R.layout.item_single_banner, 35);
    layoutIds.put(R.layout.item_stamp, 36);
    layoutIds.put(R.layout.item_store, 37);
    layoutIds.put(R.layout.item_takeaway, 38);
    // This is the 39th and last entry, which matches the initial capacity of 39, so the array
    // never has to grow. A new layout needs both a put here with the next index, 40, and a
    // matching case in the switch.
    layoutIds.put(R.layout.item_tutorial_view_pager, 39);
  }

  /**
   * Returns a new one-element list on each call, containing a fresh instance of the base adapters
   * mapper from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly one entry, since only one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a single root view. The layout id must be a key in layoutIds and the
   * view's tag must be the expected string; otherwise the method returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a resource id not put in the static block, this yields 0 rather than throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unknown layout skips the tag check entirely and falls through to return null, so views
    // from other modules raise no error here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails before any case is chosen. This is a plain
      // RuntimeException, unlike the IllegalArgumentException thrown for a tag that is present but
      // wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next. Any
      // index without a case would reach the final return null.
      switch(localizedLayoutId) {
        case  1: {
          // The literal is the receiver of equals, so a tag that is a non-String object compares
          // unequal and reaches the throw instead of causing a cast error. Only the suffix _0 is
          // accepted. A tag ending in _1, for example, is rejected.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(bindingComponent, view);
          }
          // stringPlus appends the tag's string form, so the message shows exactly what was
          // received. For example: "The tag for activity_main is invalid. Received: layout/foo_0".
          throw new IllegalArgumentException(stringPlus("The tag for activity_main is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_other_0".equals(tag)) {
            return new ContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for activity_other is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_splash_0".equals(tag)) {
            // The class chosen is fixed by this case and does not follow the layout name. Here
            // activity_splash yields FrameLayoutBinding. Check the case body, not the name, before
            // moving a layout to a different binding.
            return new FrameLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/dialog_cash_app_bottom_sheet_0".equals(tag)) {
            return new RecyclerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for dialog_cash_app_bottom_sheet is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/fragment_check_update_0".equals(tag)) {
            return new UpdateDetailLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_check_update is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/fragment_condition_0".equals(tag)) {
            return new ScrollLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_condition is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/fragment_confirmation_transfer_0".equals(tag)) {
            return new TransferLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_confirmation_transfer is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/fragment_coupon_list_0".equals(tag)) {
            // Some branches construct classes ending in Impl and others do not. All of them take
            // the same two arguments, the component passed in and the tagged root view.
            return new CouponListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_coupon_list is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new ProfileFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_edit_profile is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/fragment_get_coupon_0".equals(tag)) {
            return new CouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_get_coupon is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/fragment_how_to_use_0".equals(tag)) {
            return new OnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_how_to_use is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/fragment_input_invite_code_0".equals(tag)) {
            return new InviteCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_input_invite_code is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/fragment_input_pass_code_0".equals(tag)) {
            return new PassCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_input_pass_code is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/fragment_input_transfer_code_0".equals(tag)) {
            return new TransferCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_input_transfer_code is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/fragment_invite_friends_0".equals(tag)) {
            return new ShareInviteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_invite_friends is invalid. Received: ", tag));
        }
        case  17: {
          // fragment_mypage produces SettingsBinding, and fragment_user_data produces
          // ProfileBinding further down. These two pairings are easy to swap by mistake.
          if ("layout/fragment_mypage_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_mypage is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/fragment_questionnaire_0".equals(tag)) {
            return new ButtonRecyclerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_questionnaire is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/fragment_read_qr_0".equals(tag)) {
            return new QrReaderLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_read_qr is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/fragment_show_coupon_code_0".equals(tag)) {
            return new CouponNoticeLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_show_coupon_code is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/fragment_show_qr_0".equals(tag)) {
            return new CouponQrBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_show_qr is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SplashFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_splash is invalid. Received: ", tag));
        }
        case  23: {
          // fragment_stamp maps to ExchangeBinding, while item_stamp maps to StampsBinding. The
          // class names do not line up with the layout names the way one might expect.
          if ("layout/fragment_stamp_0".equals(tag)) {
            return new ExchangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_stamp is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fragment_transfer_0".equals(tag)) {
            return new ShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_transfer is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/fragment_user_data_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_user_data is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for fragment_webview is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/item_answer_0".equals(tag)) {
            return new RadioItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_answer is invalid. Received: ", tag));
        }
        case  28: {
          // item_banner and item_single_banner yield different classes, RatioImageBinding and
          // RatioImageItemBindingImpl, even though both class names suggest an image with a ratio.
          if ("layout/item_banner_0".equals(tag)) {
            return new RatioImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_banner is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/item_cash_app_0".equals(tag)) {
            return new TextViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_cash_app is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new CouponItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_coupon is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/item_coupon_detail_0".equals(tag)) {
            return new CouponDetailLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_coupon_detail is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/item_multi_banner_0".equals(tag)) {
            return new PagerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_multi_banner is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/item_news_0".equals(tag)) {
            return new DateTitleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_news is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/item_question_0".equals(tag)) {
            return new QuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_question is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/item_single_banner_0".equals(tag)) {
            return new RatioImageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_single_banner is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/item_stamp_0".equals(tag)) {
            return new StampsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_stamp is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/item_store_0".equals(tag)) {
            return new StoreDistanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_store is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/item_takeaway_0".equals(tag)) {
            return new OrderTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_takeaway is invalid. Received: ", tag));
        }
        case  39: {
          // item_tutorial_view_pager builds ItemDetailBinding. A tag of
          // "layout/item_tutorial_view_pager_0" is the only value accepted for index 39.
          if ("layout/item_tutorial_view_pager_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(stringPlus("The tag for item_tutorial_view_pager is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id is not in the table, since every known index either returns
    // or throws inside the switch.
    return null;
  }

  // No layout here binds multiple root views; this only validates the tag.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or zero-length array returns null before any lookup, so an empty input never throws.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same table lookup as in the single-view overload. Unknown ids give 0 and skip
    // straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements are ignored. If the first
      // element is itself null, the getTag call throws a NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This error is raised only for a layout listed in the table. A missing tag on a view from
        // an unknown layout passes silently.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null on every path that does not throw, including a known layout with a valid tag,
    // so callers never receive a binding from this overload.
    return null;
  }
}
