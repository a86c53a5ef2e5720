package charts.style;

/**
 * The fill alphas of a sankey plot's shapes: its node rectangles and the links between them.
 */
public class LensPair extends BaseOptions {
    public int nodeFillAlpha = 255;
    public int linkFillAlpha = 128;
}
