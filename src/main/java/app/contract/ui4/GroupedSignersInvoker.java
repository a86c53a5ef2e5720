/*
 * Captures the arguments of one SignerScreensKt.showSignerLevel call so that the call can be
 * replayed with whatever Composer invoke receives. The second invoke argument is ignored. All
 * captured fields are final, so every replay passes the same fragmentManager, signers, listState,
 * sheetState, isEnabled and flags.
 */
package app.contract.ui4;

import androidx.fragment.app.N_2;

import app.api.UrlProvider;
import app.image.ImageIdCallback;

import com.zoho.contract.model.signactivitycycle.GroupedSigners;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupedSignersInvoker implements Function2 {
    public final N_2 fragmentManager;
    public final GroupedSigners groupedSigners;
    public final ImageIdCallback listState;
    public final UrlProvider sheetState;
    public final boolean isEnabled;
    /**
     * Passed to showSignerLevel unchanged on every replay, unlike changed, which is adjusted
     * first.
     */
    public final int flags;
    /**
     * Changed flags from the original call. Because the field is final, every invoke starts from
     * this same value.
     */
    public final int changed;

    public GroupedSignersInvoker(N_2 fragmentManager, GroupedSigners groupedSigners,
                          ImageIdCallback listState, UrlProvider sheetState,
                          boolean isEnabled, int flags, int changed) {
        this.fragmentManager = fragmentManager;
        this.groupedSigners = groupedSigners;
        this.listState = listState;
        this.sheetState = sheetState;
        this.isEnabled = isEnabled;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Bit 0 is ORed in before updateChangedFlags, so the value it receives always has that bit
        // set. For example, a captured 6 becomes 7 and an already odd value is unchanged.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.changed | 1);
        SignerScreensKt.showSignerLevel(
                this.fragmentManager,
                this.groupedSigners,
                this.listState,
                this.sheetState,
                this.isEnabled,
                this.flags,
                composer,
                updatedChanged
        );
        return Unit.INSTANCE;
    }
}
