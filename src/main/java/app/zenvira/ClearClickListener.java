package app.zenvira;

import android.view.View;

import mobi.upod.zenvira.ZenviRa;

public class ClearClickListener implements View.OnClickListener {
    public final ZenviRa picker;

    public ClearClickListener(ZenviRa picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        ZenviRa.c input = picker.g;
        // Empties the digit buffer in place rather than replacing it.
        input.d.setLength(0);
        // Same follow-up calls as backspace.
        input.e();
        picker.c();
    }
}
