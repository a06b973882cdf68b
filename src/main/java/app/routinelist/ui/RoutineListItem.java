/*
 * Closed set of row kinds for the routine list: fixed header and footer singletons, routine cards
 * and saved-session cards. Each kind reports an id() that the diff callback uses to match rows.
 * The two card kinds are value classes with field-wise equals and hashCode, so updating any field
 * makes a card differ in content.
 */
package app.routinelist.ui;

import java.time.Instant;

import kotlin.jvm.internal.Intrinsics;

/**
* Item shown in the routine list.
*/
public abstract class RoutineListItem {

    /**
     * Identity used to match rows between list updates.
     */
    public abstract long id();


    public final static class FooterItem extends RoutineListItem {
        public final static FooterItem INSTANCE = new FooterItem();
        public FooterItem() { }

        @Override public long id() {
            // Fixed negative id that stays separate from the ids cards are given.
            return -2L;
        }
    }


    public final static class HeaderItem extends RoutineListItem {
        public final static HeaderItem INSTANCE = new HeaderItem();
        public HeaderItem() { }

        @Override public long id() {
            // Fixed id, distinct from the footer's -2.
            return -1L;
        }
    }


    /**
     * Routine row: its id, name and preview text, none of them null.
     */
    public static final class RoutineCard extends RoutineListItem {
        public final long id;

        public final String name;

        public final String preview;

        public RoutineCard(long id, String name, String preview) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(preview, "preview");

            this.id = id;
            this.name = name;
            this.preview = preview;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof RoutineCard) {
                    RoutineCard that = (RoutineCard) other;
                    // All three fields must match; id is compared as a primitive, the strings
                    // null-safely.
                    if (id == that.id && Intrinsics.areEqual(name, that.name) && Intrinsics.areEqual(preview, that.preview)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: id 3, name "A" (hash 65), preview "" (hash 0) gives 3·31=93, then
            // (93+65)·31=4898, then 4898+0=4898.
            int result = Long.hashCode(id) * 31;
            result = (result + (name != null ? name.hashCode() : 0)) * 31;
            return result + (preview != null ? preview.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "RoutineCard(id=" + id + ", name=" + name + ", preview=" + preview + ")";
        }

        @Override
        public long id() {
            return this.id;
        }
    }


    public static final class SavedSessionCard extends RoutineListItem {
        public final String name;
        public final Instant time;
        public final long id;

        /**
         * The mask overrides the given id. With mask 4 and id 42 the stored id is -1; with mask 0
         * it stays 42.
         */
        public SavedSessionCard(String name, Instant time, long id, int mask) {

            // bit 4 of the mask means no id was given
            if ((4 & mask) != 0)
                id = -1L;

            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(time, "time");

            this.name = name;
            this.time = time;
            this.id = id;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SavedSessionCard) {
                    SavedSessionCard that = (SavedSessionCard) other;
                    // Name, time and id must all match for two session cards to be equal.
                    if (Intrinsics.areEqual(name, that.name) && Intrinsics.areEqual(time, that.time) && id == that.id) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (name != null ? name.hashCode() : 0) * 31;
            // Combines name, then time, then id with a 31 multiplier, in the same order equals
            // checks them.
            return (result + (time != null ? time.hashCode() : 0)) * 31 + Long.hashCode(id);
        }

        @Override
        public String toString() {
            return "SavedSessionCard(name=" + name + ", time=" + time + ", id=" + id + ")";
        }

        @Override
        public long id() {
            return this.id;
        }
    }
}
