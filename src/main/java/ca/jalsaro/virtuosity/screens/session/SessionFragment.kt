/*
 * Runs one practice session on screen. A coroutine tied to the view's lifecycle collects the view
 * model's state and redraws the exercise, progress, inputs and buttons. The BPM field pushes its
 * text back into the view model, and the note field writes to shared preferences under
 * "SAVED_SESSION_NOTE". The timer button starts TimerService for the current exercise. Next either
 * advances or, on the last exercise, calls completeSession, which writes the history off the main
 * thread, stops the timer, clears the saved-session keys and opens the summary.
 */
package ca.jalsaro.virtuosity.screens.session

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.screens.session.SessionHiltFragment
import app.session.CompleteSessionCoroutine
import app.session.timer.timeFormatted
import app.session2.SessionState
import app.session2.SessionViewModel
import app.session2.SessionViewModelFactory
import app.session2.nextExerciseCoroutine
import app.session2.previousExerciseCoroutine
import app.session2.updateBpmCoroutine
import ca.jalsaro.virtuosity.R
import ca.jalsaro.virtuosity.session.timer.TimerService
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Practice session of a routine: one exercise at a time, with its timer, a BPM to enter and a
 * note, ending in the summary. The session is kept while it is left unfinished.
 */
class SessionFragment : SessionHiltFragment() {

    /**
     * Must be assigned before onViewCreated, because the button listeners read it there; any
     * earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var inputMethodManager: InputMethodManager
    /**
     * Holds the note while the session runs; completeSession reads the note back from here, not
     * from the text field.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Read only when viewModel is first touched, because the factory lambda below runs lazily, so
     * it must be set before that.
     */
    lateinit var sessionListener: SessionViewModel.Listener

    /**
     * The factory runs on first access, in onViewCreated. requireArguments throws if the fragment
     * has no arguments, and a missing "routineId" reads as 0L.
     */
    private val viewModel: SessionViewModel by viewModels {
        SessionViewModelFactory(sessionListener, requireArguments().getLong("routineId"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_session, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<MaterialToolbar>(R.id.session_toolbar)
        val content = view.findViewById<View>(R.id.session_content)
        val emptyMessage = view.findViewById<TextView>(R.id.session_empty_message)
        val progress = view.findViewById<TextView>(R.id.session_progress)
        val exerciseName = view.findViewById<TextView>(R.id.session_exercise_name)
        val bpmRecord = view.findViewById<TextView>(R.id.session_bpm_record)
        val timerButton = view.findViewById<Button>(R.id.session_timer_button)
        val bpmInput = view.findViewById<EditText>(R.id.session_bpm_input)
        val noteInput = view.findViewById<EditText>(R.id.session_note_input)
        val previousButton = view.findViewById<Button>(R.id.session_previous_button)
        val nextButton = view.findViewById<Button>(R.id.session_next_button)
        // The note is shown once; from then on the field itself holds it.
        var noteShown = false

        // Launched in the view lifecycle's scope, so collection stops when the view is destroyed
        // and no destroyed view is touched.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                content.visibility = if (state is SessionState.Content) View.VISIBLE else View.GONE
                emptyMessage.visibility = if (state is SessionState.Empty) View.VISIBLE else View.GONE
                if (state is SessionState.Content) {
                    val exercise = state.currentExercise()
                    toolbar.title = state.name
                    // The index is zero-based, so index 0 of three exercises shows 1 and 3.
                    progress.text = getString(R.string.session_progress, state.index + 1, state.exercises.size)
                    exerciseName.text = exercise.name
                    bpmRecord.text = getString(R.string.session_bpm_record, exercise.bpmRecord)
                    timerButton.text = getString(R.string.session_start_timer, exercise.duration.timeFormatted())
                    // Setting the text only when it differs keeps the echo of the user's own
                    // typing from being written back into the field and firing the listener below
                    // again.
                    if (bpmInput.text.toString() != exercise.newBpm) {
                        bpmInput.setText(exercise.newBpm)
                    }
                    // Only the first Content emission fills the note, so later emissions never
                    // overwrite what the user has typed.
                    if (!noteShown) {
                        noteShown = true
                        noteInput.setText(state.note)
                    }
                    previousButton.isEnabled = state.index > 0
                    // Every exercise needs a BPM before the session moves on or is completed.
                    nextButton.isEnabled = exercise.newBpm.isNotEmpty()
                    // On the last index, for example 2 of 3 exercises, the button reads as finish,
                    // and its click completes the session instead of advancing.
                    nextButton.setText(if (state.index == state.exercises.size - 1) R.string.session_finish else R.string.session_next)
                }
            }
        }

        // The update is sent only when the text differs from the state, so the setText above,
        // which makes them equal, never loops. It runs in the view model's scope, so it outlives
        // the view.
        bpmInput.doAfterTextChanged { text ->
            val state = viewModel.state.value
            if (state is SessionState.Content && state.currentExercise().newBpm != text.toString()) {
                viewModel.viewModelScope.launch { viewModel.updateBpmCoroutine(text.toString()) }
            }
        }
        noteInput.doAfterTextChanged { text ->
            sharedPreferences.edit().putString("SAVED_SESSION_NOTE", text.toString()).apply()
        }

        // The cast assumes Content state. The button sits inside content, which is visible only in
        // that state.
        timerButton.setOnClickListener {
            val exercise = (viewModel.state.value as SessionState.Content).currentExercise()
            // Starting it as a foreground service lets the countdown keep running when the app
            // leaves the screen.
            ContextCompat.startForegroundService(
                requireContext(),
                Intent(requireContext(), TimerService::class.java)
                    .putExtra("EXERCISE_NAME", exercise.name)
                    .putExtra("EXERCISE_DURATION", exercise.duration)
            )
        }
        previousButton.setOnClickListener {
            // The keyboard is hidden before the exercise changes, so it does not stay over the
            // next one.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            viewLifecycleOwner.lifecycleScope.launch { viewModel.previousExerciseCoroutine() }
        }
        nextButton.setOnClickListener {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            // Below the last index this only advances; on the last index it completes the session
            // with the state seen at the click.
            val state = viewModel.state.value as SessionState.Content
            if (state.index < state.exercises.size - 1) {
                viewLifecycleOwner.lifecycleScope.launch { viewModel.nextExerciseCoroutine() }
            } else {
                completeSession(state)
            }
        }
    }

    /**
     * Stores the session in the history, ends the timer and the kept session, then shows the
     * summary.
     */
    private fun completeSession(state: SessionState.Content) {
        // A missing note becomes an empty string.
        val note = sharedPreferences.getString("SAVED_SESSION_NOTE", "") ?: ""
        viewLifecycleOwner.lifecycleScope.launch {
            // The history write runs on the IO dispatcher. The coroutine then resumes on the main
            // thread, so the service stop, the preference edits and the navigation happen only
            // after the write has finished.
            withContext(Dispatchers.IO) {
                CompleteSessionCoroutine(viewModel.useCase, state.exercises, System.currentTimeMillis(), state.name, note).run()
            }
            requireContext().stopService(Intent(requireContext(), TimerService::class.java))
            // Removing these keys ends the kept session, so it is not offered again.
            sharedPreferences.edit()
                .remove("SAVED_SESSION_ID")
                .remove("SAVED_SESSION_TIME")
                .remove("SAVED_SESSION_NOTE")
                .apply()
            findNavController().navigate(R.id.action_sessionFragment_to_summaryFragment)
        }
    }
}
