/*
 * Gives each layer subclass a public element group named content, created when the layer is
 * constructed.
 */
package app.chart.shape;

public abstract class BaseLayer implements Layer {
    public ElementGroup content = new ElementGroup();
}
