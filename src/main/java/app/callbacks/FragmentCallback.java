package app.callbacks;

import androidx.fragment.app.s_2;

/**
 * Callback taking a FragmentEvent together with its s_2 host.
 */
public interface FragmentCallback {
    void accept(FragmentEvent event, s_2 host);
}
