/*
 * Holds one shared B.y_2 instance built from four fixed float arguments.
 */
package app.compose.core;

public final class AnimationDefaults {
    public final static B.y_2 defaultSpec = new B.y_2(0.1f, 0.1f, 0.0f, 1.0f);
}
