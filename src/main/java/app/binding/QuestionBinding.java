/*
 * Abstract typed view holder for one question: a title text view and a radio group of choices,
 * with setQuestion as the single bound variable held in mQuestion. The concrete bind pass writes
 * only the title and leaves the choice group to code that uses the field.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.Questions;

public abstract class QuestionBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final RadioGroup choiceGroup;

  public final AppCompatTextView questionText;

  public Questions mQuestion;

  public QuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup choiceGroup, AppCompatTextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceGroup = choiceGroup;
    this.questionText = questionText;
  }

  public abstract void setQuestion(Questions question);
}
