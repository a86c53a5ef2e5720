package app.databinding;

/**
 * Data-binding variable ids the contract summary's renewal binding compares in setVariable and
 * onFieldChange: _all (any property of an observed object) and the layout's model variable, at
 * the id the in-tree bindings give "model" (ObligationDetailBinding3's setModel).
 */
public class BR {
    public static final int _all = 0;

    public static final int model = 163;
}
