/*
 * Holds one public raw list of items and has no behaviour.
 */
package app.chart.shape;

import java.util.ArrayList;

public final class ItemList {
    public ArrayList items;
}
