/*
 * Turns a platform java.util.Spliterator into the j$ spliterator type by forwarding each call to
 * the delegate. Consumers are converted with ConsumerAdapter, and split-off parts go back through
 * wrap. Because wrap returns the inner j$ spliterator of a PlatformSpliteratorAdapter, converting
 * back and forth never builds a chain of adapters.
 */
package app.spliterator;

public final class SpliteratorAdapter implements j$.util.Spliterator {

    /**
     * Only the private constructor sets this; PlatformSpliteratorAdapter.wrap reads it when it
     * unwraps an adapter of this class.
     */
    final java.util.Spliterator delegate;

    private SpliteratorAdapter(java.util.Spliterator delegate) {
        this.delegate = delegate;
    }

    public static j$.util.Spliterator wrap(java.util.Spliterator spliterator) {
        if (spliterator == null) {
            return null;
        } else if (spliterator instanceof PlatformSpliteratorAdapter) {
            return ((PlatformSpliteratorAdapter) spliterator).delegate;
        }
        return new SpliteratorAdapter(spliterator);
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
    public long estimateSize() {
        return delegate.estimateSize();
    }

    @Override
    public void forEachRemaining(j$.util.function.Consumer consumer) {
        delegate.forEachRemaining(ConsumerAdapter.wrap(consumer));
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
    public j$.util.Spliterator trySplit() {
        return wrap(delegate.trySplit());
    }
}
