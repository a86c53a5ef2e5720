package app.chart.tooltip;

public final class ChartSettings extends BarShapeRenderer
{
	public boolean scrollEnabled;
	public boolean zoomEnabled;

	/**
	 * Right rounding follows scrollEnabled, left rounding follows zoomEnabled.
	 */
	@Override
	public final boolean hasRightRounding()
	{
		return scrollEnabled;
	}

	@Override
	public final boolean isHorizontalBar()
	{
		return true;
	}

	@Override
	public final boolean hasLeftRounding()
	{
		return zoomEnabled;
	}
}
