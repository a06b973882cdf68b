package app.ui.exercises;

import ca.jalsaro.virtuosity.screens.exercise_list.ExerciseListFragment;

/**
 * The object returned by generatedComponent() is cast to this type before inject runs.
 */
public interface ExerciseListFragmentEntryPoint {
    void inject(ExerciseListFragment fragment);
}
