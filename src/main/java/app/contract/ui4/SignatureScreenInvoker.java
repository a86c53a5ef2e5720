/*
 * Captures the arguments of one SignerScreensKt.showSignatureScreen call so that the call can be
 * replayed with whatever Composer invoke receives. The second invoke argument is ignored. The
 * fragment manager, fragment, SignatureViewmodel, signer list and onDismiss callback are final, so
 * every replay targets the same view model and list objects.
 */
package app.contract.ui4;

import androidx.fragment.app.N_2;
import androidx.fragment.app.x_2;

import com.zoho.contract.viewmodel.SignatureViewmodel;

import runtime.ChangedFlags;
import runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignatureScreenInvoker implements Function2 {
    public final N_2 fragmentManager;
    public final x_2 fragment;
    public final SignatureViewmodel viewModel;
    public final List signers;
    /**
     * Dismiss callback forwarded to showSignatureScreen. It is not invoked here.
     */
    public final Function0 onDismiss;
    public final int changed;

    public SignatureScreenInvoker(N_2 fragmentManager, x_2 fragment, SignatureViewmodel viewModel, List signers, Function0 onDismiss, int changed) {
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.signers = signers;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Bit 0 is ORed into the captured changed flags before updateChangedFlags. For example, 0
        // becomes 1, and the captured value stays untouched for later replays.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.changed | 1);
        SignerScreensKt.showSignatureScreen(
                this.fragmentManager,
                this.fragment,
                this.viewModel,
                this.signers,
                this.onDismiss,
                composer,
                updatedChanged
        );
        return Unit.INSTANCE;
    }
}
