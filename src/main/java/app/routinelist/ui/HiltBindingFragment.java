package app.routinelist.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.BindingFragment;
import ca.jalsaro.virtuosity.screens.routine_list.RoutineListFragment;

import k.n.d0;

public abstract class HiltBindingFragment<BINDING_TYPE> extends BindingFragment<BINDING_TYPE> implements m.a.b.b {

    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile m.a.a.c.c.e componentManager;
    public boolean injected = false;

    // Wraps the base context once and injects the fragment on the first call.
    public final void injectIfNeeded() {
        // componentContext doubles as the run-once flag: once it is set, later calls neither wrap
        // the context nor inject again.
        if (componentContext == null) {
            Context context = super.m();
            componentContext = new m.a.a.c.c.g(context, this);

            // The flag is set before injecting, so injection runs at most once per instance. The
            // cast makes any subclass other than RoutineListFragment fail with ClassCastException.
            if (!injected) {
                injected = true;
                ((RoutineListEntryPoint) d())
                        .injectFragment((RoutineListFragment) this);
            }
        }
    }

    @Override
    public void P(final Activity activity) {
        H = true;

        ContextWrapper componentContext = this.componentContext;
        // The check passes when nothing is wrapped yet, or when e.b of the existing wrapper
        // returns this very activity.
        l.c.a.a.a_2.r(componentContext == null || m.a.a.c.c.e.b(componentContext) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater Z(final Bundle savedInstanceState)
    {
        LayoutInflater originalInflater = v();
        return LayoutInflater.from(new m.a.a.c.c.g(originalInflater, this));
    }

    @Override
    public final Object d() {
        // Double-checked locking: componentManager is volatile, so only one instance is ever
        // created under componentLock.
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
    public void Q(final Context context) {
        super.Q(context);
        injectIfNeeded();
    }

    @Override
    public Context m() {
        // Null until injectIfNeeded has run.
        return componentContext;
    }

    @Override
    public d0.b n() {
        return  l.c.a.a.a_2.U(this);
    }

}
