/*
 * Mutable holder for a TouchHandler, which stays null until it is assigned.
 */
package app.touch;

public final class TouchHolder {

    public TouchHandler handler;
}
