package app.chart.tooltip;

public final class ChartSettings extends BarShapeRenderer
{
	public boolean isFirst;
	public boolean isLast;

	/**
	 * The first data set's bars round their right end, the last data set's bars their left end.
	 */
	@Override
	public final boolean hasRightRounding()
	{
		return isFirst;
	}

	@Override
	public final boolean isHorizontalBar()
	{
		return true;
	}

	@Override
	public final boolean hasLeftRounding()
	{
		return isLast;
	}
}
