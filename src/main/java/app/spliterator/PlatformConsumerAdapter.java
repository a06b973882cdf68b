/*
 * Lets j$ code call a platform consumer. wrap unwraps a ConsumerAdapter instead of adding a second
 * layer, so converting a j$ consumer to platform and back returns the original object.
 */
package app.spliterator;

/**
 * Presents a java.util.function.Consumer as a j$.util.function.Consumer.
 */
public final class PlatformConsumerAdapter implements j$.util.function.Consumer {

    final java.util.function.Consumer delegate;

    private PlatformConsumerAdapter(java.util.function.Consumer delegate) {
        this.delegate = delegate;
    }

    /**
     * Null maps to null. A ConsumerAdapter gives back its own delegate.
     */
    public static j$.util.function.Consumer wrap(java.util.function.Consumer consumer) {
        if (consumer == null) {
            return null;
        } else if (consumer instanceof ConsumerAdapter) {
            return ((ConsumerAdapter) consumer).delegate;
        }
        return new PlatformConsumerAdapter(consumer);
    }

    @Override
    public void accept(Object t) {
        // The element goes to the delegate unchanged, and any exception it throws passes straight
        // through.
        delegate.accept(t);
    }
}
