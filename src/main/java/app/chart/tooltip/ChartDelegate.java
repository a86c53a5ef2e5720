/*
 * Adapts a LineSeriesAdder to the chart library's action listener. Highlight and selection events
 * pass unchanged to the adder's container, and scroll end is ignored. Gesture support depends on
 * the adder's current data sets.
 */
package app.chart.tooltip;

import chart.data.DataSet;

import com.zoho.charts.plot.charts.ChartBase;
import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChartDelegate implements ChartBase.ChartActionListener
{
	public final LineSeriesAdder adder;

	public ChartDelegate(LineSeriesAdder adder)
	{
		this.adder = adder;
	}

	@Override
	public void onDataHighlighted(ChartView chartView, List list, ArrayList arrayList, boolean flag)
	{
		// The container is looked up again on every event, so each event goes to whatever
		// container the adder returns at that moment.
		adder.getContainer().onDataHighlighted(chartView, list, arrayList, flag);
	}

	@Override
	public void onEntrySelected(ChartView chartView, ArrayList arrayList)
	{
		adder.getContainer().onEntrySelected(chartView, arrayList);
	}

	@Override
	public void onMultiSelected(ChartView chartView, ArrayList arrayList, ArrayList arrayList1, boolean flag)
	{
		adder.getContainer().onMultiSelected(chartView, arrayList, arrayList1, flag);
	}

	@Override
	public void onSelectionCleared(ChartView chartView, ArrayList arrayList)
	{
		adder.getContainer().onSelectionCleared(chartView, arrayList);
	}

	// False as soon as any data set has a positive minimum or a negative maximum
	@Override
	public final boolean isGestureEnabled()
	{
		// With no entries list, gestures stay enabled.
		if(adder.getEntries() == null)
			return true;
		Iterator iterator = adder.getEntries().iterator();
		boolean result = true;
		do
		{
			if(!iterator.hasNext())
				break;
			DataSet dataSet = (DataSet) iterator.next();
			// A set spanning yMin -3 to yMax 5 keeps gestures on, while yMin 2 to yMax 8 turns
			// them off. An empty list leaves the result true.
			if(dataSet.yMin > 0.0D)
			{
				result = false;
				break;
			}
			if(dataSet.yMax < 0.0D)
			{
				result = false;
				break;
			}
		} while(true);
		return result;
	}

	/**
	 * Scroll end does nothing here.
	 */
	@Override
	public final void onScrollEnd()
	{
	}
}
