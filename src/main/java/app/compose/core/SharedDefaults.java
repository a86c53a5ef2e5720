/*
 * Holds one shared Y0.v_2 instance made with its no-argument constructor.
 */
package app.compose.core;

public final class SharedDefaults {
    public final static Y0.v_2 defaultMotion = new Y0.v_2();
}
