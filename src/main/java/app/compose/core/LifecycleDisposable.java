/*
 * Disposal handle that runs the supplied cleanup and then hands its observer to the owner's
 * lifecycle.
 */
package app.compose.core;

import d0.S_2;

import kotlin.jvm.functions.Function0;

public final class LifecycleDisposable implements S_2 {
    public final androidx.lifecycle.C_2 lifecycleOwner;
    public final FunctionLifecycleObserver observer;
    public final Function0 onDispose;

    public LifecycleDisposable(Function0 function0, androidx.lifecycle.C_2 owner, FunctionLifecycleObserver functionLifecycleObserver) {
        this.onDispose = function0;
        this.lifecycleOwner = owner;
        this.observer = functionLifecycleObserver;
    }

    @Override
    public final void a() {
        // Cleanup runs first, while the observer is still attached; the lifecycle's c method then
        // receives the same observer given at construction.
        this.onDispose.invoke();
        this.lifecycleOwner.getLifecycle().c(this.observer);
    }
}
