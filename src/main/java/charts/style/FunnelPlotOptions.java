package charts.style;

public class FunnelPlotOptions extends BaseOptions {
    public enum FunnelSizeMode { W, H }
}
