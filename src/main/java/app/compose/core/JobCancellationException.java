/*
 * Cancellation exception whose stack trace is set empty instead of being captured, which keeps
 * creating and throwing it cheap.
 */
package app.compose.core;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
