/*
 * Shows the session just completed. onCreateView builds the base class's HeaderContainerBinding by
 * hand from the inflated root, its toolbar and an embedded history item, then hides the item's
 * delete button. onViewCreated collects the view model's state and fills the item's title,
 * formatted date, per-exercise adapter and note. A null state is skipped, so nothing is drawn
 * until a session arrives.
 */
package ca.jalsaro.virtuosity.screens.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.common.ui.history.HistoryAdapter
import app.di.DateFormats
import app.screens.summary.SummaryHiltFragment
import app.ui.binding.HeaderContainerBinding
import app.ui.binding.HistoryItemBinding
import ca.jalsaro.virtuosity.R
import java.time.Instant
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The session just completed: its title, date, exercises with their BPMs and increases, and note.
 */
class SummaryFragment : SummaryHiltFragment<HeaderContainerBinding>() {

    private val viewModel: SummaryViewModel by viewModels()

    /**
     * Throws if the base's binding is null, so read it only after onCreateView has assigned it.
     */
    private val binding
        get() = super.binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_summary, container, false)
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        super.binding = HeaderContainerBinding(
            view as LinearLayout,
            view.findViewById(R.id.summary_toolbar),
            HistoryItemBinding.bind(view.findViewById(R.id.summary_item))
        )
        // A summary is not deleted from here.
        binding.item.deleteButton.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
            // binding is never read after that.
            viewModel.state.collect { session ->
                session ?: return@collect
                binding.item.titleLabel.text = session.title
                // session.time is read as epoch milliseconds.
                binding.item.dateLabel.text = DateFormats.formatInstant(Instant.ofEpochMilli(session.time))
                binding.item.historyData.adapter = HistoryAdapter.SessionDataAdapter(session)
                binding.item.notesLabel.text = session.note
            }
        }
    }
}
