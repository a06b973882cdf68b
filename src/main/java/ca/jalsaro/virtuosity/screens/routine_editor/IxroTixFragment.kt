/*
 * The editor keeps its working copy in the view model's state: the name text and a mutable
 * exercise list. The listeners edit that list in place and resubmit it to the RowSource adapter.
 * The adapter's three callbacks lead to the duration picker, to removal with undo and to the
 * exercise list in selection mode. The answers come back as fragment results registered in
 * onStart. Picking a duration first stores the row index in selectedIndex, which the duration
 * result reads. Saving needs a non-blank name, and deleting waits for a confirmation.
 */
package ca.jalsaro.virtuosity.screens.routine_editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.di.IxroTixListener
import app.exercises.usecase.ExerciseName
import app.ixrotix.ExerciseAddClickListener
import app.ixrotix.IxroTixBaseFragment
import app.ixrotix.IxroTixToConfirmationDialogAction
import app.ixrotix.IxroTixToDurationPickerAction
import app.ixrotix.IxroTixToExerciseListAction
import app.ixrotix.IxroTixToRoutineListAction
import app.ixrotix.IxroTixViewModel
import app.ixrotix.IxroTixViewModelFactory
import app.ixrotix.RowSource
import app.routine.RoutineExercise
import app.ui.binding.InputFormBinding
import ca.jalsaro.virtuosity.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The routine editor: the routine's name and its exercises in order, each with a duration picked
 * in the duration picker. Exercises are added from the exercise list and removed with undo; the
 * toolbar saves the routine or deletes it after a confirmation.
 */
class IxroTixFragment : IxroTixBaseFragment<InputFormBinding>() {

    lateinit var inputMethodManager: InputMethodManager

    lateinit var listener: IxroTixListener

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var adapter: RowSource

    /**
     * The offer to undo the last removal; it goes with the editor's view.
     */
    private var undoBar: Snackbar? = null

    /**
     * The edited routine's id; 0 for a new routine.
     */
    private val routineId
        get() = requireArguments().getLong("routineId")

    /**
     * Built lazily on first access from listener and routineId, so both must be ready by then.
     */
    val viewModel: IxroTixViewModel by viewModels { IxroTixViewModelFactory(listener, routineId) }

    /**
     * Throws if the binding is null, so read it only after onCreateView has assigned it.
     */
    private val binding
        get() = super.binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ixrotix, container, false)
        super.binding = InputFormBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.ixrotix_app_bar),
            view.findViewById(R.id.ixrotix_toolbar),
            view.findViewById(R.id.ixrotix_name_label),
            view.findViewById(R.id.ixrotix_exercises_label),
            view.findViewById(R.id.ixrotix_name_edit),
            view.findViewById(R.id.ixrotix_name_layout),
            view.findViewById(R.id.ixrotix_list)
        )

        adapter = RowSource(
            { position, duration -> pickDuration(position, duration) },
            { position -> removeExercise(position) },
            { addExercises() }
        )
        binding.list.adapter = adapter

        // routineId 0 picks the new-routine title and hides the delete action.
        binding.toolbar.setTitle(if (routineId == 0L) R.string.routine_new else R.string.routine_edit)
        binding.toolbar.menu.findItem(R.id.ixrotix_delete).isVisible = routineId != 0L
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.ixrotix_save -> save()
                R.id.ixrotix_delete -> confirmDelete()
            }
            true
        }

        // Each edit clears any shown name error and writes the text straight into the current
        // state object's nameInputText, without emitting a new state.
        binding.inputEdit.doAfterTextChanged {
            binding.inputLayout.error = null
            viewModel.state.value.nameInputText = it.toString()
        }

        // launchWhenStarted suspends collecting while the fragment is stopped, and the latest
        // state is applied when it starts again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                if (binding.inputEdit.text.toString() != state.nameInputText) {
                    // setText runs only when the text differs, because it fires doAfterTextChanged
                    // again and moves the cursor; after a keystroke the two already match.
                    binding.inputEdit.setText(state.nameInputText)
                }
                adapter.submitList(state.exercises)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Dismissing the undo bar here keeps its action from running after the view it edits is
        // gone.
        undoBar?.dismiss()
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // The exercises picked in the exercise list go to the end, each with no duration yet.
        setFragmentResultListener("ADD_EXERCISE_RESULTS") { _, bundle ->
            val exercises = viewModel.state.value.exercises
            // The bundle must hold a List under the key, and each element must be an ExerciseName,
            // or the casts throw.
            for (exercise in bundle.get("ADD_EXERCISE_RESULTS") as List<*>) {
                exercise as ExerciseName
                exercises.add(RoutineExercise(exercise.id, exercise.name, 0L))
            }
            adapter.submitList(exercises)
        }

        // The picked duration replaces the one of the exercise whose row was clicked.
        setFragmentResultListener("DURATION_PICKER_RESULT") { _, bundle ->
            val exercises = viewModel.state.value.exercises
            // selectedIndex is the row that pickDuration stored before the picker opened.
            val exercise = exercises[viewModel.selectedIndex]
            // A new RoutineExercise replaces the old one and keeps its id and name; picking 1:30,
            // for example, stores 90000 ms.
            exercises[viewModel.selectedIndex] =
                RoutineExercise(exercise.exerciseId, exercise.name, bundle.getLong("DURATION_PICKER_RESULT"))
            adapter.submitList(exercises)
        }

        // The dialog reports under the "DELETE_ROUTINE" key passed in confirmDelete.
        setFragmentResultListener("dialog_result") { _, bundle ->
            if (bundle.getBoolean("DELETE_ROUTINE")) {
                // The deletion finishes before navigation, and both stop if the view is destroyed
                // first.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.delete()
                    // Leaves the dialog first in case it is still shown.
                    findNavController().popBackStack(R.id.ixroTixFragment, false)
                    // routineDeleted makes the routine list show its one-time message.
                    findNavController().navigate(
                        IxroTixToRoutineListAction(null).apply { arguments["routineDeleted"] = true }
                    )
                }
            }
        }
    }

    private fun pickDuration(position: Int, duration: Long) {
        // Stored before navigating, so the DURATION_PICKER_RESULT listener knows which row to
        // update. The current duration seeds the picker.
        viewModel.selectedIndex = position
        findNavController().navigate(IxroTixToDurationPickerAction(duration, null))
    }

    /**
     * Removes the exercise at once and offers to put it back at its position.
     */
    private fun removeExercise(position: Int) {
        val exercises = viewModel.state.value.exercises
        // removeAt returns the removed exercise, which is kept with its position for the undo
        // action.
        val exercise = exercises.removeAt(position)
        adapter.submitList(exercises)
        // Each removal replaces undoBar, so only the latest bar is dismissed with the view.
        undoBar = Snackbar.make(binding.root, R.string.routine_exercise_removed, Snackbar.LENGTH_LONG)
            .setAction(R.string.routine_undo, ExerciseAddClickListener(this, exercise, position))
        undoBar?.show()
    }

    private fun addExercises() {
        hideKeyboard()
        // editingRoutine puts the exercise list in selection mode.
        findNavController().navigate(
            IxroTixToExerciseListAction(null).apply { arguments["editingRoutine"] = true }
        )
    }

    private fun save() {
        // A name made only of spaces counts as missing: the error shows and nothing is saved.
        if (viewModel.state.value.nameInputText.isBlank()) {
            binding.inputLayout.error = getString(R.string.routine_name_missing)
            return
        }
        hideKeyboard()
        viewLifecycleOwner.lifecycleScope.launch {
            // navigateUp waits until save has finished.
            viewModel.save()
            findNavController().navigateUp()
        }
    }

    private fun confirmDelete() {
        hideKeyboard()
        findNavController().navigate(
            IxroTixToConfirmationDialogAction(
                R.string.routine_delete_title,
                R.string.routine_delete_message,
                R.string.routine_delete_button,
                "DELETE_ROUTINE",
                null
            )
        )
    }

    private fun hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(binding.inputEdit.windowToken, 0)
    }
}
