/*
 * Lets a j$ double consumer receive values from platform double spliterators. Unlike the object
 * consumer adapters, wrap has no partner type to unwrap, so every non-null argument gets a new
 * adapter.
 */
package app.spliterator;

/**
 * Presents a j$.util.function.DoubleConsumer as a java.util.function.DoubleConsumer.
 */
public final class DoubleConsumerAdapter implements java.util.function.DoubleConsumer {

    final j$.util.function.DoubleConsumer delegate;

    private DoubleConsumerAdapter(j$.util.function.DoubleConsumer delegate) {
        this.delegate = delegate;
    }

    /**
     * Null maps to null.
     */
    public static java.util.function.DoubleConsumer wrap(j$.util.function.DoubleConsumer consumer) {
        if (consumer == null) {
            return null;
        }
        return new DoubleConsumerAdapter(consumer);
    }

    @Override
    public void accept(double value) {
        // The value goes to the delegate unchanged, and any exception it throws passes straight
        // through.
        delegate.accept(value);
    }
}
