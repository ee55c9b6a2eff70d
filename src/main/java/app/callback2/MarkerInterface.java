/*
 * Declares no members, so implementing it only tags a type.
 */
package app.callback2;

public interface MarkerInterface {
}
