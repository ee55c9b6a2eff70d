/*
 * A closed set of four outcome states that a when can match exhaustively.
 */
package app.format.mode

sealed class Mode {
    object Granted : Mode()
    object Denied : Mode()
    object NotGranted : Mode()
    object Failed : Mode()
}
