/*
 * Handles a Throwable, taking a Kotlin Continuation of Unit as its last argument and returning
 * Object.
 */
package zennonix.crash;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ThrowableHandler {
    Object handle(Throwable th, Continuation<? super Unit> continuation);
}
