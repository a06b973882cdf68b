// Stand-in for the desugared java.util.function.DoubleConsumer (j$.util.function.DoubleConsumer of
// the desugared JDK library, which no registry serves), with only the member the adapters use.
package j$.util.function;

public interface DoubleConsumer {
    void accept(double value);
}
