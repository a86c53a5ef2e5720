package sign.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lets a two-argument function receive String arguments by casting both before calling it, then
 * returns Unit.
 */
public final class StringPairFunction implements Function2
{
	public final Function2 action;

	public StringPairFunction(Function2 action)
	{
		this.action = action;
	}

	@Override
	public final Object invoke(Object first, Object second)
	{
		// A non-String argument throws ClassCastException here, while null passes the cast.
		action.invoke((String) first, (String) second);
		return Unit.INSTANCE;
	}
}
