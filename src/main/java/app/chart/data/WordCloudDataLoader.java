package app.chart.data;

import android.webkit.ValueCallback;

import java.util.ArrayList;

import chart.data.DataSet;
import chart.item.DataItemBase;
import chart.item.TextStyle;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;

/**
 * Loads the data of a chart and stores the repacked data points
 */
public final class WordCloudDataLoader extends BaseWordCloudLoader{

    /**
     * The script text built for the word cloud data sets
     */
    public final String scriptText;

    /**
     * Constructor
     *
     * @param chartView the chart the word cloud data loader is associated with
     */
    public WordCloudDataLoader(ChartView chartView) {
        // Reads the chart's data, so the chart must already hold data when this loader is created.
        super(chartView);
        StringBuilder scriptBuilder = new StringBuilder();
        ArrayList<String> assets = new ArrayList<>();
        for (DataSet dataSet : (ArrayList<DataSet>) chartView.getData().dataSets) {
            if (dataSet.chartType == ChartType.WORD_CLOUD) {
                DataItemBase style = dataSet.areaStyle;
                if (style != null) {
                    TextStyle wordStyle = (TextStyle) style;
                }
            }
        }
        scriptText = scriptBuilder.toString();
    }

    /**
     * Handles responses from the web view on completion of running JS code for getting repacked data
     */
    public final class WordCloudResponseHandler implements ValueCallback<Object> {

        public final boolean pending;

        public WordCloudResponseHandler(boolean pending) {
            this.pending = pending;
        }

        /**
         * Keeps the raw layout result for parseWords, and pending decides whether the chart is
         * invalidated afterwards. A null result leaves the cloud empty.
         */
        @Override
        public final void onReceiveValue(Object value) {
            jsonData = (String) value;
            parseWords(pending);
        }
    }
}
