/*
 * Dialog button listener that runs an optional confirm action; a null function makes the click do
 * nothing, and the dialog and button index are ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> onConfirm;

    public ConfirmClickListener(Function0<Unit> function0) {
        this.onConfirm = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function0<Unit> function0 = this.onConfirm;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
