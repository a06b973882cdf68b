/*
 * The fragment builds its ChartLayoutBinding by hand, passing null for the slots this layout
 * lacks. Two view-model flows then drive it: state supplies the loaded exercise for the title and
 * the menu actions, and history switches between the progress bar, the empty chart and the filled
 * statistics. Spinner changes start HistoryLoadCoroutine for the chosen range. Rename and delete
 * go out as dialogs, and their answers come back as fragment results under "TEXT_INPUT_RESULT" and
 * "dialog_result". A confirmed delete returns to the exercise list with exerciseDeleted set.
 */
package ca.jalsaro.virtuosity.screens.exercise_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.di.ExerciseDetailListener
import app.exercise.BpmMarkerView
import app.exercise.ConfirmationDialogArgs
import app.exercise.ExerciseDetailHiltFragment
import app.exercise.ExerciseDetailState
import app.exercise.ExerciseDetailViewModel
import app.exercise.ExerciseDetailViewModelFactory
import app.exercise.ExerciseListActionArgs
import app.exercise.HistoryLoadCoroutine
import app.exercise.TextInputDialogArgs
import app.exercises.usecase.DeleteExerciseCoroutine
import app.exercises.usecase.ExerciseDetailUseCase
import app.exercises.usecase.RenameExerciseCoroutine
import app.ui.binding.ChartLayoutBinding
import ca.jalsaro.virtuosity.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Shows one exercise's BPM history over the range picked in the spinner: a chart with the maximum, minimum,
 * average and improvement. The exercise can be renamed (text input dialog) and deleted (confirmation dialog).
 */
class ExerciseDetailFragment : ExerciseDetailHiltFragment<ChartLayoutBinding>() {

    /**
     * Must be assigned before viewModel is first read, because the factory is built from it.
     */
    lateinit var listener: ExerciseDetailListener

    /**
     * Created lazily on first access, and the exerciseId argument is read then; a missing argument
     * reads as 0.
     */
    private val viewModel: ExerciseDetailViewModel by viewModels {
        ExerciseDetailViewModelFactory(listener, requireArguments().getLong("exerciseId"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_exercise_detail, container, false)
        binding = ChartLayoutBinding(
            view as ConstraintLayout,
            null,
            view.findViewById(R.id.max_bpm_label),
            view.findViewById(R.id.min_bpm_label),
            view.findViewById(R.id.average_bpm_label),
            view.findViewById(R.id.improvement_label),
            view.findViewById(R.id.exercise_detail_toolbar),
            view.findViewById(R.id.bpm_chart),
            null,
            null,
            view.findViewById(R.id.range_spinner),
            view.findViewById(R.id.exercise_detail_progress_bar),
            null,
            null,
            view.findViewById(R.id.statistics_container)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.toolbar.inflateMenu(R.menu.exercise_detail_menu)
        // Both actions need the exercise, so menu items do nothing until state is Loaded. The
        // listener still returns true, so the click counts as handled.
        binding.toolbar.setOnMenuItemClickListener { item ->
            val exercise = (viewModel.state.value as? ExerciseDetailState.Loaded)?.exercise
            if (exercise != null) {
                when (item.itemId) {
                    // The dialog starts from the current name, and its answer arrives in the
                    // TEXT_INPUT_RESULT listener below.
                    R.id.rename_exercise -> findNavController().navigate(
                        TextInputDialogArgs(R.string.rename_exercise_title, exercise.name)
                    )
                    // DELETE_EXERCISE is the key the confirmation dialog reports under, and the
                    // dialog_result listener below checks it.
                    R.id.delete_exercise -> findNavController().navigate(
                        ConfirmationDialogArgs(
                            R.string.delete_exercise_title,
                            R.string.delete_exercise_message,
                            R.string.delete_exercise,
                            "DELETE_EXERCISE"
                        )
                    )
                }
            }
            true
        }

        binding.chart.setMarker(BpmMarkerView(requireContext(), R.layout.bpm_marker_view))
        binding.chart.setNoDataText(getString(R.string.no_exercise_history))

        binding.spinner.adapter = ArrayAdapter.createFromResource(
            requireContext(), R.array.exercise_history_ranges, android.R.layout.simple_spinner_item
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        // A negative selectedRange means no range was picked yet, so the spinner keeps its first
        // entry. Otherwise the view model's choice is restored when the view is recreated.
        if (viewModel.selectedRange >= 0) {
            binding.spinner.setSelection(viewModel.selectedRange)
        }
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner also reports a selection on its first layout. Comparing with
                // selectedRange keeps a restored range from loading twice, while selectedRange -1
                // and position 0 still start the first load.
                if (position != viewModel.selectedRange) {
                    viewModel.selectedRange = position
                    // Launched in the view model's scope, so the load is not cancelled when the
                    // view goes away.
                    viewModel.viewModelScope.launch { HistoryLoadCoroutine(viewModel, position)() }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Both collectors run in the view lifecycle scope and stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                if (state is ExerciseDetailState.Loaded) {
                    binding.toolbar.title = state.exercise.name
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.history.collect { history ->
                when (history) {
                    is ExerciseDetailUseCase.ExerciseDetailState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the statistics' space, so the layout
                        // does not shift when they return.
                        binding.container.visibility = View.INVISIBLE
                    }
                    is ExerciseDetailUseCase.ExerciseDetailState.Empty -> {
                        binding.progressBar.visibility = View.GONE
                        binding.container.visibility = View.GONE
                        // Null data makes the chart show the no-data text set above.
                        binding.chart.setData(null)
                    }
                    is ExerciseDetailUseCase.ExerciseDetailState.Loaded -> {
                        binding.progressBar.visibility = View.GONE
                        binding.container.visibility = View.VISIBLE
                        // toInt cuts the maximum and minimum to whole numbers, so 119.7 shows as
                        // 119. The average and the improvement go to their format strings
                        // unchanged.
                        binding.valueLabel.text = getString(R.string.exercise_max_bpm, history.maxBpm.toInt())
                        binding.unitLabel.text = getString(R.string.exercise_min_bpm, history.minBpm.toInt())
                        binding.titleLabel.text = getString(R.string.exercise_average_bpm, history.avgBpm)
                        binding.noteLabel.text = getString(R.string.exercise_improvement, history.periodImprovement)
                        binding.chart.setData(history.dataSet)
                    }
                }
            }
        }

        // The rename dialog hands back the new name.
        setFragmentResultListener("TEXT_INPUT_RESULT") { _, bundle ->
            val exercise = (viewModel.state.value as? ExerciseDetailState.Loaded)?.exercise
            val newName = bundle.getString("TEXT_INPUT_RESULT")
            if (exercise != null && newName != null) {
                // The rename runs in the view model's scope, so it finishes even if the screen
                // goes first.
                viewModel.viewModelScope.launch {
                    RenameExerciseCoroutine(viewModel.detailUseCase, exercise, newName)()
                }
            }
        }

        // On a confirmed delete, the exercise and its history go, and the list tells the user.
        setFragmentResultListener("dialog_result") { _, bundle ->
            val exercise = (viewModel.state.value as? ExerciseDetailState.Loaded)?.exercise
            // The delete needs both the confirmation and a loaded exercise; an answer with
            // DELETE_EXERCISE missing or false does nothing.
            if (bundle.getBoolean("DELETE_EXERCISE") && exercise != null) {
                // Uses the fragment's own scope, because navigation follows the deletion and needs
                // this fragment.
                lifecycleScope.launch {
                    DeleteExerciseCoroutine(viewModel.detailUseCase, exercise)()
                    // The list reads exerciseDeleted to show its one-time message.
                    val action = ExerciseListActionArgs()
                    action.arguments["exerciseDeleted"] = true
                    // The answer arrives while the dialog may still be the current destination.
                    findNavController().popBackStack(R.id.exerciseDetailFragment, false)
                    findNavController().navigate(action)
                }
            }
        }
    }
}
