/*
 * Wires a fragment into Hilt. The first attach wraps the host context in a component-aware
 * ContextWrapper and injects the fragment once through the IxroTixInjector obtained from
 * generatedComponent(). The component manager is created lazily under a lock and then reused.
 * Layout inflaters are rebuilt on a wrapped context, and the default view model factory is
 * replaced with Hilt's.
 */
package app.ixrotix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.BindingFragment;

import ca.jalsaro.virtuosity.screens.routine_editor.IxroTixFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that sets up Hilt injection the first time it is attached.
 */
public abstract class IxroTixBaseFragment<BINDING_TYPE> extends BindingFragment<BINDING_TYPE> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach, and getContext() returns this field, so it gives null
     * before then.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void injectIfNeeded() {
        // contextWrapper doubles as the done flag. Once it is set, later attaches skip both
        // wrapping and injection, so when both onAttach overloads run, the second call returns at
        // once.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    context,
                    this
            );
            if (!injected) {
                injected = true;
                ((IxroTixInjector) generatedComponent()).inject(
                        (IxroTixFragment) this
                );
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, or on a later one to the same Activity. Reattaching to a
        // different Activity throws IllegalStateException with this message.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock stops two threads from each building
        // one.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
