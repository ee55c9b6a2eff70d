package app.resource;

/**
 * Functional interface accepting one argument of type T and returning nothing.
 */
@FunctionalInterface
public interface Consumer2<T> {
	void accept(T t);
}
