/*
 * Holds the share layout's two code text views and its share button as public final fields. The
 * constructor also accepts three descriptive text views and keeps none of them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

// 引き継ぎコード共有画面の ViewDataBinding 基底クラス
public abstract class ShareBindingBase extends ViewDataBinding {
   // ---------- Static ----------
   public static final int NO_ID = 0;

   // ---------- Fields ----------
   @NonNull public final AppCompatTextView passCodeText;
   @NonNull public final AppCompatButton shareButton;
   @NonNull public final AppCompatTextView transferCodeText;

   // ---------- Constructor ----------
   public ShareBindingBase(Object dataBindingComponent, View root, int localFieldCount,
                           AppCompatTextView passCodeText, AppCompatTextView passDescriptionText,
                           AppCompatButton shareButton, AppCompatTextView transferCodeText,
                           AppCompatTextView transferDescriptionText,
                           AppCompatTextView transferWordsText) {
      // localFieldCount is handed to ViewDataBinding unchanged; ShareBinding passes 0.
      super(dataBindingComponent, root, localFieldCount);
      this.passCodeText = passCodeText;
      this.shareButton = shareButton;
      this.transferCodeText = transferCodeText;
   }
}
