/*
 * Shows exercises with their latest BPM and gives the fast scroller a section label for each row.
 * ListAdapter diffs submitted lists with ExerciseDiffCallback. Each bound row gets a click
 * listener that carries the adapter, the exercise and its position. A row is marked selected when
 * its exercise is in lastSelectedExercises. Both selection sets live in the companion object, so
 * every adapter instance shares them.
 */
package app.ui.exercises

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemExerciseBinding
import app.exercises.usecase.ExerciseLatestBpm
import ca.jalsaro.virtuosity.R
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView

class ExerciseListAdapter(
    @JvmField val onItemClick: (ExerciseLatestBpm, Int) -> Unit
) : ListAdapter<ExerciseLatestBpm, ExerciseListAdapter.ViewHolder>(ExerciseDiffCallback()),
    FastScrollRecyclerView.SectionedAdapter {

    override fun getSectionName(position: Int): String {
        val exercise = getItem(position)
        // Section label for fast scroll is the uppercased first character, e.g. "scales" gives
        // "S"; an empty name gives an empty label.
        return exercise.name.take(1).uppercase()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_item_exercise, parent, false)
        val bound = ListItemExerciseBinding.bind(view)
        return ViewHolder(bound)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val exercise = getItem(position)

        // The listener is rebuilt on every bind, so the position it carries matches the row's
        // current position.
        holder.itemView.setOnClickListener(ExerciseClickListener(this, exercise, position))

        // Selection is read from lastSelectedExercises, not selectedExercises, and only at bind
        // time, so a row shows a change only once it is rebound.
        var selected = lastSelectedExercises.contains(exercise)

        holder.binding.exerciseName.text = exercise.name
        holder.binding.maxBpm.text = exercise.bpmLabel
        holder.binding.root.isSelected = selected

    }

    class ViewHolder(val binding: ListItemExerciseBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        // Maintain persistent state across instances
        @JvmField var selectedExercises = HashSet<ExerciseLatestBpm>()
        @JvmField var lastSelectedExercises = HashSet<ExerciseLatestBpm>()
    }
}
