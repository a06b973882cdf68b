/*
 * Click handler for one history row; on click it passes the row's session id to the supplied
 * callback.
 */
package app.ui.history;

import android.view.View;

import app.history.SessionHistory;

import app.ui.binding.HistoryItemBinding;

import kotlin.jvm.functions.Function1;

public final class HistoryItemClickListener implements View.OnClickListener {
    public HistoryItemClickListener(
            final HistoryItemBinding binding,
            final SessionHistory item,
            final Function1 listener) {
        this.item = item;
        this.listener = listener;
    }

    public final SessionHistory item;
    public final Function1 listener;

    @Override
    public final void onClick(final View v) {
        // Only the id reaches the callback, not the session object, so the receiver must look up
        // anything else it needs.
        listener.invoke(item.id);
    }
}
