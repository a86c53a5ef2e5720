// Stand-in for the colour picker library's styleable (colorpicker.ColorPickerStyleable): the
// library's thirteen view attribute slots. The stand-in binds no real attribute to them, so no
// theme sets them and every value read through them is the reader's default.
package colorpicker;

public final class ColorPickerStyleable {
    public static final int[] PALETTE_ATTRS = new int[13];

    private ColorPickerStyleable() {
    }
}
