// Stand-in for the desugared java.util.Spliterator (j$.util.Spliterator of the desugared JDK
// library, which no registry serves). It holds only the members the app.spliterator adapters use,
// under the names the sources give them.
package j$.util;

import j$.util.function.Consumer;
import j$.util.function.q;

public interface Spliterator {

    /** tryAdvance(Consumer): hands the next element, if any, to the consumer. */
    boolean b(Consumer action);

    int characteristics();

    long estimateSize();

    void forEachRemaining(Consumer action);

    java.util.Comparator getComparator();

    long getExactSizeIfKnown();

    boolean hasCharacteristics(int characteristics);

    Spliterator trySplit();

    /** Spliterator.OfPrimitive. */
    interface d extends Spliterator {

        /** The trySplit() that returns an OfPrimitive. */
        d trySplit_2();

        boolean tryAdvance(Object action);

        void forEachRemaining(Object action);
    }

    /** Spliterator.OfDouble. */
    interface a_2 extends d {

        /** The trySplit() that returns an OfDouble. */
        a_2 trySplit_3();

        boolean tryAdvance(q action);

        void forEachRemaining(q action);
    }
}
