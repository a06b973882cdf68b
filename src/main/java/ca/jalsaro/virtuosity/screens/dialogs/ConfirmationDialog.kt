/*
 * Builds a confirm-or-cancel alert from resource ids in its arguments and reports the choice
 * through the fragment result API. Every instance uses the same request key, so the caller tells
 * answers apart by the listenerKey it supplied.
 */
package ca.jalsaro.virtuosity.screens.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

/**
 * Asks the user to confirm an action. The answer goes back under the request key "dialog_result", as the boolean
 * under the caller's listenerKey: true for the positive button, false for cancel.
 */
class ConfirmationDialog : DialogFragment() {

    /**
     * Closing the dialog with back or a touch outside runs neither button handler, so no result is
     * sent.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        // listenerKey is required; without it, the !! throws when the dialog is created.
        val listenerKey = arguments.getString("listenerKey")!!

        // The title, message and positive label are read with getInt, so a missing key yields 0
        // rather than an error from the bundle.
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getInt("titleId"))
            .setMessage(arguments.getInt("messageId"))
            .setPositiveButton(arguments.getInt("positiveButtonMessage")) { _, _ ->
                setFragmentResult("dialog_result", bundleOf(listenerKey to true))
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                setFragmentResult("dialog_result", bundleOf(listenerKey to false))
            }
            .create()
    }
}
