package charts.style;

/**
 * Options of the sankey plot that its layout script takes: which entry value is a link's weight,
 * the node width, the padding between nodes and how nodes line up across the columns.
 */
public class SankeyOptions extends LensPair {
    /** index in each entry's values of the link's weight; negative sends no data */
    public int valueIndex = 0;
    public float nodeWidth = 15f;
    public float nodePadding = 10f;
    public Align align = Align.JUSTIFY;

    /** Node alignment, sent to the script under its lower-case name. */
    public enum Align {
        LEFT, RIGHT, CENTER, JUSTIFY;

        @Override
        public String toString() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
