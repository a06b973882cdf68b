package app.ui.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ca.jalsaro.virtuosity.screens.dialogs.TextInputDialog;

import k.l.b.l_2;
import k.n.d0;

public abstract class HiltDialogFragment extends l_2 implements m.a.b.b {

    public ContextWrapper componentContext;

    public volatile m.a.a.c.c.e componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Runs at most once per instance: componentContext and injected are set before the injector
     * call, so a later attach skips it.
     */
    public final void inject() {
        if (componentContext == null) {
            componentContext = new m.a.a.c.c.g(super.m(), this);
            if (!injected) {
                injected = true;
                ((TextInputDialogInjector) d()).injectTextInputDialog((TextInputDialog) this);
            }
        }
    }

    @Override
    public void P(Activity activity) {
        H = true;
        ContextWrapper wrappedContext = componentContext;
        // The check passes on the first attach, or when the stored context still belongs to the
        // same activity.
        l.c.a.a.a_2.r(
                wrappedContext == null || m.a.a.c.c.e.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        inject();
    }

    public HiltDialogFragment() {
        super();
    }

    public HiltDialogFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void Q(Context context) {
        super.Q(context);
        inject();
    }

    @Override
    public LayoutInflater Z(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.Z(savedInstanceState);
        return LayoutInflater.from(new m.a.a.c.c.g(inflater, this));
    }

    /** Lazily creates the component manager and returns its component. */
    @Override
    public final Object d() {
        // Double-checked locking: because componentManager is volatile, the unlocked read never
        // sees a half-built manager, and only one is ever created.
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
    public Context m() {
        return componentContext;
    }

    @Override
    public d0.b n() {
        return l.c.a.a.a_2.U(this);
    }

}
