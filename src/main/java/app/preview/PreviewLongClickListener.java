package app.preview;

import android.view.View;

import com.zoho.editor.preview.PreviewActivity;

/**
 * Long-click listener that returns true, so each long click on the view is treated as consumed.
 */
public final class PreviewLongClickListener implements View.OnLongClickListener
{
	@Override
	public boolean onLongClick(View view)
	{
		int state = PreviewActivity.DEFAULT_STATE;
		return true;
	}
}
