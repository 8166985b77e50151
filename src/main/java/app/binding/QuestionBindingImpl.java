/*
 * Concrete binding for the question layout that writes the question title into its text view.
 * setQuestion stores the value, sets bit 0x1 and schedules a rebind, and the constructor sets 0x2
 * so the first pass runs. executeBindings takes and clears the flags under lock and writes the
 * title when either bit is set.
 */
package app.binding;

import android.view.View;

import app.adapter.TextBindingAdapter;
import app.model.Questions;

public class QuestionBindingImpl extends QuestionBinding {
  public static final android.util.SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new android.util.SparseIntArray();
    // Only the radio group is found by id; the title view in slot 1 is located by its binding tag,
    // so the array needs 3 slots.
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.questions, 2);
  }

  // Dirty flags of the bound variable.
  public long dirtyFlags = -1L;

  public QuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, VIEW_IDS));
  }

  private QuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RadioGroup) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.questionText.setTag(null);
    root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setQuestion(Questions question) {
    this.mQuestion = question;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    app.model.Questions question = mQuestion;
    java.lang.String questionQuestionTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null question binds a null title.
        questionQuestionTitle = question != null ? question.getQuestionTitle() : null;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.questionText, questionQuestionTitle);
    }
  }
}
