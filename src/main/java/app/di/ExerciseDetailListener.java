/*
 * Implements ExerciseDetailViewModel.Listener by keeping only the fragment component that made it;
 * each ExerciseDetailFragment injection creates a new one.
 */
package app.di;

import app.exercise.ExerciseDetailViewModel;

public class ExerciseDetailListener implements ExerciseDetailViewModel.Listener {

    public final AppComponent.ActivityRetainedComponent.ActivityComponentBuilder.FragmentComponent fragmentComponent;

    public ExerciseDetailListener(AppComponent.ActivityRetainedComponent.ActivityComponentBuilder.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }
}
