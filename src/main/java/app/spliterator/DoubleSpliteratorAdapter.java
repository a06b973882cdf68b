/*
 * Lets a platform java.util.Spliterator.OfDouble be used where the j$ double spliterator type is
 * needed. Each method forwards to the delegate, converting j$ consumers through ConsumerAdapter or
 * DoubleConsumerAdapter on the way in. wrap never stacks adapters: a
 * PlatformDoubleSpliteratorAdapter is unwrapped to its own delegate, and null stays null. The
 * three trySplit variants each split the delegate and wrap the split-off part in the adapter that
 * matches their return type.
 */
package app.spliterator;

/**
 * Adapts a platform Spliterator.OfDouble to j$.util.Spliterator.OfDouble, forwarding each call to the
 * delegate and wrapping consumers on the way.
 */
public final class DoubleSpliteratorAdapter implements j$.util.Spliterator.OfDouble {

    /**
     * The platform spliterator that every call goes to; only the private constructor sets it, so
     * instances come only from wrap.
     */
    final java.util.Spliterator.OfDouble delegate;

    private DoubleSpliteratorAdapter(java.util.Spliterator.OfDouble delegate) {
        this.delegate = delegate;
    }

    /**
     * Example: wrapping a PlatformDoubleSpliteratorAdapter returns the j$ spliterator it holds,
     * not an adapter around an adapter. A null argument gives null, so the trySplit methods pass a
     * failed split on as null.
     */
    public static j$.util.Spliterator.OfDouble wrap(java.util.Spliterator.OfDouble spliterator) {
        if (spliterator == null) {
            return null;
        } else if (spliterator instanceof PlatformDoubleSpliteratorAdapter) {
            return ((PlatformDoubleSpliteratorAdapter) spliterator).delegate;
        }
        return new DoubleSpliteratorAdapter(spliterator);
    }

    @Override
    public boolean tryAdvance(j$.util.function.Consumer consumer) {
        return delegate.tryAdvance(ConsumerAdapter.wrap(consumer));
    }

    @Override
    public int characteristics() {
        return delegate.characteristics();
    }

    @Override
    public void forEachRemaining(j$.util.function.DoubleConsumer action) {
        delegate.forEachRemaining(DoubleConsumerAdapter.wrap(action));
    }

    @Override
    public long estimateSize() {
        return delegate.estimateSize();
    }

    @Override
    public void forEachRemaining(j$.util.function.Consumer consumer) {
        delegate.forEachRemaining(ConsumerAdapter.wrap(consumer));
    }

    /**
     * The untyped overloads take OfPrimitive's consumer type, here the j$ double consumer, and go
     * through the typed ones so it is wrapped for the platform delegate.
     */
    @Override
    public void forEachRemaining(Object action) {
        forEachRemaining((j$.util.function.DoubleConsumer) action);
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
    public boolean tryAdvance(j$.util.function.DoubleConsumer action) {
        return delegate.tryAdvance(DoubleConsumerAdapter.wrap(action));
    }

    @Override
    public boolean tryAdvance(Object action) {
        // Casts to the j$ DoubleConsumer, so an action of any other type fails with
        // ClassCastException before the delegate is reached.
        return tryAdvance((j$.util.function.DoubleConsumer) action);
    }

    @Override
    public j$.util.Spliterator.OfDouble trySplit_3() {
        return wrap(delegate.trySplit());
    }

    @Override
    public j$.util.Spliterator.OfPrimitive trySplit_2() {
        // The cast to OfPrimitive only picks that trySplit overload; each call still splits the
        // same delegate and takes a part of its elements away.
        return PrimitiveSpliteratorAdapter.wrap(((java.util.Spliterator.OfPrimitive) delegate).trySplit());
    }

    @Override
    public j$.util.Spliterator trySplit() {
        return SpliteratorAdapter.wrap(delegate.trySplit());
    }
}
