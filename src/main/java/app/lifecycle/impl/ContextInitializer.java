/*
 * Base for initializers: public ready and enabled flags, plus abstract Context hooks.
 */
package app.lifecycle.impl;

import android.content.Context;

public abstract class ContextInitializer {
    public boolean ready;
    public boolean enabled;

    public abstract void start(Context context);

    public abstract void attach(Context baseContext);
}
