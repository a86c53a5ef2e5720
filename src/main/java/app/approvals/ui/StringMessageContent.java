/*
 * Stores a message and flags so ApprovalItemComposables.showCapitalizedText can be called again
 * with a new Composer; the second invoke argument is unused.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringMessageContent implements Function2 {
    public final String $message;
    public final int $$changed;

    public StringMessageContent(String message, int changed) {
        $message = message;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The flags are ORed with 1 and passed through d0.T0_2.a first.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.showCapitalizedText($message, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
