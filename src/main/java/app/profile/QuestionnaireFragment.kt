/*
 * Shows a questionnaire as a list and moves on to the profile registration screen once it is
 * submitted or skipped. The view model's questions, answers and finished LiveData drive the
 * screen. On a fresh start the questions are fetched from the service and the answers are reset to
 * empty; after recreation the view model restores its saved state instead. Every new question list
 * rebuilds the adapter with the current answers, each selection replaces the answer for its
 * question, and each change of answers re-checks whether the OK button may be enabled.
 */
package app.profile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import analytics.ApiHelper
import analytics.ProgressOverlay
import app.binding.ButtonRecyclerBinding
import app.codes.QuestionsViewModel
import app.codes.QuestionsViewModel.QuestionsView
import app.model.QuestionAnswers
import app.model.Questions
import app.model2.WrapError
import app.ui.adapter.QuestionListAdapter
import app.ui.adapter.QuestionListAdapter.OnAnswerSelectedListener
import com.renviza.ui.activity.OtherActivity
import com.toridoll.renviza.android.R

class QuestionnaireFragment : BaseFragment(), QuestionsView, OnAnswerSelectedListener {
    val viewModel: QuestionsViewModel by viewModels()
    private lateinit var binding: ButtonRecyclerBinding
    private lateinit var adapter: QuestionListAdapter

    // ---------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again on each onCreateView.
        viewModel.bind(viewLifecycleOwner, this)
        viewModel.questions.observe(viewLifecycleOwner) { showQuestions(it) }
        viewModel.answers.observe(viewLifecycleOwner) { showAnswers(it) }
        viewModel.finished.observe(viewLifecycleOwner) { onFinished() }
        binding = ButtonRecyclerBinding.inflate(inflater, container, false).apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Starts empty; the real adapter is built in showQuestions once questions arrive.
            adapter = QuestionListAdapter(
                emptyList(), emptyList(),
                this@QuestionnaireFragment
            ).also { recyclerView.adapter = it }
            okButton.setOnClickListener(FragmentClickListener(this@QuestionnaireFragment, 4))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(R.string.questionnaire_title)

        val activity = activity as AppCompatActivity
        val actionBar = activity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)

        // A non-null state means recreation, so the request is not repeated and the saved state is
        // used instead.
        if (savedInstanceState == null) {
            viewModel.setLoading(true)

            viewModel.addDisposable(
                ApiHelper.applySchedulers(ApiHelper.getService().questions())
                    .doFinally { viewModel.setLoading(false) }
                    .subscribe(
                        { response ->
                            viewModel.questions.value = response

                            // Starts with no answers. Each selection then replaces the entry of its
                            // question instead of growing the list.
                            viewModel.answers.value = ArrayList()
                        },
                        { viewModel.handleError(it) } // View観測経由で、呼び出し元に通知
                    ),
            )
        } else {
            viewModel.restoreState(savedInstanceState)
        }
    }

    override fun showQuestions(questions: List<Questions>) {
        // Posted to the main looper, the rebuild runs after the current callback returns and
        // always on the UI thread; the new adapter is given the answers selected so far.
        Handler(Looper.getMainLooper()).post {
            adapter = QuestionListAdapter(
                questions, viewModel.answers.value ?: emptyList(),
                this@QuestionnaireFragment
            )

            binding.recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_questionnaire, menu)
    }

    override fun showAnswers(answers: List<QuestionAnswers>) {
        // Enabled once there is at least one answer per question: with three questions, two
        // answers leave it off and a third turns it on. Since answers are kept one per question,
        // the count cannot exceed the number of answered questions.
        binding.okButton.isEnabled = (viewModel.questions.value ?: emptyList()).size <= answers.size
    }

    override fun onFinished() {
        // 次の画面へ
        activity?.let {
            it.finish()
            startActivity(
                OtherActivity.FACTORY.createIntent(
                    it,
                    OtherActivity.ScreenType.REGISTER_PROFILE,
                    null
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the skip item while attached; other items fall through as
        // unhandled.
        var ret = false

        if (item.itemId == R.id.menu_skip) {
            activity?.let {
                ret = true

                it.finish()
                startActivity(
                    OtherActivity.FACTORY.createIntent(
                        it,
                        OtherActivity.ScreenType.REGISTER_PROFILE,
                        null
                    )
                )
            }
        }

        return ret
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        activity?.let {
            // Needs the activity, so nothing is saved while detached.
            viewModel.saveState(it, outState)
        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), javaClass.simpleName)
    }

    // ---------------------------------------------------------------
    // Public
    // ---------------------------------------------------------------

    override fun onAnswerSelected(questionId: Long, optionId: Long) {
        // Drops any earlier answer for the same question, then appends the new one: answers
        // (1,10),(2,20) plus selection (1,11) give (2,20),(1,11), still two entries, and setting
        // the value triggers showAnswers.
        viewModel.answers.value =
            (viewModel.answers.value ?: emptyList())
                .filter { it.questionId != questionId }
                .toMutableList()
                .also {
                    it.add(QuestionAnswers(questionId, optionId))
                }
    }

    override fun onError(error: WrapError) {
        showError(error.error, error.dialogType)
        viewModel.clearError()
    }

    override fun onLoading(showProgress: Boolean) {
        if (showProgress) {
            ProgressOverlay.INSTANCE.showDelayed(this, this)
        } else {
            ProgressOverlay.INSTANCE.hide(this, this)
        }
    }

    companion object {
        const val REQUEST_CODE_NONE = 0
    }
}
