package app.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ca.jalsaro.virtuosity.screens.exercise_detail.ExerciseDetailFragment;

import k.n.d0;

import app.ui.BindingFragment;

public abstract class ExerciseDetailHiltFragment<BINDING_TYPE> extends BindingFragment<BINDING_TYPE> implements m.a.b.b {

    public ContextWrapper componentContext;

    public volatile m.a.a.c.c.e componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Runs at most once: componentContext and injected are set before the injector call, so a
     * later attach skips it.
     */
    public final void inject() {
        if (componentContext == null) {
            componentContext = new m.a.a.c.c.g(super.m(), this);
            if (!injected) {
                injected = true;
                ((ExerciseDetailInjector) d()).injectExerciseDetailFragment((ExerciseDetailFragment) this);
            }
        }
    }

    @Override
    public void P(Activity activity) {
        H = true;
        ContextWrapper wrappedContext = componentContext;
        l.c.a.a.a_2.r(
                wrappedContext == null || m.a.a.c.c.e.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        inject();
    }

    @Override
    public LayoutInflater Z(final Bundle savedInstanceState) {
        // Unlike the dialog version, the base inflater comes from v() rather than super.Z, so
        // savedInstanceState is unused here.
        LayoutInflater inflater = v();
        return LayoutInflater.from(new m.a.a.c.c.g(inflater, this));
    }

    /** Lazily creates the component manager and returns its component. */
    @Override
    public final Object d() {
        // Double-checked locking: the volatile field keeps the unlocked read from seeing a
        // half-built manager, and only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new m.a.a.c.c.e(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public void Q(Context context) {
        super.Q(context);
        inject();
    }

    @Override
    public Context m() {
        // Returns null until inject() has run.
        return componentContext;
    }

    @Override
    public d0.b n() {
        return l.c.a.a.a_2.U(this);
    }
}
