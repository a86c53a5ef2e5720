/*
 * Generic holder for a single raw LinkedHashMap; the type parameter is not applied to the map.
 */
package app.compose.core;

import java.util.LinkedHashMap;

public final class ValueCache<T> {
    public final LinkedHashMap entries = new LinkedHashMap();
}
