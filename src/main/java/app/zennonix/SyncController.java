/*
 * Declares an on/off sync flag plus refresh and per-folder sync calls, written as Kotlin suspend
 * functions through Continuation.
 */
package app.zennonix;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SyncController {
    Object refresh(Continuation<? super Unit> continuation);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    Object syncFolder(String folderName, Continuation<? super Unit> continuation);
}
