package app.preview;

import android.view.View;

/**
 * Long-click listener that does nothing except return true, consuming every long click.
 */
public final class ConsumingLongClickListener implements View.OnLongClickListener
{
	@Override
	public boolean onLongClick(android.view.View view)
	{
		return true;
	}
}
