/*
 * Holds questionnaire questions, their answers and a finished event for a QuestionsView.
 * EventConsumer posts errors and the finished signal here; questions and answers are saved to the
 * Bundle as ArrayLists, but finished is not saved.
 */
package app.codes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import app.model.QuestionAnswers;
import app.model.Questions;
import questionnaire.QuestionRepository;

import java.util.ArrayList;
import java.util.List;

public final class QuestionsViewModel extends ErrorLoadingViewModel<QuestionsViewModel.QuestionsView> {
    public final QuestionRepository repository = new QuestionRepository();
    public final MutableLiveData<List<Questions>> questions = new MutableLiveData<>();
    public final MutableLiveData<List<QuestionAnswers>> answers = new MutableLiveData<>();
    public final MutableLiveData<Unit> finished = new MutableLiveData<>();

    @Override
    public void restoreData(Bundle bundle) {
        this.questions.setValue(bundle.getParcelableArrayList("questions_key"));
        this.answers.setValue(bundle.getParcelableArrayList("answers_key"));
    }

    @Override
    public void saveData(Bundle bundle) {
        bundle.putParcelableArrayList("questions_key", (ArrayList) this.questions.getValue());
        // Both lists must be ArrayList instances or null for these casts; a list saved as null
        // comes back as null from getParcelableArrayList.
        bundle.putParcelableArrayList("answers_key", (ArrayList) this.answers.getValue());
    }

    public interface QuestionsView extends ErrorLoadingViewModel.BaseObserver {
        void onFinished();

        void showAnswers(List<QuestionAnswers> list);

        void showQuestions(List<Questions> list);
    }
}
