package app.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lets a Kotlin no-argument function serve as an Action2. run() invokes it and drops the Unit
 * result.
 */
public final class ActionAdapter implements Action2
{
	public final Function0<Unit> callback;

	public ActionAdapter(Function0<Unit> callback)
	{
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		callback.invoke();
	}
}
