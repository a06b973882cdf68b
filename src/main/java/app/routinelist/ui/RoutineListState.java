/*
 * Screen state for the routine list: either a shared Loading singleton or Loaded with the rows to
 * show. Loaded compares by its list, so two loads with equal items are treated as the same state.
 */
package app.routinelist.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class RoutineListState {

    public static final class Loading extends RoutineListState {
        public static final RoutineListState.Loading INSTANCE = new RoutineListState.Loading();

        public Loading() { }
    }


    public static final class Loaded extends RoutineListState {

        public final List<RoutineListItem> routineCards;

        public Loaded(List<? extends RoutineListItem> routineCards) {
            Intrinsics.checkNotNullParameter(routineCards, "routineCards");
            // Stores the given list reference under a cast to the non-wildcard element type; the
            // cast is unchecked.
            this.routineCards = (List<RoutineListItem>) routineCards;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Loaded) {
                    Loaded that = (Loaded) other;
                    // Delegates to List.equals, so the same items in the same order count as
                    // equal.
                    if (Intrinsics.areEqual(routineCards, that.routineCards)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<RoutineListItem> routineCards = this.routineCards;
            // Matches equals by using the list's own hashCode.
            return routineCards != null ? routineCards.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Loaded(routineCards=" + routineCards + ")";
        }
    }
}
