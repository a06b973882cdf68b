/*
 * Shows a ZenviRa duration picker inside an AlertDialog with OK and Cancel buttons. The
 * constructor inflates the layout, uses its root view as the picker and seeds it with the starting
 * duration and time units. OK hands the picker's current duration to the optional listener, and
 * Cancel cancels the dialog. The duration survives instance-state save and restore under the key
 * "duration".
 */
package app.zenvira;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ca.jalsaro.virtuosity.R;

import mobi.upod.zenvira.ZenviRa;

public class ZenviRaDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public final OnDurationSetListener callback;
    public final ZenviRa picker;

    public ZenviRaDialog(Context context, OnDurationSetListener callback, long defaultDuration, int timeUnits) {
        super(context, 0);
        this.callback = callback;
        View root = LayoutInflater.from(context).inflate(R.layout.time_duration_picker_dialog, null);
        setView(root);
        // Both buttons route to this class's onClick, which tells them apart by its which
        // argument.
        setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.getString(android.R.string.ok),
                this
        );
        setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(android.R.string.cancel),
                this
        );

        // Throws ClassCastException if the layout's root view is not a ZenviRa.
        this.picker = (ZenviRa) root;
        this.picker.setDuration(defaultDuration);
        this.picker.setTimeUnits(timeUnits);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // A null listener is allowed; the duration is then not reported anywhere.
                if (callback != null) {
                    callback.onDurationSet(picker, picker.getDuration());
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                cancel();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the duration is restored, and getLong returns 0 if the key is absent.
        long duration = savedInstanceState.getLong("duration");
        picker.setDuration(duration);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle savedInstanceState = super.onSaveInstanceState();
        // The same key is read back in onRestoreInstanceState.
        savedInstanceState.putLong("duration", picker.getDuration());
        return savedInstanceState;
    }

    public interface OnDurationSetListener {
        void onDurationSet(ZenviRa view, long duration);
    }
}
