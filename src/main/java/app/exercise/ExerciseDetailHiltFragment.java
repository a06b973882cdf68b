/*
 * Makes a binding fragment injectable by Hilt. On attach it wraps the host context once and asks
 * the lazily built fragment component to inject this object as an ExerciseDetailFragment.
 * getContext and the layout inflater then expose the wrapped context, and the default ViewModel
 * factory goes through Hilt's fragment factory.
 */
package app.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ca.jalsaro.virtuosity.screens.exercise_detail.ExerciseDetailFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.BindingFragment;

public abstract class ExerciseDetailHiltFragment<BINDING_TYPE> extends BindingFragment<BINDING_TYPE> implements GeneratedComponentManager<Object> {

    /**
     * Null until inject() runs; getContext() returns this field directly, so it is null before the
     * first attach.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile, so a thread that sees a non-null manager in generatedComponent() also sees it
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void inject() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                // The flag is set before the cast below, which requires this object to be an
                // ExerciseDetailFragment and the component to implement ExerciseDetailInjector, or
                // a ClassCastException is thrown.
                injected = true;
                ((ExerciseDetailInjector) generatedComponent()).injectExerciseDetailFragment((ExerciseDetailFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // On a repeated attach the existing wrapper must belong to this same activity, or
        // checkState throws IllegalStateException.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater makes views inflated by this fragment see the component-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Lazily creates the component manager and returns its component. */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null test under the lock stops two threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
