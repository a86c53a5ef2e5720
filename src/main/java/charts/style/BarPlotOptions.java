package charts.style;

public class BarPlotOptions extends BaseOptions {
}
