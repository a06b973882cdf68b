/*
 * Hilt base for a binding fragment that wraps its context and injects itself through the generated
 * component. Both onAttach overloads call injectIfNeeded, and the first call creates the context
 * wrapper and runs injection once. generatedComponent lazily builds a single
 * FragmentComponentManager under a lock. getContext, the layout inflater and the default ViewModel
 * factory all expose the Hilt-aware versions.
 */
package app.routinelist.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.BindingFragment;
import ca.jalsaro.virtuosity.screens.routine_list.RoutineListFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBindingFragment<BINDING_TYPE> extends BindingFragment<BINDING_TYPE> implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first attach. getContext returns this field, so it returns null before
     * attach.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * volatile together with componentLock gives double-checked lazy creation, so concurrent
     * callers share one manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before injecting, so injectFragment runs at most once per instance even if attach
     * happens again.
     */
    public boolean injected = false;

    // Wraps the base context once and injects the fragment on the first call.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);

            if (!injected) {
                injected = true;
                ((RoutineListEntryPoint) generatedComponent())
                        .injectFragment((RoutineListFragment) this);
            }
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        ContextWrapper componentContext = this.componentContext;
        // The check passes when nothing is wrapped yet, or when the activity found from the
        // existing wrapper is this very activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        // The second onAttach overload also calls injectIfNeeded. Whichever runs later finds
        // componentContext already set and does nothing.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState)
    {
        LayoutInflater originalInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context means inflated views see the component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(originalInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels can be created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
