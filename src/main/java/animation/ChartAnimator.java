package animation;

/**
 * Holds the chart's animation phases: 1 draws everything, smaller values draw that fraction.
 */
public class ChartAnimator {

    public float phaseX = 1f;
    public float phaseY = 1f;
}
