package app.ui.exercises;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ca.jalsaro.virtuosity.screens.exercise_list.ExerciseListFragment;

import app.ui.BindingFragment;

import k.n.d0;

/**
 * Wraps the attach context once and injects the fragment at most once per instance.
 */
public abstract class HiltExercisesFragment<BINDING_TYPE> extends BindingFragment<BINDING_TYPE> implements m.a.b.b {
    public ContextWrapper context;
    public volatile m.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The context null check wraps only on the first attach; the injected flag keeps inject from
     * running twice.
     */
    public final void injectIfNeeded() {
        if (context == null) {
            context = new m.a.a.c.c.g(super.m(), this);

            // The cast to ExerciseListFragment means any other subclass fails here with
            // ClassCastException.
            if (!injected) {
                injected = true;
                ((ExerciseListFragmentEntryPoint) d()).inject((ExerciseListFragment) this);
            }
        }
    }

    @Override
    public void P(Activity activity) {
        H = true;
        // A later attach is accepted only if its activity matches the one already wrapped.
        l.c.a.a.a_2.r(context == null || m.a.a.c.c.e.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        injectIfNeeded();
    }

    @Override
    public LayoutInflater Z(Bundle savedInstanceState) {
        LayoutInflater inflater = v();
        // A new wrapper is built on every call, bound to this fragment.
        return LayoutInflater.from(new m.a.a.c.c.g(inflater, this));
    }

    @Override
    public final Object d() {
        // The volatile field plus the second null check under the lock build exactly one component
        // manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new m.a.a.c.c.e(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public void Q(Context context) {
        // injectIfNeeded wraps super.m(), so it runs after super.Q.
        super.Q(context);
        injectIfNeeded();
    }

    @Override
    public Context m() {
        // Null until the first attach has run injectIfNeeded.
        return context;
    }

    @Override
    public d0.b n() {
        return l.c.a.a.a_2.U(this);
    }
}
