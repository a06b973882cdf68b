// Stand-in for the desugared java.util.Spliterator (j$.util.Spliterator of the desugared JDK
// library, which no registry serves). It holds only the members the app.spliterator adapters use,
// under the names the sources give them.
package j$.util;

import j$.util.function.Consumer;
import j$.util.function.DoubleConsumer;

/**
 * Uses raw types throughout, while java.util.Spliterator is generic in its element type, as in
 * tryAdvance(Consumer<? super T>).
 */
public interface Spliterator {

    /** Hands the next element, if any, to the consumer. */
    boolean tryAdvance(Consumer action);

    int characteristics();

    long estimateSize();

    void forEachRemaining(Consumer action);

    java.util.Comparator getComparator();

    long getExactSizeIfKnown();

    boolean hasCharacteristics(int characteristics);

    Spliterator trySplit();

    interface OfPrimitive extends Spliterator {

        /** The trySplit() that returns an OfPrimitive. */
        OfPrimitive trySplit_2();

        boolean tryAdvance(Object action);

        void forEachRemaining(Object action);
    }

    interface OfDouble extends OfPrimitive {

        /** The trySplit() that returns an OfDouble. */
        OfDouble trySplit_3();

        boolean tryAdvance(DoubleConsumer action);

        void forEachRemaining(DoubleConsumer action);
    }
}
