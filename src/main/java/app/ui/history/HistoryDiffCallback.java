package app.ui.history;

import app.history.SessionHistory;

import k.t.b.q;

import o.n.b.j_2;

/**
 * Rows match by id alone; the content check compares whole items.
 */
public final class HistoryDiffCallback extends q.e {
    @Override
    public boolean a(
            final Object oldObject,
            final Object newObject) {
        final SessionHistory oldItem = (SessionHistory) oldObject;
        final SessionHistory newItem = (SessionHistory) newObject;
        j_2.e(oldItem, "oldItem");
        j_2.e(newItem, "newItem");
        return j_2.a(oldItem, newItem);
    }

    @Override
    public boolean b(
            final Object oldObject,
            final Object newObject) {
        final SessionHistory oldItem = (SessionHistory) oldObject;
        final SessionHistory newItem = (SessionHistory) newObject;
        j_2.e(oldItem, "oldItem");
        j_2.e(newItem, "newItem");
        // An edited session keeps its id, so it counts as the same row with changed content.
        return oldItem.id == newItem.id;
    }
}
