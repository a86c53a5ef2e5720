package view.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base for pager adapters that build and tear down one item per position and match views back to
 * the items they created.
 */
public abstract class PagerAdapter
{
    /**
     * Created once with the adapter; the reference never changes.
     */
    public final DataSetObservable observable = new DataSetObservable();
    /**
     * A separate single observer that starts null and can be replaced at any time.
     */
    public DataSetObserver observer;

    // Return the number of views in this adapter.
    public abstract int getCount();

    // Create the item for the given position and return the object that represents it.
    public abstract Object instantiateItem(ViewPager container, int position);

    // Remove the given item from the container.
    public abstract void destroyItem(ViewPager container, Object object);

    // Return true if the view is associated with the object returned from
    // {@link #instantiateItem(ViewPager, int)}.
    public abstract boolean isViewFromObject(View view, Object object);
}
