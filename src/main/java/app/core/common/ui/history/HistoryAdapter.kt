/*
 * Shows paged SessionHistory entries, each row holding a nested list that SessionDataAdapter fills
 * from the entry's parallel lists. Paging supplies the items and HistoryDiffCallback decides which
 * rows changed. Each bind sets the labels, a fresh inner adapter and a delete listener carrying
 * onDelete.
 */
package app.core.common.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.DateFormats
import app.history.SessionHistory
import app.ui.binding.HistoryItemBinding
import app.ui.binding.ThreeLabelBinding
import app.ui.history.HistoryDiffCallback
import app.ui.history.HistoryItemClickListener
import ca.jalsaro.virtuosity.R
import java.time.Instant

/**
 * Paged list of completed sessions; [onDelete] receives the id of the session whose delete button was pressed.
 */
class HistoryAdapter(
    private val onDelete: (Long) -> Unit
) : PagingDataAdapter<SessionHistory, HistoryAdapter.ViewHolder>(HistoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_history, parent, false)
        return ViewHolder(HistoryItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Paging can hand back null for an item not loaded yet; the row then keeps whatever it
        // showed before.
        val session = getItem(position) ?: return

        holder.binding.titleLabel.text = session.title
        // time is read as milliseconds since the epoch.
        holder.binding.dateLabel.text = DateFormats.formatInstant(Instant.ofEpochMilli(session.time))
        // A new inner adapter on every bind means a recycled row never shows the exercises of its
        // previous session.
        holder.binding.historyData.adapter = SessionDataAdapter(session)
        holder.binding.notesLabel.text = session.note
        // The listener is replaced on every bind, so it always carries the session the row now
        // shows.
        holder.binding.deleteButton.setOnClickListener(HistoryItemClickListener(holder.binding, session, onDelete))
    }

    class ViewHolder(val binding: HistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One row per exercise of the session: its name, the BPM reached and the increase.
     */
    class SessionDataAdapter(private val session: SessionHistory) : RecyclerView.Adapter<SessionDataAdapter.ViewHolder>() {

        override fun getItemCount() = session.exercises.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_history_data, parent, false)
            return ViewHolder(
                ThreeLabelBinding(
                    view as ConstraintLayout,
                    view.findViewById<TextView>(R.id.history_exercise),
                    view.findViewById<TextView>(R.id.history_bpm),
                    view.findViewById<TextView>(R.id.history_increase)
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // exercises, bpms and improvements are indexed together while the count comes from
            // exercises alone, so a bpms or improvements list shorter than exercises throws
            // IndexOutOfBoundsException here.
            holder.binding.firstLabel.text = session.exercises[position]
            holder.binding.secondLabel.text = session.bpms[position]
            holder.binding.thirdLabel.text = session.improvements[position]
        }

        class ViewHolder(val binding: ThreeLabelBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
