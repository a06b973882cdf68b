/*
 * Shows a paged list of past sessions, with a spinner while the list first loads and a message
 * when it is empty. The binding is built by hand from three views looked up by ID, and the paging
 * flow from the view model is fed into the adapter. Deleting a session takes three steps. The
 * adapter's callback stores the session ID in the view model and opens a confirmation dialog. The
 * result listener registered in onStart then deletes that session on the IO dispatcher and shows a
 * snackbar.
 */
package ca.jalsaro.virtuosity.screens.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.ui.FragmentHelpers
import app.ui.binding.RecyclerScreenBinding
import app.ui.history.ActionHistoryFragmentToConfirmationDialog
import app.ui.history.HiltHistoryFragment
import app.core.common.ui.history.HistoryAdapter
import ca.jalsaro.virtuosity.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fragment which displays a paged [HistoryAdapter] of historical sessions. Each session's record can be deleted
 * after confirming it in a dialog.
 */
class HistoryFragment : HiltHistoryFragment<RecyclerScreenBinding>() {

    /**
     * Keeps the selected session ID on the view model so that it is still there when the dialog
     * result comes back.
     */
    private val viewModel: HistoryViewModel by viewModels()

    /**
     * Throws if the binding is null, so read it only after onCreateView has assigned it.
     */
    private val binding
        get() = super.binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The layout's root must be a CoordinatorLayout, because it is cast to one when the
        // binding is built below.
        val view = inflater.inflate(R.layout.fragment_history, null, false)

        // If a required view is missing, this throws with that view's resource name, before any
        // binding is assigned.
        val list = view.findViewById<RecyclerView>(R.id.history_list)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.history_list)
            )
        val progressBar = view.findViewById<ProgressBar>(R.id.history_progress_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.history_progress_bar)
            )
        val label = view.findViewById<TextView>(R.id.no_history_message)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.no_history_message)
            )

        // The binding getter only works after this assignment, so nothing may read the binding
        // earlier in this method.
        super.binding = RecyclerScreenBinding(
            view as CoordinatorLayout,
            list,
            progressBar,
            label
        )

        val historyAdapter = HistoryAdapter {
            deleteSessionHistory(it)
        }

        binding.historyList.adapter = historyAdapter

        // Because of collectLatest, a newer PagingData cancels the submission of the previous one.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.pagingFlow.collectLatest(historyAdapter::submitData)
        }

        // Update the UI whenever the adapter's load state changes.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            historyAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.apply {
                    // The spinner replaces the list only when nothing is shown yet. A refresh over
                    // existing items leaves the current views visible.
                    if (loadStates.refresh is LoadState.Loading) {
                        if (historyAdapter.itemCount == 0) {
                            historyProgressBar.visibility = View.VISIBLE
                            historyList.visibility = View.GONE
                            noHistoryMessage.visibility = View.GONE
                        }
                    } else {
                        // Any refresh state other than Loading lands here, including an error. For
                        // example, a failed refresh with 0 items shows the no-history message.
                        if (historyAdapter.itemCount == 0) {
                            historyProgressBar.visibility = View.GONE
                            historyList.visibility = View.GONE
                            noHistoryMessage.visibility = View.VISIBLE
                        } else {
                            historyProgressBar.visibility = View.GONE
                            historyList.visibility = View.VISIBLE
                            noHistoryMessage.visibility = View.GONE
                        }
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter from the list before the view is destroyed, because the adapter is
        // recreated in each onCreateView.
        binding.historyList.adapter = null
        super.onDestroyView()

    }

    /**
     * Handle when the delete button is pressed for a session history view by opening a pop-up dialog.
     */
    private fun deleteSessionHistory(historicalSessionId: Long) {
        // This must be set before navigating, since the result listener reads it to know which
        // session to delete.
        viewModel.selectedId = historicalSessionId

        // The listener in onStart reads a boolean under the same "DELETE_HISTORY" key from the
        // "dialog_result" bundle.
        findNavController().navigate(
            ActionHistoryFragmentToConfirmationDialog(
                R.string.delete_history_dialog_title,
                R.string.message_action_cannot_be_undone,
                R.string.delete,
                "DELETE_HISTORY",
                null
            )
        )
    }

    override fun onStart() {
        super.onStart()
        FragmentHelpers.hideKeyboard(requireActivity())

        // Registering with the same request key again on a later start replaces the earlier
        // listener.
        setFragmentResultListener("dialog_result") { _, bundle ->
            if (bundle.getBoolean("DELETE_HISTORY")) {
                viewModel.selectedId?.let { id ->
                    val repository = viewModel.repository
                    // This scope is not tied to the fragment, so the delete keeps running even if
                    // the fragment is destroyed.
                    CoroutineScope(Dispatchers.IO).launch {
                        repository.deleteSessionHistory(id)
                    }
                }

                // Anchoring to nav_view places the snackbar above the bottom navigation view.
                Snackbar.make(
                    requireActivity().findViewById(R.id.nav_view),
                    getString(R.string.history_deleted_message), Snackbar.LENGTH_SHORT
                )
                    .apply { anchorView = requireActivity().findViewById(R.id.nav_view) }.show()
            }
        }
    }

}
