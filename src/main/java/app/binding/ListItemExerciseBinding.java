/*
 * Holds one exercise-list row's root and its two text views, looked up once by id in bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.jalsaro.virtuosity.R;

/**
 * Views of one row of the exercise list (layout list_item_exercise).
 */
public final class ListItemExerciseBinding {
    public final LinearLayout root;

    public final TextView exerciseName;

    public final TextView maxBpm;

    private ListItemExerciseBinding(LinearLayout root, TextView exerciseName, TextView maxBpm) {
        this.root = root;
        this.exerciseName = exerciseName;
        this.maxBpm = maxBpm;
    }

    /**
     * The view must be the row's LinearLayout or the cast throws; an id missing below it leaves
     * that field null.
     */
    public static ListItemExerciseBinding bind(View view) {
        return new ListItemExerciseBinding((LinearLayout) view, view.findViewById(R.id.exercise_name), view.findViewById(R.id.max_bpm));
    }
}
