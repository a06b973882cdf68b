/*
 * Base class that sets up Hilt injection for the exercise list fragment. On attach it wraps the
 * host context, builds the fragment's component lazily, and injects the fragment once through
 * ExerciseListFragmentEntryPoint. The same wrapped context is returned by getContext and used for
 * layout inflation. View models then come from Hilt's factory.
 */
package app.ui.exercises;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ca.jalsaro.virtuosity.screens.exercise_list.ExerciseListFragment;

import app.ui.BindingFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltExercisesFragment<BINDING_TYPE> extends BindingFragment<BINDING_TYPE> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach; it doubles as the "already wrapped" flag in
     * injectIfNeeded.
     */
    public ContextWrapper context;
    /**
     * volatile so the double-checked locking in generatedComponent sees a fully built manager on
     * every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Wraps the context once; injection is also guarded by injected, so a later attach never
     * injects a second time. The cast requires the concrete subclass to be ExerciseListFragment,
     * otherwise it throws ClassCastException.
     */
    public final void injectIfNeeded() {
        if (context == null) {
            context = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            if (!injected) {
                injected = true;
                ((ExerciseListFragmentEntryPoint) generatedComponent()).inject((ExerciseListFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After a first attach, a second attach to a different activity fails with
        // IllegalStateException instead of reusing the old wrapped context.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this fragment resolve against the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once outside the lock for speed and again inside, so concurrent callers build
        // only one manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // injectIfNeeded wraps super.getContext(), so it runs after super.onAttach.
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper, not the raw host context, and null before the first attach.
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-annotated view models get their dependencies; other
        // view models fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
