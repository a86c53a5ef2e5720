/*
 * Captures the arguments of one SignerScreensKt.showSignerContent call so that the call can be
 * replayed with whatever Composer invoke receives. The second invoke argument is ignored. The
 * obligations list, listState, sheetState, onDismiss callback and content lambda are final and go
 * through on every replay in the order showSignerContent expects.
 */
package app.contract.ui4;

import androidx.fragment.app.N_2;

import app.api.UrlProvider;
import app.image.ImageIdCallback;

import runtime.ChangedFlags;
import runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObligationSheetInvoker implements Function2 {
    public final N_2 fragmentManager;
    public final List obligations;
    public final ImageIdCallback listState;
    public final UrlProvider sheetState;
    /**
     * Dismiss callback handed to showSignerContent. It is not called here.
     */
    public final Function0 onDismiss;
    public final Function2 content;
    public final int changed;

    public ObligationSheetInvoker(N_2 fragmentManager, List obligations,
                           ImageIdCallback listState, UrlProvider sheetState,
                           Function0 onDismiss, Function2 content, int changed) {
        this.fragmentManager = fragmentManager;
        this.obligations = obligations;
        this.listState = listState;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Bit 0 is ORed into the stored changed value before updateChangedFlags. For example, 2
        // becomes 3. The stored field itself is never modified.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.changed | 1);
        SignerScreensKt.showSignerContent(
                this.fragmentManager,
                this.obligations,
                this.listState,
                this.sheetState,
                this.onDismiss,
                this.content,
                composer,
                updatedChanged
        );
        return Unit.INSTANCE;
    }
}
