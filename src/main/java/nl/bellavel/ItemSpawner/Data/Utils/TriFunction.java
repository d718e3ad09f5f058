/*
 * Three-argument counterpart of java.util.function.BiFunction, returning one result.
 */
package nl.bellavel.ItemSpawner.Data.Utils;

@FunctionalInterface
public interface TriFunction<T, U, V, R> {
    R apply(T t, U u, V v);
}
