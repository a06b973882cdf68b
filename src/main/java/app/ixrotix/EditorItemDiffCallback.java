package app.ixrotix;

import k.t.b.q;

/**
 * Method a compares whole items. Method b matches by id alone, so two items with equal exercise
 * ids count as the same entry.
 */
public final class EditorItemDiffCallback extends q.e {
    @Override
    public boolean a(Object o1, Object o2) {
        EditorItem oldItem = (EditorItem) o1;
        EditorItem newItem = (EditorItem) o2;
        o.n.b.j_2.e(oldItem, "oldItem");
        o.n.b.j_2.e(newItem, "newItem");
        return o.n.b.j_2.a(oldItem, newItem);
    }

    @Override
    public boolean b(Object o1, Object o2) {
        EditorItem oldItem = (EditorItem) o1;
        EditorItem newItem = (EditorItem) o2;
        o.n.b.j_2.e(oldItem, "oldItem");
        o.n.b.j_2.e(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }
}
