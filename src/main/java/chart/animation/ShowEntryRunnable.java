package chart.animation;

import chart.data.DataSet;

import com.zoho.charts.plot.charts.ChartView;

public final class ShowEntryRunnable implements Runnable
{
	public final ChartView container;
	public final DataSet entry;

	public ShowEntryRunnable(ChartView container, DataSet entry)
	{
		this.container = container;
		this.entry = entry;
	}

	@Override
	public void run()
	{
		// Hides the stored dataset once its bars have shrunk, over 350 ms.
		container.hideDataSet(entry, 350L);
	}
}
