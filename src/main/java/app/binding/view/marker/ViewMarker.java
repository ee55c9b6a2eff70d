/*
 * Marker interface with no members.
 */
package app.binding.view.marker;

public interface ViewMarker {
}
