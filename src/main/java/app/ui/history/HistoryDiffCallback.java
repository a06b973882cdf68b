/*
 * Tells DiffUtil how to match session history rows between list updates and when a matched row
 * must be redrawn.
 */
package app.ui.history;

import app.history.SessionHistory;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDiffCallback extends DiffUtil.ItemCallback<SessionHistory> {
    @Override
    public boolean areContentsTheSame(
            final SessionHistory oldObject,
            final SessionHistory newObject) {
        final SessionHistory oldItem = (SessionHistory) oldObject;
        final SessionHistory newItem = (SessionHistory) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Uses the item's full equality, so any differing field in a session with the same id
        // triggers a rebind.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(
            final SessionHistory oldObject,
            final SessionHistory newObject) {
        final SessionHistory oldItem = (SessionHistory) oldObject;
        final SessionHistory newItem = (SessionHistory) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows with the same id are the same session, so an edited session animates as a change
        // rather than a remove and insert.
        return oldItem.id == newItem.id;
    }
}
