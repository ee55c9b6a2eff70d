package app.base;

/** Base of the static helper classes: they hold no state and are not made as objects. */
public abstract class BaseUtility {
    protected BaseUtility() {
    }
}
