/*
 * Declares a start() and a stop() operation for an object that can be started and stopped.
 */
package analytics.db;

public interface Lifecycle {
    void start();

    void stop();
}
