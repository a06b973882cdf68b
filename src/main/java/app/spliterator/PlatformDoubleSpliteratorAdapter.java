/*
 * Lets platform code drive a j$ double spliterator. Each platform action is turned into a j$
 * DoubleConsumer before it is forwarded, and each split half is wrapped again, so callers only
 * ever see platform types. The size, characteristics and comparator queries pass straight to the
 * delegate.
 */
package app.spliterator;

import java.util.Spliterator;
import java.util.function.DoubleConsumer;

/**
 * Presents a j$.util.Spliterator.OfDouble as a java.util.Spliterator.OfDouble.
 */
public final class PlatformDoubleSpliteratorAdapter implements Spliterator.OfDouble {

    final j$.util.Spliterator.OfDouble delegate;

    private PlatformDoubleSpliteratorAdapter(j$.util.Spliterator.OfDouble delegate) {
        this.delegate = delegate;
    }

    /**
     * Null maps to null. A DoubleSpliteratorAdapter gives back its own platform delegate.
     */
    public static Spliterator.OfDouble wrap(j$.util.Spliterator.OfDouble spliterator) {
        if (spliterator == null) {
            return null;
        } else if (spliterator instanceof DoubleSpliteratorAdapter) {
            // Unwrapping avoids stacking adapters: a spliterator that already adapts a platform
            // one comes back as that original object.
            return ((DoubleSpliteratorAdapter) spliterator).delegate;
        }
        return new PlatformDoubleSpliteratorAdapter(spliterator);
    }

    @Override
    public boolean tryAdvance(DoubleConsumer action) {
        // A new j$ DoubleConsumer is built around the platform action on each call. The delegate's
        // answer is returned as is, false once no element remains.
        return delegate.tryAdvance((j$.util.function.DoubleConsumer) action::accept);
    }

    @Override
    public Spliterator.OfDouble trySplit() {
        // The split half goes through wrap, so a null result (no split) stays null and an adapter
        // half comes back as its platform original.
        return wrap(delegate.trySplit_3());
    }

    @Override
    public long estimateSize() {
        return delegate.estimateSize();
    }

    @Override
    public int characteristics() {
        return delegate.characteristics();
    }

    @Override
    public java.util.Comparator getComparator() {
        return delegate.getComparator();
    }
}
