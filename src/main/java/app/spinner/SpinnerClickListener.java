/*
 * Adapts a Kotlin no-argument function to a click listener: each click invokes the stored action,
 * whichever view was clicked.
 */
package app.spinner;

import android.view.View;


import kotlin.jvm.functions.Function0;

public final class SpinnerClickListener implements View.OnClickListener {
    public final Function0 action;

    public SpinnerClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        action.invoke();
    }
}
