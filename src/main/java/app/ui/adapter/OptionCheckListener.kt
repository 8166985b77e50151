/*
 * Reports a radio choice to the adapter's selection listener as the question id plus the optionId
 * of the QuestionOption tagged on the checked button; if no listener is set, nothing is called.
 */
package app.ui.adapter

import android.view.View
import android.widget.RadioGroup

import app.model.QuestionOption
import app.model.Questions

class OptionCheckListener(val adapter: QuestionListAdapter, val question: Questions) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        adapter.selectionListener?.onAnswerSelected(
            question.questionId, (group.findViewById<View>(checkedId)!!.tag as QuestionOption).optionId)
    }
}
