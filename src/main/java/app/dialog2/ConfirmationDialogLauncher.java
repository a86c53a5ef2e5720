/*
 * Observer that, on any emission, passes an empty Bundle, the host fragment and the key
 * "ConfirmationDialogKey" to E_2.a, then calls h(false, false) on the host.
 */
package app.dialog2;

import android.os.Bundle;

import androidx.fragment.app.E_2;
import androidx.fragment.app.p_2;
import androidx.lifecycle.N_2;

public final class ConfirmationDialogLauncher implements N_2 {
    public final MessageDialogFragment host;

    public ConfirmationDialogLauncher(MessageDialogFragment messageDialogFragment) {
        this.host = messageDialogFragment;
    }

    @Override
    public void d(Object obj) {
        Object obj2 = (Boolean) obj;
        Bundle bundle = new Bundle();
        p_2 fragment = this.host;
        E_2.a(bundle, fragment, "ConfirmationDialogKey");
        fragment.h(false, false);
    }
}
