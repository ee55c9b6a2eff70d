/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package unnamed;

public class EmptyMarker {
}
