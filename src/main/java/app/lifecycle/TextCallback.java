/*
 * Single-method callback that hands a string to its implementer.
 */
package app.lifecycle;

public interface TextCallback {
    void onText(String what);
}
