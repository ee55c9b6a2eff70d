package app.resource;

/**
 * Functional interface mapping one argument of type T to a result R.
 */
@FunctionalInterface
public interface Function4<T, R> {
	R apply(T t);
}
