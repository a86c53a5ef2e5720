/*
 * Declares a single no-argument execute() method; the type parameter T does not appear in its
 * signature.
 */
package app.events;

public interface Task2<T> {
    void execute();
}
