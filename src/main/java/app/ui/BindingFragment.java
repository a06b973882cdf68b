package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Fragment superclass that clears its binding when its view is destroyed.
 */
public class BindingFragment<BINDING_TYPE> extends Fragment {

    /** Property for holding the binding, if any.  */
    public BINDING_TYPE binding;

    /**
     * Called when the fragment's view is destroyed.
     * This function sets [binding] to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this runs, binding reads null until a new binding is set.
        binding = null;
    }
}
