/*
 * Models the rows of the routine editor list as either a shared placeholder or a wrapper around
 * one RoutineExercise, each exposing a long id that the diff callback uses to match rows across
 * lists.
 */
package app.ixrotix;

import app.routine.RoutineExercise;

/**
 * An item in the routine editor.
 */
public abstract class EditorItem {
    public EditorItem(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public EditorItem() {}

    public abstract long getId();

    public static final class PlaceholderItem extends EditorItem {
        public static final EditorItem.PlaceholderItem instance = new EditorItem.PlaceholderItem();

        public PlaceholderItem() {
            super(null);
        }

        @Override
        public long getId() {
            // A fixed id of -1 for every placeholder, so an exercise whose exerciseId is -1 would
            // match it by id.
            return -1L;
        }
    }

    public static final class ExerciseItem extends EditorItem {
        public final RoutineExercise exercise;
        public final long exerciseId;

        public ExerciseItem(RoutineExercise exercise) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exercise, "exercise");
            this.exercise = exercise;
            exerciseId = exercise.exerciseId;
        }

        @Override
        public long getId() {
            return exerciseId;
        }
    }
}
