/*
 * Shows a ZenviRa dialog in minutes-and-seconds format, starting from the initialDuration
 * argument. This fragment is itself the listener, so onDurationSet is the one place the picked
 * duration becomes a fragment result.
 */
package ca.jalsaro.virtuosity.screens.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.zenvira.ZenviRaDialog
import mobi.upod.zenvira.ZenviRa

/**
 * Dialog for picking an exercise's duration. OK hands the duration (milliseconds) back under
 * "DURATION_PICKER_RESULT"; cancel hands back nothing, so the old duration stays.
 */
class DurationPickerDialogFragment : DialogFragment(), ZenviRaDialog.OnDurationSetListener {

    /**
     * requireArguments throws when the fragment has no arguments, and a missing initialDuration
     * reads as 0.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ZenviRaDialog(requireContext(), this, requireArguments().getLong("initialDuration"), ZenviRa.MM_SS)

    override fun onDurationSet(view: ZenviRa, duration: Long) {
        setFragmentResult("DURATION_PICKER_RESULT", bundleOf("DURATION_PICKER_RESULT" to duration))
    }
}
