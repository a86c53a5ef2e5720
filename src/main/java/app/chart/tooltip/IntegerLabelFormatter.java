/*
 * Formats values as unsigned whole numbers by truncating after Math.abs, so 3.7 and -3.7 both
 * become "3".
 */
package app.chart.tooltip;

import app.format.NumberFormatter;

public final class IntegerLabelFormatter extends NumberFormatter
{
	@Override
	public final String formatDouble(double value)
	{
		return String.valueOf((int) Math.abs(value));
	}

	@Override
	public final String formatObject(Object object)
	{
		// Only Double values are converted. Any other object prints through String.valueOf as is.
		if(object instanceof Double)
			object = Integer.valueOf((int) Math.abs(((Number) object).doubleValue()));

		return String.valueOf(object);
	}
}
