package app.routinelist.ui;

import k.t.b.q;

import o.n.b.j_2;

public final class RoutineCardDiffCallback extends q.e {

    /**
     * Compares the whole items with j_2.a, so for cards every field counts, unlike b.
     */
    @Override
    public boolean a(Object oldObject, Object newObject) {
        RoutineListItem oldItem = (RoutineListItem) oldObject;
        RoutineListItem newItem = (RoutineListItem) newObject;
        j_2.e(oldItem, "oldItem");
        j_2.e(newItem, "newItem");
        return j_2.a(oldItem, newItem);
    }

    /**
     * Matches on id() alone, so the header and footer singletons always match themselves.
     */
    @Override
    public boolean b(Object oldObject, Object newObject)
    {
        RoutineListItem oldItem = (RoutineListItem) oldObject;
        RoutineListItem newItem = (RoutineListItem) newObject;
        j_2.e(oldItem, "oldItem");
        j_2.e(newItem, "newItem");
        return oldItem.id() == newItem.id();
    }
}
