// Stand-in for the desugared java.util.function.Consumer (j$.util.function.Consumer of the
// desugared JDK library, which no registry serves), with only the member the adapters use.
package j$.util.function;

public interface Consumer<T> {
    void accept(T t);
}
