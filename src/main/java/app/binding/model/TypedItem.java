/*
 * Exposes an integer type for an item.
 */
package app.binding.model;

public interface TypedItem {
    int getType();
}
