package bottomsheet;

import android.view.RoundedCorner;
import android.view.WindowInsets;

/**
 * Holds no state; it only wraps one static corner lookup.
 */
public final class TopLeftCorner {

    /**
     * Returns the window's rounded top-left corner, or {@code null} if the host window
     * exposes none.
     */
    public static RoundedCorner get(WindowInsets insets) {
        // WindowInsets.getRoundedCorner exists only from API 31, so callers must check the SDK
        // level first.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }
}
