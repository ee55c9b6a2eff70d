package app.resource;

/**
 * Functional interface producing a value of type R from no arguments.
 */
@FunctionalInterface
public interface Supplier<R> {
	R apply();
}
