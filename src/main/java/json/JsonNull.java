package json;

/**
 * Singleton JSON null. Every JsonNull equals every other JsonNull, and all share one hash code, so
 * INSTANCE can stand for any of them.
 */
public final class JsonNull extends JsonElement
{
	public static final JsonNull INSTANCE;

	@Deprecated
	public JsonNull()
	{}

	static
	{
		INSTANCE = new JsonNull();
	}

	@Override
	public final boolean equals(Object o)
	{
		return (o instanceof JsonNull);
	}

	@Override
	public final int hashCode()
	{
		return JsonNull.class.hashCode();
	}
}
