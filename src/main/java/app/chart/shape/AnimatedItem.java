package app.chart.shape;

public class AnimatedItem {
}
