package app.callbacks;

import androidx.fragment.app.Fragment;

/**
 * Callback taking a FragmentEvent together with its Fragment host.
 */
public interface FragmentCallback {
    void accept(FragmentEvent event, Fragment host);
}
