package scroll;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The strip under the chart that scrolls with it, shown when scrollEnabled.
 */
public class ChartScrollView extends RecyclerView {

    public boolean scrollEnabled = false;
    public RecyclerView.Adapter scrollAdapter;

    public ChartScrollView(Context context) {
        super(context);
    }
}
