/*
 * Shows a routine being edited as a list of exercise cards followed by one add row, rebuilt from a
 * fresh item list on each submitList call. AsyncListDiffer holds the current items and computes
 * the changes between lists, and every count, view type and bind reads that current list. Card
 * rows pass clicks to RowActionClickListener along with their holder, while the add row is wired
 * once, when it is created.
 */
package app.ixrotix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.routine.RoutineExercise;
import app.ui.binding.ActionRowBinding;
import app.ui.binding.CardItemBinding;

import ca.jalsaro.virtuosity.R;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.RowActionClickListener;

/**
 * Adapter of the routine editor: one row per exercise, then the placeholder row that adds
 * exercises. A click on an exercise row reports its position and duration, a click on its remove
 * button its position.
 */
public final class RowSource extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The differ computes changes on a background thread before applying them to this adapter, so
     * getCurrentList can trail the last submitted list until that finishes.
     */
    public final AsyncListDiffer<EditorItem> differ = new AsyncListDiffer<>(this, new EditorItemDiffCallback());
    public final Function2<Integer, Long, Unit> onDurationClick;
    public final Function1<Integer, Unit> onRemoveClick;
    public final Function0<Unit> onAddClick;

    public RowSource(Function2<Integer, Long, Unit> onDurationClick, Function1<Integer, Unit> onRemoveClick,
                     Function0<Unit> onAddClick) {
        this.onDurationClick = onDurationClick;
        this.onRemoveClick = onRemoveClick;
        this.onAddClick = onAddClick;
    }

    /**
     * Shows the exercises in order, followed by the placeholder. The list is copied, so later
     * changes to it show only once it is submitted again.
     */
    public void submitList(List<RoutineExercise> exercises) {
        // One slot more than the exercises, for the add row, so an empty list still shows that
        // row.
        List<EditorItem> items = new ArrayList<>(exercises.size() + 1);
        for (RoutineExercise exercise : exercises) {
            items.add(new EditorItem.ExerciseItem(exercise));
        }
        // The same placeholder instance goes last every time.
        items.add(EditorItem.PlaceholderItem.instance);
        differ.submitList(items);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is an exercise card and 1 the add row; onCreateViewHolder relies on exactly
        // these two values.
        return differ.getCurrentList().get(position) instanceof EditorItem.ExerciseItem ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.list_item_card, parent, false);
            return new RowItem(new CardItemBinding((MaterialCardView) view,
                    view.findViewById(R.id.card_action_button),
                    view.findViewById(R.id.card_title),
                    view.findViewById(R.id.card_subtitle)));
        }
        View view = inflater.inflate(R.layout.list_item_add_exercises, parent, false);
        ActionRowBinding binding = new ActionRowBinding((ConstraintLayout) view,
                view.findViewById(R.id.add_exercises_label),
                view.findViewById(R.id.add_exercises_button));
        // The row and its button share one listener, so a tap on either calls onAddClick;
        // onBindViewHolder sets nothing for this row.
        View.OnClickListener listener = v -> onAddClick.invoke();
        binding.root.setOnClickListener(listener);
        binding.actionButton.setOnClickListener(listener);
        return new PlaceholderRow(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EditorItem item = differ.getCurrentList().get(position);
        if (item instanceof EditorItem.ExerciseItem) {
            RoutineExercise exercise = ((EditorItem.ExerciseItem) item).exercise;
            CardItemBinding binding = ((RowItem) holder).binding;
            binding.titleLabel.setText(exercise.name);
            // duration is in milliseconds and shown as minutes and seconds: 95000 gives 95 s,
            // shown as 1:35, and any remainder under one second is dropped.
            long seconds = exercise.duration / 1000;
            binding.subtitleLabel.setText(String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60));
            // The listener gets the holder rather than a fixed position, with the exercise and one
            // of the two callbacks, the other passed as null.
            binding.root.setOnClickListener(new RowActionClickListener(0, holder, exercise, onDurationClick, null));
            binding.actionButton.setImageResource(android.R.drawable.ic_menu_delete);
            binding.actionButton.setContentDescription(binding.root.getContext().getString(R.string.routine_remove_exercise));
            binding.actionButton.setOnClickListener(new RowActionClickListener(1, holder, exercise, null, onRemoveClick));
        }
    }

    /**
     * The row of one exercise.
     */
    public static final class RowItem extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;

        public RowItem(CardItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * The row's current position, which is also the exercise's index in the routine.
         */
        public int exerciseIndex() {
            // getBindingAdapterPosition gives RecyclerView.NO_POSITION, which is -1, when the
            // holder is not bound to this adapter or its position awaits an update.
            return getBindingAdapterPosition();
        }
    }

    public static final class PlaceholderRow extends RecyclerView.ViewHolder {
        public PlaceholderRow(ActionRowBinding binding) {
            super(binding.root);
        }
    }
}
