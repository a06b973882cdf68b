/*
 * Base class that sets up Hilt injection for the history fragment. The first attach wraps the host
 * context and injects the fragment through HistoryFragmentEntryPoint. The fragment's component is
 * built lazily under a lock. The wrapped context is what getContext and layout inflation see, and
 * view models are built through Hilt's factory.
 */
package app.ui.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ca.jalsaro.virtuosity.screens.history.HistoryFragment;

import app.ui.BindingFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltHistoryFragment<BINDING_TYPE> extends BindingFragment<BINDING_TYPE> implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach; a non-null value makes later calls to injectIfNeeded skip all
     * work.
     */
    public ContextWrapper context;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Second guard so injection happens at most once per instance, even if the context is cleared
     * and rewrapped.
     */
    public boolean injected = false;

    /**
     * Requires the concrete subclass to be HistoryFragment; the cast throws ClassCastException
     * otherwise.
     */
    public final void injectIfNeeded() {
        if (context == null) {
            context = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            if (!injected) {
                injected = true;
                ((HistoryFragmentEntryPoint) generatedComponent()).inject((HistoryFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to another activity with IllegalStateException; a first attach,
        // or a reattach to the same activity, passes.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the Hilt-wrapped context, so they can reach the fragment's
        // bindings.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read without the lock, then rechecked
        // inside it so only one FragmentComponentManager is created.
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
        // injectIfNeeded wraps super.getContext(), so super.onAttach runs first.
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Hands out the wrapped context; callers get null until onAttach has run.
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt-annotated view models be created with injected dependencies, delegating to the
        // default factory otherwise.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
