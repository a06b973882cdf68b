/*
 * Kotlin one-argument function that turns each exercise name into a numbered line, reading and
 * advancing a counter it shares with the caller, so successive calls number consecutively.
 */
package app.routinelist.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ExerciseNumbering extends Lambda implements Function1 {
    public final Ref.IntRef counter;

    @Override
    public Object invoke(Object value) {
        String exercise = (String) value;
        Intrinsics.checkNotNullParameter(exercise, "exercise");
        // Post-increment: with counter.element at 1, "Scales" becomes "1. Scales" and element becomes 2.
        return this.counter.element++ + ". " + exercise;
    }

    public ExerciseNumbering(Ref.IntRef counter) {
        // The 1 passed to Lambda is the function's arity, matching Function1.
        super(1);
        this.counter = counter;
    }
}
