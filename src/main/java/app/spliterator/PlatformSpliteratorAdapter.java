/*
 * Turns a j$ spliterator into a platform java.util.Spliterator, the reverse of SpliteratorAdapter.
 * Queries pass straight through, consumers are converted with PlatformConsumerAdapter, and
 * trySplit wraps the split-off part the same way. wrap unwraps a SpliteratorAdapter instead of
 * wrapping it, so SpliteratorAdapter.wrap(PlatformSpliteratorAdapter.wrap(s)) gives back s itself.
 */
package app.spliterator;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class PlatformSpliteratorAdapter implements Spliterator {

    final j$.util.Spliterator delegate;

    private PlatformSpliteratorAdapter(j$.util.Spliterator delegate) {
        this.delegate = delegate;
    }

    /**
     * Null in gives null out, so trySplit reports a failed split as null, just as the delegate
     * did.
     */
    public static Spliterator wrap(j$.util.Spliterator spliterator) {
        if (spliterator == null) {
            return null;
        } else if (spliterator instanceof SpliteratorAdapter) {
            return ((SpliteratorAdapter) spliterator).delegate;
        }
        return new PlatformSpliteratorAdapter(spliterator);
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
    public void forEachRemaining(Consumer consumer) {
        delegate.forEachRemaining(PlatformConsumerAdapter.wrap(consumer));
    }

    @Override
    public Comparator getComparator() {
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
    public boolean tryAdvance(Consumer consumer) {
        return delegate.tryAdvance(PlatformConsumerAdapter.wrap(consumer));
    }

    @Override
    public Spliterator trySplit() {
        return wrap(delegate.trySplit());
    }
}
