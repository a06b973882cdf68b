/*
 * Gives the session screen Hilt injection. Whichever onAttach runs first calls inject, which wraps
 * the superclass context once and then injects the SessionFragment subclass. It injects through
 * the component that generatedComponent creates lazily under componentLock. After that, getContext
 * and onGetLayoutInflater hand out Hilt-wrapped contexts instead of the plain ones.
 */
package app.screens.session;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import ca.jalsaro.virtuosity.screens.session.SessionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the session screen: wraps the attach context once and injects the fragment at
 * most once per instance.
 */
public abstract class SessionHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void inject() {
        if (componentContext == null) {
            // The call must go to super.getContext, because this class's getContext returns
            // componentContext, which is still null here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // injected is checked on its own, so if componentContext were cleared, a new wrapper
            // would be made without a second injection.
            if (!injected) {
                injected = true;
                ((SessionInjector) generatedComponent()).inject((SessionFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a later attach comes from a different activity than the
        // one the stored context wraps. A first attach always passes, because componentContext is
        // still null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists, and the second check inside
        // the lock stops two threads from each creating one.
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
        // AndroidX's onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // by now componentContext is usually set and this call does nothing.
        inject();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }
}
