/*
 * Single-method callback that takes bounds, a long and an int and returns an int.
 */
package app.compose.core;

import app.density.n_2;

public interface NestedFlingConsumer {
    int consumeFling(n_2 bounds, long j, int i);
}
