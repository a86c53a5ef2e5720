package json;

/**
 * Final JsonException subtype whose three constructors pass the message and cause straight to the
 * parent.
 */
public final class JsonSyntaxException extends JsonException
{
	public JsonSyntaxException(String message)
	{
		super(message);
	}

	public JsonSyntaxException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public JsonSyntaxException(Throwable cause)
	{
		super(cause);
	}
}
