/*
 * Runs several highlighters against one touch and picks the result whose closest data x lies
 * nearest the touch's data x. A highlighter marked primary wins instead when its closest x equals
 * the chosen one and it produced a highlight. Neither chart nor highlighters is created here, so
 * both must be assigned before either method is called.
 */
package app.highlight;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

public final class HighlighterManager {
  public boolean hasPrimary;
  
  public ChartView chart;
  
  public ArrayList<ChartHighlighter> highlighters;
  
  public ChartHighlighter primaryHighlighter;
  
  /**
   * A later primary call replaces the earlier primary; adding the same instance twice keeps one
   * list entry.
   */
  public final void addHighlighter(ChartHighlighter highlighter, boolean primary) {
    if (primary) {
      this.hasPrimary = true;
      this.primaryHighlighter = highlighter;
    } 
    ArrayList<ChartHighlighter> highlighters = this.highlighters;
    if (!highlighters.contains(highlighter))
      highlighters.add(highlighter); 
  }
  
  public final Highlight getClosestHighlight(float x, float y) {
    double xValue = this.chart.getPlotTransformerX().toValue(x);
    double closestX = Double.MAX_VALUE;
    Highlight primaryHighlight = null;
    Highlight closest = null;
    double minDistance = Double.MAX_VALUE;
    // Each getHighlight call refreshes that highlighter's closestX, which is read just below.
    for (ChartHighlighter chartHighlighter : this.highlighters) {
      Highlight highlight = chartHighlighter.getHighlight(x, y);
      if (highlight == null)
        continue; 
      if (chartHighlighter == this.primaryHighlighter)
        primaryHighlight = highlight; 
      // Touch x 4.6 with highlighters at closestX 5 and 4 picks the first, at distance 0.4; on
      // equal distances the earlier highlighter is kept.
      if (Math.abs(xValue - chartHighlighter.closestX) < minDistance) {
        minDistance = Math.abs(xValue - chartHighlighter.closestX);
        closestX = chartHighlighter.closestX;
        closest = highlight;
      } 
    } 
    // Prefer the primary highlighter when it matched the same x value
    if (this.hasPrimary && this.primaryHighlighter.closestX == closestX && primaryHighlight != null)
      return primaryHighlight; 
    return closest;
  }
}
