/*
 * Holds the routine editor's state as one of four variants, each exposing an exercise list and an
 * editable name text through the same abstract getters and setter. IdleState and LoadedState keep
 * both values in static fields. EditingState, which also carries the Routine being edited, and
 * NewRoutineState keep them per instance and compare by value. The list returned by getExercises()
 * is the live list, and ExerciseAddClickListener adds to it in place.
 */
package app.ixrotix;

import app.routine.Routine;
import app.routine.RoutineExercise;

import java.util.ArrayList;
import java.util.List;

/**
 * The current state of the routine editor.
 */
public abstract class EditorState {
    public EditorState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public EditorState() {
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in the state.
     */
    public abstract List<RoutineExercise> getExercises();

    public abstract String getNameInputText();

    /**
     * Every subclass rejects a null name through checkNotNullParameter before storing it.
     */
    public abstract void setNameInputText(String name);

    public static final class IdleState extends EditorState {
        public static final EditorState.IdleState instance = new EditorState.IdleState();
        /**
         * Static, so every IdleState instance reads and writes this one list and the name below;
         * LoadedState has its own separate pair.
         */
        public static final List<RoutineExercise> exercises = new ArrayList<>();
        public static String nameInputText = "";

        public IdleState() {
            super(null);
        }

        @Override
        public List<RoutineExercise> getExercises() {
            return exercises;
        }

        @Override
        public String getNameInputText() {
            return nameInputText;
        }

        @Override
        public void setNameInputText(String name) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");
            nameInputText = name;
        }
    }

    public static final class LoadedState extends EditorState {
        public static final EditorState.LoadedState instance = new EditorState.LoadedState();
        public static final List<RoutineExercise> exercises = new ArrayList<>();
        public static String nameInputText = "";

        public LoadedState() {
            super(null);
        }

        @Override
        public List<RoutineExercise> getExercises() {
            return exercises;
        }

        @Override
        public String getNameInputText() {
            return nameInputText;
        }

        @Override
        public void setNameInputText(String name) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");
            nameInputText = name;
        }
    }

    public static final class EditingState extends EditorState {
        public final Routine routine;
        public final List<RoutineExercise> exercises;
        public String nameInputText;

        /**
         * Two EditingStates are equal when routine, exercises and name all match by equals.
         * Because nameInputText can change through the setter, equality and hash code can change
         * after the object is put in a hash-based collection.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof EditorState.EditingState) {
                    EditorState.EditingState that = (EditorState.EditingState) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(routine, that.routine) && kotlin.jvm.internal.Intrinsics.areEqual(exercises, that.exercises) && kotlin.jvm.internal.Intrinsics.areEqual(nameInputText, that.nameInputText)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three hashes as (routineHash * 31 + exercisesHash) * 31 + nameHash. The
            // null branches add 0, though the constructor already rejects nulls.
            int result = (routine != null ? routine.hashCode() : 0) * 31;
            result = (result + (exercises != null ? exercises.hashCode() : 0)) * 31;
            return result + (nameInputText != null ? nameInputText.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Editing(routine=" + routine + ", exercises=" + exercises + ", nameInputText=" + nameInputText + ")";
        }

        /**
         * Keeps the given list by reference, so later changes the caller makes to that list show
         * up in this state.
         */
        public EditingState(Routine routine, List<RoutineExercise> exercises, String nameInputText) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(routine, "routine");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exercises, "exercises");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameInputText, "nameInputText");
            this.routine = routine;
            this.exercises = exercises;
            this.nameInputText = nameInputText;
        }

        @Override
        public List<RoutineExercise> getExercises() {
            return exercises;
        }

        @Override
        public String getNameInputText() {
            return nameInputText;
        }

        @Override
        public void setNameInputText(String name) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");
            nameInputText = name;
        }
    }

    public static final class NewRoutineState extends EditorState {
        public final List<RoutineExercise> exercises;
        public String nameInputText;

        /**
         * Same rule as EditingState without the routine: equal when list and name match by equals.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof EditorState.NewRoutineState) {
                    EditorState.NewRoutineState that = (EditorState.NewRoutineState) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(exercises, that.exercises) && kotlin.jvm.internal.Intrinsics.areEqual(nameInputText, that.nameInputText)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Gives exercisesHash * 31 + nameHash. For an empty ArrayList (hash 1) and an empty
            // name (hash 0) that is 1 * 31 + 0 = 31.
            int result = (exercises != null ? exercises.hashCode() : 0) * 31;
            return result + (nameInputText != null ? nameInputText.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "New(exercises=" + exercises + ", nameInputText=" + nameInputText + ")";
        }

        /**
         * Rejects a null list or name, then stores the list by reference like EditingState.
         */
        public NewRoutineState(List<RoutineExercise> exercises, String nameInputText) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exercises, "exercises");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameInputText, "nameInputText");
            this.exercises = exercises;
            this.nameInputText = nameInputText;
        }

        @Override
        public List<RoutineExercise> getExercises() {
            return exercises;
        }

        @Override
        public String getNameInputText() {
            return nameInputText;
        }

        @Override
        public void setNameInputText(String name) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");
            nameInputText = name;
        }
    }
}
