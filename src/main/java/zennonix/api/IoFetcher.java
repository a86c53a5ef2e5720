/*
 * Fetcher implementation that wraps the request and flag in a FetchBlock and runs it through
 * withContext, returning its result or the suspension marker.
 */
package zennonix.api;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

public final class IoFetcher implements Fetcher {
    // Runs the request block on the IO dispatcher.
    @Override
    public final Object fetch(ApiRequest apiRequest, boolean flag, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchBlock(apiRequest, null, flag), continuation);
    }
}
