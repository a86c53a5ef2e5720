package sign.flow2;

/**
 * Static checks that throw with descriptive messages. checkEntry rejects a map entry whose key or
 * value is null, and checkNonNegative rejects a negative int.
 */
public final class Preconditions
{
	public static void checkEntry(Object key, Object value)
	{
		if(key == null)
		{
			String s = String.valueOf(value);
			// The key is checked first, so a null key with value "x" gives "null key in entry:
			// null=x". The builder capacity is only a size hint.
			throw new NullPointerException((new StringBuilder(s.length() + 24)).append("null key in entry: null=").append(s).toString());
		}
		if(value == null)
		{
			String s1 = String.valueOf(key);
			throw new NullPointerException((new StringBuilder(s1.length() + 26)).append("null value in entry: ").append(s1).append("=null").toString());
		} else
		{
			return;
		}
	}

	public static void checkNonNegative(int i, String s)
	{
		// checkNonNegative(-1, "size") throws "size cannot be negative but was: -1"; zero passes.
		if(i < 0)
			throw new IllegalArgumentException((new StringBuilder(s.length() + 40)).append(s).append(" cannot be negative but was: ").append(i).toString());
		else
			return;
	}
}
