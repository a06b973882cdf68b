/*
 * DiffUtil callback for RoutineListItem lists. It matches rows by id and then decides whether a
 * matched row needs rebinding by full equality.
 */
package app.routinelist.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class RoutineCardDiffCallback extends DiffUtil.ItemCallback {

    /**
     * Compares the whole items with Intrinsics.areEqual, so for cards every field counts, unlike
     * areItemsTheSame.
     */
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        RoutineListItem oldItem = (RoutineListItem) oldObject;
        RoutineListItem newItem = (RoutineListItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Header and footer don't override equals, so they count as equal only to the same object,
        // such as their INSTANCE.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject)
    {
        RoutineListItem oldItem = (RoutineListItem) oldObject;
        RoutineListItem newItem = (RoutineListItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Matching uses id() alone: the header always reports -1 and the footer -2, and each card
        // reports its own stored id.
        return oldItem.id() == newItem.id();
    }
}
