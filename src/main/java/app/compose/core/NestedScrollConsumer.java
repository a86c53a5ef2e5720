/*
 * Same shape as the fling consumer, with an extra r_2 direction argument.
 */
package app.compose.core;

import app.density.n_2;
import app.density.r_2;

public interface NestedScrollConsumer {
    int consumeScroll(n_2 bounds, long j, int i, r_2 direction);
}
