package zennonix.api;

import kotlin.coroutines.Continuation;

/**
 * Coroutine-style fetch. The result comes back through the caller's continuation.
 */
public interface Fetcher {
    Object fetch(ApiRequest apiRequest, Continuation continuation, boolean flag);
}
