package app.ixrotix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.BindingFragment;

import ca.jalsaro.virtuosity.screens.routine_editor.IxroTixFragment;

import k.n.d0;

/**
 * Base fragment that sets up Hilt injection the first time it is attached.
 */
public abstract class IxroTixBaseFragment<BINDING_TYPE> extends BindingFragment<BINDING_TYPE> implements m.a.b.b {
    /**
     * Stays null until the first attach, and m() returns this field, so m() gives null before
     * then.
     */
    public ContextWrapper contextWrapper;
    public volatile m.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Both attach paths call this. The null check and the injected flag together make injection
     * run once per fragment instance, even when both paths fire.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            Context context = super.m();
            contextWrapper = new m.a.a.c.c.g(
                    context,
                    this
            );
            if (!injected) {
                // The flag is set before inject runs, so a nested call cannot inject a second
                // time.
                injected = true;
                ((IxroTixInjector) d()).inject(
                        (IxroTixFragment) this
                );
            }
        }
    }

    @Override
    public void P(Activity activity) {
        H = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is only accepted with the same activity the existing wrapper was built
        // from.
        l.c.a.a.a_2.r(
                contextWrapper == null || m.a.a.c.c.e.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        injectIfNeeded();
    }

    @Override
    public LayoutInflater Z(Bundle savedInstanceState) {
        LayoutInflater inflater = v();
        return LayoutInflater.from(
                new m.a.a.c.c.g(inflater, this)
        );
    }

    @Override
    public final Object d() {
        // Double-checked locking. The field is volatile so another thread never sees a partly
        // built manager. Only the first caller creates it.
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
        injectIfNeeded();
    }

    @Override
    public Context m() {
        return contextWrapper;
    }

    @Override
    public d0.b n() {
        return l.c.a.a.a_2.U(this);
    }
}
