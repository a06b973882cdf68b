package app.exercise;

import ca.jalsaro.virtuosity.screens.exercise_detail.ExerciseDetailFragment;

/**
 * Implemented by the component returned from generatedComponent(); inject() casts to it at most once.
 */
public interface ExerciseDetailInjector {
    void injectExerciseDetailFragment(ExerciseDetailFragment fragment);
}
