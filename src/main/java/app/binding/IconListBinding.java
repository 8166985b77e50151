package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Ten fixed icon and label pairs with no bound variable. Callers fill every view.
 */
public abstract class IconListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final AppCompatImageView eighthIcon;

  public final AppCompatTextView eighthLabel;

  public final AppCompatImageView fifthIcon;

  public final AppCompatTextView fifthLabel;

  public final AppCompatImageView firstIcon;

  public final AppCompatTextView firstLabel;

  public final AppCompatImageView fourthIcon;

  public final AppCompatTextView fourthLabel;

  public final AppCompatImageView ninthIcon;

  public final AppCompatTextView ninthLabel;

  public final AppCompatImageView secondIcon;

  public final AppCompatTextView secondLabel;

  public final AppCompatImageView seventhIcon;

  public final AppCompatTextView seventhLabel;

  public final AppCompatImageView sixthIcon;

  public final AppCompatTextView sixthLabel;

  public final AppCompatImageView tenthIcon;

  public final AppCompatTextView tenthLabel;

  public final AppCompatImageView thirdIcon;

  public final AppCompatTextView thirdLabel;

  /**
   * Parameter order is firstIcon, secondIcon, firstLabel, secondLabel, then icon and label
   * alternating from third onward. Swapping two adjacent icons or labels still compiles but
   * mislabels the pairs.
   */
  public IconListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatTextView firstLabel,
      AppCompatTextView secondLabel, AppCompatImageView thirdIcon, AppCompatTextView thirdLabel,
      AppCompatImageView fourthIcon, AppCompatTextView fourthLabel, AppCompatImageView fifthIcon,
      AppCompatTextView fifthLabel, AppCompatImageView sixthIcon, AppCompatTextView sixthLabel,
      AppCompatImageView seventhIcon, AppCompatTextView seventhLabel,
      AppCompatImageView eighthIcon, AppCompatTextView eighthLabel, AppCompatImageView ninthIcon,
      AppCompatTextView ninthLabel, AppCompatImageView tenthIcon, AppCompatTextView tenthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
    this.fourthIcon = fourthIcon;
    this.fourthLabel = fourthLabel;
    this.fifthIcon = fifthIcon;
    this.fifthLabel = fifthLabel;
    this.sixthIcon = sixthIcon;
    this.sixthLabel = sixthLabel;
    this.seventhIcon = seventhIcon;
    this.seventhLabel = seventhLabel;
    this.eighthIcon = eighthIcon;
    this.eighthLabel = eighthLabel;
    this.ninthIcon = ninthIcon;
    this.ninthLabel = ninthLabel;
    this.tenthIcon = tenthIcon;
    this.tenthLabel = tenthLabel;
  }
}
