// Stand-in for the colour picker library's dialog settings (sign.color.ColorPickerConfig): the
// palette and sliders a colour dialog shows.
package sign.color;

import colorpicker.ColorPalette;
import colorslider.AlphaSlider;
import colorslider.LightnessSlider;

public final class ColorPickerConfig {
    public boolean showAlpha;
    public ColorPalette colorPalette;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
}
