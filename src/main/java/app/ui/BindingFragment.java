package app.ui;

import k.l.b.m_2;

/**
 * Fragment superclass that clears its binding when its view is destroyed.
 */
public class BindingFragment<BINDING_TYPE> extends m_2 {

    /** Property for holding the binding, if any.  */
    public BINDING_TYPE binding;

    /**
     * Called when the fragment's view is destroyed.
     * This function sets [binding] to null.
     */
    @Override
    public void X() {
        H = true;
        // After this runs, binding reads null until a new binding is set.
        binding = null;
    }
}
