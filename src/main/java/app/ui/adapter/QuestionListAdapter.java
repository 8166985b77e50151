/*
 * Renders a list of questions, each with its options as radio buttons that are rebuilt on every
 * bind. Saved answers are looked up by question id to pre-check the matching option. Check changes
 * in each group go to an OptionCheckListener built with this adapter and the bound question.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.toridoll.renviza.android.R;

import app.binding.QuestionBinding;
import app.binding.RadioItemBindingBase;

import java.util.List;

import app.model.QuestionAnswers;
import app.model.QuestionOption;
import app.model.Questions;

public final class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.QuestionViewHolder> {

    public interface OnAnswerSelectedListener {
        void onAnswerSelected(long questionId, long optionId);
    }

    /**
     * These lists are public and replaceable; after swapping questions or answers the adapter must
     * be notified, since binds read the lists directly.
     */
    public List<Questions> questions;
    public List<QuestionAnswers> answers;
    public OnAnswerSelectedListener selectionListener;

    public QuestionListAdapter(
            List<Questions> questions,
            List<QuestionAnswers> answers,
            OnAnswerSelectedListener selectionListener) {

        this.questions = questions;
        this.answers = answers;
        this.selectionListener = selectionListener;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.item_question, parent, false, null
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {

        QuestionBinding binding = holder.binding;

        Questions question = questions.get(position);

        binding.setQuestion(question);
        // Applies the question binding now rather than on the next frame, so the row's bound
        // content is current before its options are rebuilt.
        binding.executePendingBindings();

        RadioGroup group = binding.choiceGroup;
        List<QuestionOption> options = question.getQuestionOptions();

        // A recycled holder still carries the previous question's buttons, so the group is emptied
        // before new ones are added.
        group.removeAllViews();

        // Installed before the buttons are added and checked, so restoring a saved answer below
        // also reaches this listener.
        group.setOnCheckedChangeListener(
                new OptionCheckListener(this, question)
        );

        // Only the first answer with this question's id counts; if there is none, every new button
        // stays unchecked.
        QuestionAnswers selectedAnswer = answers
                .stream()
                .filter(answer -> answer.getQuestionId() == question.getQuestionId())
                .findFirst()
                .orElse(null);

        for (QuestionOption option : options) {

            RadioItemBindingBase itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(group.getContext()), R.layout.item_answer, group, false, null
            );

            itemBinding.setItem(option);

            RadioButton radio = (RadioButton) itemBinding.getRoot();
            radio.setTag(option);

            group.addView(radio);

            // Example: with a saved answer of option 3, options 1 and 2 are set unchecked and
            // option 3 is checked.
            if (selectedAnswer != null) {
                radio.setChecked(option.getOptionId() == selectedAnswer.getOptionId());
            }
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {

        public final QuestionBinding binding;

        public QuestionViewHolder(QuestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
