/*
 * Lets j$ code drive a platform primitive spliterator. Before forwarding, each action is converted
 * with the consumer adapters: object consumers through ConsumerAdapter, untyped actions through
 * DoubleConsumerAdapter after a cast. Split halves are wrapped again, either as this type or
 * through SpliteratorAdapter, so they stay on the j$ side, and the size and characteristics
 * queries forward unchanged.
 */
package app.spliterator;

/**
 * Presents a platform Spliterator.OfPrimitive as a j$.util.Spliterator.OfPrimitive, forwarding every call
 * to the wrapped instance. Its untyped actions are j$ double consumers: the app splits only double
 * spliterators this way.
 */
public final class PrimitiveSpliteratorAdapter implements j$.util.Spliterator.OfPrimitive {

    final java.util.Spliterator.OfPrimitive delegate;

    private PrimitiveSpliteratorAdapter(java.util.Spliterator.OfPrimitive delegate) {
        this.delegate = delegate;
    }

    /**
     * Null maps to null. A PlatformDoubleSpliteratorAdapter gives back its own delegate.
     */
    public static j$.util.Spliterator.OfPrimitive wrap(java.util.Spliterator.OfPrimitive spliterator) {
        if (spliterator == null) {
            return null;
        } else if (spliterator instanceof PlatformDoubleSpliteratorAdapter) {
            // Unwrapping avoids a double layer: wrapping a PlatformDoubleSpliteratorAdapter
            // returns the j$ OfDouble it adapts, so a round trip gives back the original.
            return ((PlatformDoubleSpliteratorAdapter) spliterator).delegate;
        }
        return new PrimitiveSpliteratorAdapter(spliterator);
    }

    @Override
    public boolean tryAdvance(j$.util.function.Consumer consumer) {
        // The j$ consumer is passed to the delegate as a platform Consumer; a consumer that came
        // from the platform side is unwrapped rather than layered.
        return delegate.tryAdvance(ConsumerAdapter.wrap(consumer));
    }

    @Override
    public int characteristics() {
        return delegate.characteristics();
    }

    @Override
    public long estimateSize() {
        return delegate.estimateSize();
    }

    @Override
    public void forEachRemaining(j$.util.function.Consumer consumer) {
        delegate.forEachRemaining(ConsumerAdapter.wrap(consumer));
    }

    @Override
    public void forEachRemaining(Object action) {
        // The action must be a j$ DoubleConsumer, or the cast throws ClassCastException before the
        // delegate is reached.
        delegate.forEachRemaining(DoubleConsumerAdapter.wrap((j$.util.function.DoubleConsumer) action));
    }

    @Override
    public java.util.Comparator getComparator() {
        return delegate.getComparator();
    }

    @Override
    public long getExactSizeIfKnown() {
        return delegate.getExactSizeIfKnown();
    }

    @Override
    public boolean hasCharacteristics(int characteristics) {
        return delegate.hasCharacteristics(characteristics);
    }

    @Override
    public boolean tryAdvance(Object action) {
        // The same cast as in forEachRemaining(Object): any action other than a j$ DoubleConsumer
        // throws ClassCastException.
        return delegate.tryAdvance(DoubleConsumerAdapter.wrap((j$.util.function.DoubleConsumer) action));
    }

    @Override
    public j$.util.Spliterator.OfPrimitive trySplit_2() {
        // Keeps the OfPrimitive type for the half, and a null split result stays null through
        // wrap.
        return wrap(delegate.trySplit());
    }

    @Override
    public j$.util.Spliterator trySplit() {
        // Makes the same delegate split as trySplit_2, but hands the half to SpliteratorAdapter as
        // a general j$ Spliterator.
        return SpliteratorAdapter.wrap(delegate.trySplit());
    }
}
