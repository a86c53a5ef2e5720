package zennonix.crash;

/**
 * Handles a Throwable and is given a continuation object to proceed with.
 */
public interface ThrowableHandler {
    Object handle(Throwable th, ThrowableContinuation continuation);
}
