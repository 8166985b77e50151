/*
 * Holds the views of a profile detail screen and a nullable UserProfile model, with setDetail left
 * abstract for a subclass. Of the twelve views the constructor takes, eight are stored as final
 * fields. The four label arguments (address, birthday, gender and job) are accepted and not kept,
 * so no field exists for them.
 */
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
   @NonNull public final AppCompatTextView birthdayText;
   @NonNull public final AppCompatTextView cityText;
   @NonNull public final AppCompatButton editButton;
   @NonNull public final AppCompatTextView genderText;
   @NonNull public final AppCompatTextView jobText;
   @NonNull public final AppCompatTextView postCodeText;
   @NonNull public final AppCompatTextView prefectureText;
   @NonNull public final NestedScrollView scrollView;
   /**
    * A nullable model slot; no dirty flag is declared in this class, so a direct write here
    * triggers no rebind by itself.
    */
   @Nullable public UserProfile detail;

   // ---------- Constructor ----------
   public DetailBindingBase(Object dataBindingComponent, View root, int localFieldCount,
                            AppCompatTextView birthdayText, AppCompatTextView cityText,
                            AppCompatButton editButton, AppCompatTextView genderText,
                            AppCompatTextView jobText, AppCompatTextView postCodeText,
                            AppCompatTextView prefectureText, NestedScrollView scrollView,
                            AppCompatTextView addressLabel, AppCompatTextView birthdayLabel,
                            AppCompatTextView genderLabel, AppCompatTextView jobLabel) {
      // localFieldCount is handed to ViewDataBinding unchanged and sets how many observable local
      // fields it tracks.
      super(dataBindingComponent, root, localFieldCount);
      this.birthdayText = birthdayText;
      this.cityText = cityText;
      this.editButton = editButton;
      this.genderText = genderText;
      this.jobText = jobText;
      this.postCodeText = postCodeText;
      this.prefectureText = prefectureText;
      this.scrollView = scrollView;
   }

   // ---------- Methods ----------
   public abstract void setDetail(@Nullable UserProfile detail);
}
