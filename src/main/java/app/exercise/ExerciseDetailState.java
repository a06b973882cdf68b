/*
 * Models the exercise detail screen as one of three states. Idle and Loading carry no data and
 * each has a shared INSTANCE, while Loaded carries a non-null exercise and compares by it.
 */
package app.exercise;

import app.exercises.usecase.ExerciseName;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExerciseDetailState {
    public ExerciseDetailState() {}

    public static final class Loading extends ExerciseDetailState {
        /**
         * Loading keeps Object identity equality, so a state test should compare with INSTANCE or
         * use instanceof; a second Loading built with the public constructor is not equal to it.
         */
        public static final Loading INSTANCE = new Loading();
        public Loading() {
            super();
        }
    }
    public static final class Loaded extends ExerciseDetailState {
        public final ExerciseName exercise;

        public Loaded(final ExerciseName exercise) {
            super();
            Intrinsics.checkNotNullParameter(exercise, "exercise");
            this.exercise = exercise;
        }

        @Override
        public boolean equals(final Object other) {
            if (this != other) {
                if (other instanceof Loaded) {
                    Loaded otherLoaded = (Loaded) other;
                    // Intrinsics.areEqual is a null-safe equals, so two Loaded states match
                    // whenever their exercises are equal.
                    return Intrinsics.areEqual(this.exercise, otherLoaded.exercise);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (exercise != null) ? exercise.hashCode() : 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Loaded(exercise=");
            sb.append(exercise);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class Idle extends ExerciseDetailState {

        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super();
        }

    }


}
