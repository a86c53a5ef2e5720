/*
 * Callback interface for a touch MotionEvent on a chart Shape, given the ChartView and the current
 * SelectionInfo.
 */
package app.touch;

import android.view.MotionEvent;

import com.zoho.charts.plot.charts.ChartView;

import app.chart.shape.Shape;

import app.chart.selection.SelectionInfo;

public interface TouchHandler {
    void onTouch(
            MotionEvent e,
            Shape shape,
            ChartView chartView,
            SelectionInfo selectionInfo
    );
}
