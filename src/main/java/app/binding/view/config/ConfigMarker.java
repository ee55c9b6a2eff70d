/*
 * Marker interface with no members.
 */
package app.binding.view.config;

public interface ConfigMarker {
}
