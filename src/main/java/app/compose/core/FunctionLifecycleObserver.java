/*
 * Adapts a one-argument function into a lifecycle observer callback that passes on each event and
 * ignores the source owner.
 */
package app.compose.core;

import kotlin.jvm.functions.Function1;

public final class FunctionLifecycleObserver implements androidx.lifecycle.z_2 {
    public final Function1 callback;

    public FunctionLifecycleObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void f(androidx.lifecycle.C_2 source, androidx.lifecycle.t_2.a_2 event) {
        this.callback.invoke(event);
    }
}
