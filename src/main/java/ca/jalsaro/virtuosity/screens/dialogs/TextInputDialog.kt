/*
 * Builds an AlertDialog around an inflated EditText and posts the entered text as a fragment
 * result when OK is pressed. The field starts from initialText with all of it selected, so typing
 * replaces it, and the window asks for the keyboard to show at once.
 */
package ca.jalsaro.virtuosity.screens.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.inject.HiltDialogFragment
import ca.jalsaro.virtuosity.R

/**
 * Asks for one line of text under the title titleId, starting from initialText. OK hands the text back under
 * the request key "TEXT_INPUT_RESULT", as the String under "TEXT_INPUT_RESULT"; cancel hands back nothing.
 */
class TextInputDialog : HiltDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_text_input, null)
        val input = view.findViewById<EditText>(R.id.text_input)
        // A missing initialText leaves the field empty, as does the "" the exercise list passes.
        input.setText(arguments.getString("initialText"))
        input.selectAll()
        input.requestFocus()

        // The OK handler reads the field when pressed, so the result is the text at that moment.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(arguments.getInt("titleId"))
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                setFragmentResult("TEXT_INPUT_RESULT", bundleOf("TEXT_INPUT_RESULT" to input.text.toString()))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // When the dialog has no window, the keyboard request is skipped.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return dialog
    }
}
