package options;

import charts.style.BaseOptions;

/**
 * Options of the packed bubble plot: whether the bubbles are packed flat (leaves only) or nested
 * (each entry a circle holding its children).
 */
public class PackedBubbleOptions extends BaseOptions {
    public LayoutType layoutType = LayoutType.FLAT;

    public enum LayoutType {
        FLAT, NESTED
    }
}
