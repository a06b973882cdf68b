package app.routinelist.ui;

import o.n.a.l_2;
import o.n.b.j_2;
import o.n.b.k_2;
import o.n.b.n_2;

public final class ExerciseNumbering extends k_2 implements l_2 {
    public final n_2 counter;

    @Override
    public Object m(Object value) {
        String exercise = (String) value;
        j_2.e(exercise, "exercise");
        // Post-increment: with counter.f at 1, "Scales" becomes "1. Scales" and f becomes 2.
        return this.counter.f++ + ". " + exercise;
    }

    public ExerciseNumbering(n_2 counter) {
        super(1);
        this.counter = counter;
    }
}
