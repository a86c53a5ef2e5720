/*
 * Single-method interface that produces a value of type T on demand.
 */
package preconditions;

public interface Supplier<T> {

    T get();
}
