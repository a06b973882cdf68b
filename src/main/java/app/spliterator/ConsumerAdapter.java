/*
 * Lets a platform consumer API feed a j$ consumer. wrap unwraps a PlatformConsumerAdapter instead
 * of adding a second layer, so converting a platform consumer to j$ and back returns the original
 * object.
 */
package app.spliterator;

/**
 * Presents a j$.util.function.Consumer as a java.util.function.Consumer.
 */
public final class ConsumerAdapter implements java.util.function.Consumer {

    final j$.util.function.Consumer delegate;

    private ConsumerAdapter(j$.util.function.Consumer delegate) {
        this.delegate = delegate;
    }

    /**
     * Null maps to null. A PlatformConsumerAdapter gives back its own delegate.
     */
    public static java.util.function.Consumer wrap(j$.util.function.Consumer consumer) {
        if (consumer == null) {
            return null;
        } else if (consumer instanceof PlatformConsumerAdapter) {
            return ((PlatformConsumerAdapter) consumer).delegate;
        }
        return new ConsumerAdapter(consumer);
    }

    @Override
    public void accept(Object t) {
        // The element goes to the delegate unchanged, and any exception it throws passes straight
        // through.
        delegate.accept(t);
    }
}
