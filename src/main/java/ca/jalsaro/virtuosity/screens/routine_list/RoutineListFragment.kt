/*
 * The fragment shows the view model's state in a RoutineListAdapter and serves as its
 * ExerciseCallbacks. It routes card, footer and saved-session clicks to navigation or to the view
 * model. Deleting takes two steps: confirmDelete stores the card in the view model, and the
 * dialog's answer, heard in onStart, deletes it. onStart also reloads the saved session each time
 * the screen starts.
 */
package ca.jalsaro.virtuosity.screens.routine_list

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.routinelist.ui.ConfirmationDialogAction
import app.routinelist.ui.HiltBindingFragment
import app.routinelist.ui.IxroTixAction
import app.routinelist.ui.RoutineListAdapter
import app.routinelist.ui.RoutineListItem
import app.routinelist.ui.RoutineListState
import app.routinelist.ui.SessionAction
import app.routinelist.ui.callbacks.ExerciseCallbacks
import app.ui.binding.ListLoadingBinding
import ca.jalsaro.virtuosity.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collect

/**
 * The first screen: the routines by name. A routine starts its session when tapped, opens the
 * editor from its action button and can be deleted after a long press and a confirmation; the
 * footer starts a new routine, and an unfinished session shows as a card that resumes or discards
 * it.
 */
class RoutineListFragment : HiltBindingFragment<ListLoadingBinding>(), ExerciseCallbacks {

    lateinit var sharedPreferences: SharedPreferences

    private val viewModel: RoutineListViewModel by viewModels()

    /**
     * Throws if the binding is null, so read it only after onCreateView has assigned it.
     */
    private val binding
        get() = super.binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_routine_list, container, false)
        super.binding = ListLoadingBinding(
            view as CoordinatorLayout,
            view.findViewById(R.id.routine_list),
            view.findViewById(R.id.routine_list_progress_bar),
            view.findViewById(R.id.routine_list_toolbar)
        )

        // The adapter's extra callback is confirmDelete; the other clicks arrive through this
        // fragment's ExerciseCallbacks methods.
        val adapter = RoutineListAdapter(this) { confirmDelete(it) }
        binding.list.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                val loaded = state is RoutineListState.Loaded
                // Any state other than Loaded shows only the progress bar.
                binding.progressBar.visibility = if (loaded) View.GONE else View.VISIBLE
                binding.list.visibility = if (loaded) View.VISIBLE else View.GONE
                if (state is RoutineListState.Loaded) {
                    // A card inserted above the top row (the unfinished session's) is scrolled into sight.
                    val list = binding.list
                    // Measured before submitting, because an inserted card moves the list away
                    // from the top. If the list is at the top when the session card appears, it
                    // scrolls to show the card.
                    val atTop = !list.canScrollVertically(-1)
                    // The scroll runs in the commit callback, after the new list is applied.
                    adapter.submitList(state.routineCards) { if (atTop) list.scrollToPosition(0) }
                }
            }
        }

        // The editor comes back here with routineDeleted after deleting a routine; it is told once.
        arguments?.let {
            if (it.getBoolean("routineDeleted")) {
                // Clearing the flag keeps the message from showing again when the view is
                // recreated.
                it.putBoolean("routineDeleted", false)
                Snackbar.make(binding.root, R.string.routine_deleted_message, Snackbar.LENGTH_SHORT).show()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter so the list does not keep it after the view is destroyed.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Reloaded on every start, so the session card follows what is stored each time the screen
        // comes back.
        viewModel.loadSavedSession()

        // The dialog reports under the "DELETE_ROUTINE" key passed in confirmDelete.
        setFragmentResultListener("dialog_result") { _, bundle ->
            if (bundle.getBoolean("DELETE_ROUTINE")) {
                // Acts on the card that confirmDelete stored.
                viewModel.deleteSelectedRoutine()
            }
        }
    }

    private fun confirmDelete(card: RoutineListItem.RoutineCard) {
        // Stored in the view model, which outlives the dialog's round trip, so the answer can find
        // the card.
        viewModel.selectedRoutine = card
        findNavController().navigate(
            ConfirmationDialogAction(
                R.string.routine_delete_title,
                R.string.routine_delete_message,
                R.string.routine_delete_button,
                "DELETE_ROUTINE",
                null
            )
        )
    }

    /**
     * A routine card starts a session of its routine; the footer starts a new routine.
     */
    override fun onItemClick(item: RoutineListItem) {
        // Other item types, such as the header or the session card, do nothing here.
        when (item) {
            is RoutineListItem.RoutineCard -> findNavController().navigate(SessionAction(item.id, null))
            is RoutineListItem.FooterItem -> findNavController().navigate(IxroTixAction(0L, null))
        }
    }

    /**
     * A routine card's action opens the routine in the editor.
     */
    override fun onItemActionClick(item: RoutineListItem) {
        if (item is RoutineListItem.RoutineCard) {
            findNavController().navigate(IxroTixAction(item.id, null))
        }
    }

    /**
     * Resumes the unfinished session.
     */
    override fun onPrimaryControlClick() {
        // savedRoutineId is whatever the last loadSavedSession read, or 0 if no id was stored.
        findNavController().navigate(SessionAction(viewModel.savedRoutineId, null))
    }

    /**
     * Discards the unfinished session.
     */
    override fun onSecondaryControlClick() {
        viewModel.discardSession()
    }
}
