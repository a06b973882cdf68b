/*
 * The screen works in two modes chosen by the editingRoutine argument. The view model's state
 * feeds filteredExercises to an ExerciseListAdapter, and the search field narrows them through
 * setNameQuery. The selection lives in the view model's exerciseSet, which the adapter reads
 * through static fields, so it survives view recreation. In normal mode the add button opens the
 * text input dialog, and its answer adds the exercise. A return from a deleted exercise's detail
 * shows a one-time message.
 */
package ca.jalsaro.virtuosity.screens.exercise_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.data.dao.ExerciseDao
import app.exercises.usecase.AddExerciseCoroutine
import app.exercises.usecase.ExerciseLatestBpm
import app.exercises.usecase.ExerciseListUseCase
import app.ui.binding.ListScreenBinding
import app.ui.exercises.ActionExerciseListFragmentToTextInputDialog
import app.ui.exercises.ActionExercisesFragmentToExercisesGraph
import app.ui.exercises.AddExercisesFabUpdater
import app.ui.exercises.ExerciseListAdapter
import app.ui.exercises.ExerciseListState
import app.ui.exercises.HiltExercisesFragment
import app.ui.exercises.ToggleSelectedCollector
import ca.jalsaro.virtuosity.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.ExerciseListClickListener

/**
 * Lists the exercises with their latest BPM. Tapping one opens its detail and the button adds one through the
 * text input dialog; with the editingRoutine argument, taps select exercises and the button hands them back to
 * the routine editor.
 */
class ExerciseListFragment : HiltExercisesFragment<ListScreenBinding>() {

    /**
     * Used here only to hide the keyboard when a search is submitted.
     */
    lateinit var inputMethodManager: InputMethodManager

    lateinit var exerciseDao: ExerciseDao

    val viewModel: ExerciseListViewModel by viewModels()

    /**
     * Read from the arguments on every access; no arguments or a missing key means normal mode.
     */
    private val editingRoutine
        get() = arguments?.getBoolean("editingRoutine") == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_exercise_list, container, false)
        binding = ListScreenBinding(
            view as CoordinatorLayout,
            view.findViewById(R.id.add_exercises_fab),
            view.findViewById(R.id.exercise_list),
            view.findViewById(R.id.exercise_list_progress_bar),
            view.findViewById(R.id.exercise_list_toolbar),
            view.findViewById(R.id.no_exercises_message)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The rows highlight and diff against the selection this screen's view model keeps.
        ExerciseListAdapter.selectedExercises = viewModel.exerciseSet
        ExerciseListAdapter.lastSelectedExercises = viewModel.exerciseSet
        // The click lambda passes the row's position to onExerciseClick, which needs it in
        // selection mode to redraw that row.
        val adapter = ExerciseListAdapter { exercise, position -> onExerciseClick(exercise, position) }
        binding.list.adapter = adapter

        binding.toolbar.inflateMenu(R.menu.exercise_list_menu)
        val searchView = binding.toolbar.menu.findItem(R.id.search_exercises).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting only hides the keyboard, because filtering already happened as the
                // text changed.
                inputMethodManager.hideSoftInputFromWindow(searchView.windowToken, 0)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke passes the whole text to setNameQuery, including an empty text.
                viewModel.setNameQuery(newText)
                return true
            }
        })

        if (editingRoutine) {
            binding.toolbar.setTitle(R.string.select_exercises_title)
            binding.toolbar.setNavigationIcon(R.drawable.ic_exercise_back)
            // The two listeners differ only in their first argument: 0 for the back arrow, 1 for
            // the button.
            binding.toolbar.setNavigationOnClickListener(ExerciseListClickListener(0, this))
            binding.fab.setOnClickListener(ExerciseListClickListener(1, this))
            viewLifecycleOwner.lifecycleScope.launch {
                // The updater runs in the view lifecycle scope, so it stops with the view.
                AddExercisesFabUpdater(binding, this@ExerciseListFragment).update()
            }
        } else {
            binding.fab.setOnClickListener {
                // Opens the text input dialog titled add_exercise with an empty starting text. The
                // answer comes back to the TEXT_INPUT_RESULT listener below.
                findNavController().navigate(
                    ActionExerciseListFragmentToTextInputDialog(R.string.add_exercise, "", null)
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is ExerciseListState.Empty -> {
                        // Empty shows only the progress bar; the list and the empty label stay
                        // hidden.
                        binding.progressBar.visibility = View.VISIBLE
                        binding.list.visibility = View.GONE
                        binding.emptyLabel.visibility = View.GONE
                    }
                    is ExerciseListState.Loaded -> {
                        val exercises = state.filteredExercises
                        adapter.submitList(exercises)
                        binding.progressBar.visibility = View.GONE
                        // When a Loaded state has nothing left after filtering, for example a
                        // query that matches no name, the empty label shows instead of the list.
                        binding.list.visibility = if (exercises.isEmpty()) View.GONE else View.VISIBLE
                        binding.emptyLabel.visibility = if (exercises.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        // A bundle without a String under the key adds nothing.
        setFragmentResultListener("TEXT_INPUT_RESULT") { _, bundle ->
            val name = bundle.getString("TEXT_INPUT_RESULT") ?: return@setFragmentResultListener
            // Launched in the fragment's scope, so an add still running when the fragment is
            // destroyed is cancelled.
            lifecycleScope.launch {
                AddExerciseCoroutine(ExerciseListUseCase(exerciseDao), name)()
            }
        }

        // The detail comes back here with exerciseDeleted after deleting an exercise; it is told once.
        if (savedInstanceState == null && arguments?.getBoolean("exerciseDeleted") == true) {
            // Clearing the flag keeps the message from showing again when the view is recreated
            // from the back stack. The savedInstanceState check keeps it away after a state
            // restore.
            requireArguments().putBoolean("exerciseDeleted", false)
            Snackbar.make(binding.root, R.string.exercise_deleted_message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter keeps the list from holding it after the view is gone.
        binding.list.adapter = null
        super.onDestroyView()
    }

    /**
     * In selection mode a tap toggles the exercise and updates the count on the button; otherwise it opens the
     * exercise's detail.
     */
    private fun onExerciseClick(exercise: ExerciseLatestBpm, position: Int) {
        if (editingRoutine) {
            // remove returns false when the exercise was not selected, so one tap either deselects
            // the exercise or adds it.
            if (!viewModel.exerciseSet.remove(exercise)) {
                viewModel.exerciseSet.add(exercise)
            }
            // Only the tapped row is redrawn to show its new selection state.
            binding.list.adapter?.notifyItemChanged(position)
            viewLifecycleOwner.lifecycleScope.launch {
                ToggleSelectedCollector(viewModel).emitCount()
            }
        } else {
            findNavController().navigate(ActionExercisesFragmentToExercisesGraph(exercise.id, null))
        }
    }

    /**
     * Hands out the view model through a static method that Java code can call.
     */
    companion object {
        @JvmStatic
        fun getViewModel(fragment: ExerciseListFragment) = fragment.viewModel
    }
}
