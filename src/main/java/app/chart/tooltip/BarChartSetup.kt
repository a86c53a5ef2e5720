package app.chart.tooltip

import android.content.Context
import com.zoho.charts.plot.charts.ChartView
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.charts.plot.utils.q_2
import chart.animation.i0_2

class BarChartSetup(
    val container: ChartContainer,
    val context: Context
) {

    interface BarChartSetupFactory {
        fun create(container: ChartContainer): BarChartSetup
    }

    private lateinit var chart: ChartView
    private var firstEntries: ArrayList<c8.f_2>? = null
    private var secondEntries: ArrayList<c8.f_2>? = null
    private  var firstColor : Int? = null
    private  var secondColor : Int? = null
    private var firstLabel : String? = null
    private var secondLabel : String? = null

    /**
     * Call setData first: firstColor and secondColor are read with !!, so a null color throws
     * here.
     */
    fun configureChart(){

        container.f()
        // Throws if the container holds no chart at this point, so this must stay after
        // container.f().
        chart = container.chart!!

        chart.rotated = false

        container.legend?.let {
            it.position  = n8.e_2.f_2.BOTTOM
            it.enable = false

            it.a1?.i =  RoundRectMarkerRenderer()
        }



        container.c?.let{
            it.enable = false
        }

        val entryTypeList: ArrayList<ChartView.ChartType> = ArrayList()
        entryTypeList.add(ChartView.ChartType.LINE)
        entryTypeList.add(ChartView.ChartType.BAR)

        val xAxis = chart.xAxis
        xAxis.s(j8.a_2.b_2.ORDINAL)
        xAxis.c0 = j8.i_2.a_2.BOTTOM
        xAxis.u = 0f
        xAxis.v = 0f
        xAxis.I = false

        xAxis.a(15f)
        xAxis.b = H1.g_2.a(context,R.drawable.round_bg)
        xAxis.e.a(q_2.e(5f), q_2.e(15f),q_2.e(5f),q_2.e(0f))



        val leftYAxis = chart.q(j8.j_2.a_2.LEFT)
        leftYAxis.J = false
        leftYAxis.I = false
        leftYAxis.b = H1.g_2.a(context,R.drawable.round_bg)
        leftYAxis.y = IntegerLabelFormatter()


        val ds1 = c8.e_2(firstEntries, firstLabel, ChartView.ChartType.BAR)
        ds1.m(firstColor!!)


        val ds2 = c8.e_2(secondEntries, secondLabel, ChartView.ChartType.BAR)
        ds2.m(secondColor!!)

        val dataSets: ArrayList<c8.e_2> = ArrayList<c8.e_2>()

        // Each set is added only while its l flag is false, so dataSets can end up with zero, one
        // or two sets.
        if (!ds1.l) {
            dataSets.add(ds1)
        }


        if (!ds2.l) {
            dataSets.add(ds2)
        }


        val data = c8.d_2(dataSets)
        data.w(15f)
        data.v(false)


        chart.L(data)
        chart.defaultValueFormatter = IntegerLabelFormatter()

        // Every series gets its own new BarShapeRenderer style, replacing whatever style it held
        // before.
        for (entrySeries in chart.data.w) {
            val styleInfo = d8.b_2()
            styleInfo.a = BarShapeRenderer()
            entrySeries.u = styleInfo
        }

        val lineChartPlotOptions = chart.plotOptions[ChartView.ChartType.BAR]
        if (lineChartPlotOptions != null) {
            lineChartPlotOptions.c = 0.7f
        }


        if (lineChartPlotOptions != null) {
            lineChartPlotOptions.e = 0.2f
        }


        if (lineChartPlotOptions != null) {
            lineChartPlotOptions.d = 0.1f
        }

        // Throws if plotOptions has no BAR entry, even though the checks above allow null.
        lineChartPlotOptions!!.j = true

        i0_2.m(chart)
    }

    /**
     * Only stores values and draws nothing. entries0, label0 and color1 form the first series, and
     * entries1, label1 and color2 the second.
     */
    fun setData(entries0:ArrayList<c8.f_2>,entries1:ArrayList<c8.f_2>,label0:String,label1:String,color1:Int,color2:Int){

        firstEntries = entries0
        secondEntries = entries1

        firstColor = color1
        secondColor = color2

        firstLabel = label0
        secondLabel = label1


    }
}
