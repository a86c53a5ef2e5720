/*
 * Callback that receives a single LifeCycleEvent, with no host object attached.
 */
package app.callbacks;

public interface ResultCallback {
    void accept(LifeCycleEvent event);
}
