/*
 * Functional interface taking two arguments, of types T and O, and returning nothing.
 */
package app.resource;

@FunctionalInterface
public interface BiConsumerCallback<T, O> {
	void accept(T t, O o);
}
