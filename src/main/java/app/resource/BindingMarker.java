/*
 * Empty interface with no methods, usable as a type marker.
 */
package app.resource;

public interface BindingMarker {
}
