/*
 * Consumer of Throwable that passes each error to LogManager.logWtfFormat together with a decoded
 * message, choosing the throwable and message by the error's type.
 */
package app.ui.base;

import com.mv.bl.StringDecoder;

import app.logging.facade.LogManager;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

// Logs RxJava errors, unwrapping undeliverable and unhandled ones to their cause.
public class ErrorReporter implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        if (error instanceof UndeliverableException) {
            // getCause() is passed as is, with no fallback to the wrapper, unlike the branch
            // below.
            LogManager.logWtfFormat(((UndeliverableException) error).getCause(), StringDecoder.decode(new byte[]{}, 64));
        } else if (error instanceof OnErrorNotImplementedException) {
            OnErrorNotImplementedException onErrorNotImplementedException = (OnErrorNotImplementedException) error;
            Throwable cause = onErrorNotImplementedException.getCause();
            // Falls back to the wrapper itself when there is no cause, so the throwable logged in
            // this branch is never null.
            if (cause == null) {
                cause = onErrorNotImplementedException;
            }
            LogManager.logWtfFormat(cause, StringDecoder.decode(new byte[]{}, 23));
        } else {
            // Errors of any other type are logged without unwrapping.
            LogManager.logWtfFormat(error, StringDecoder.decode(new byte[]{}, 7));
        }
    }
}
