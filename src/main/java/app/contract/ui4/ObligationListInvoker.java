/*
 * Captures the arguments of one SignerScreensKt.showDownloadList call so that the call can be
 * replayed with whatever Composer invoke receives. The second invoke argument is ignored. The
 * modifier, item list, listState, sheetState and content lambda are all final, so each replay
 * draws from the same references. Changes to the contents of items between replays are still seen.
 */
package app.contract.ui4;

import androidx.compose.ui.g_2;
import androidx.fragment.app.N_2;

import app.api.UrlProvider;
import app.image.ImageIdCallback;

import runtime.ChangedFlags;
import runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObligationListInvoker implements Function2 {
    public final N_2 fragmentManager;
    public final g_2 modifier;
    public final List items;
    public final ImageIdCallback listState;
    public final UrlProvider sheetState;
    /**
     * Composable lambda forwarded as is to showDownloadList.
     */
    public final Function2 content;
    public final int changed;

    public ObligationListInvoker(N_2 fragmentManager, g_2 modifier,
                          List items, ImageIdCallback listState,
                          UrlProvider sheetState, Function2 content, int changed) {
        this.fragmentManager = fragmentManager;
        this.modifier = modifier;
        this.items = items;
        this.listState = listState;
        this.sheetState = sheetState;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Bit 0 is ORed into the captured flags before updateChangedFlags. For example, 4 becomes
        // 5, so the replayed call never sees that bit clear.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.changed | 1);
        SignerScreensKt.showDownloadList(
                this.fragmentManager,
                this.modifier,
                this.items,
                this.listState,
                this.sheetState,
                this.content,
                composer,
                updatedChanged
        );
        return Unit.INSTANCE;
    }
}
