/*
 * Wraps a base Context through ContextWrapper and exposes DEFAULT_MODE, an int constant with the
 * value 0.
 */
package analytics.db;

import android.content.Context;
import android.content.ContextWrapper;

public final class ThemedContextWrapper extends ContextWrapper {
    public static final int DEFAULT_MODE = 0;

    public ThemedContextWrapper(Context base) {
        super(base);
    }
}
