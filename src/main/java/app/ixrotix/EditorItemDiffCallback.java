package app.ixrotix;

import androidx.recyclerview.widget.DiffUtil;

/**
 * areContentsTheSame compares whole items. areItemsTheSame matches by id alone, so two items with equal exercise
 * ids count as the same entry.
 */
public final class EditorItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object o1, Object o2) {
        EditorItem oldItem = (EditorItem) o1;
        EditorItem newItem = (EditorItem) o2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object o1, Object o2) {
        EditorItem oldItem = (EditorItem) o1;
        EditorItem newItem = (EditorItem) o2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }
}
