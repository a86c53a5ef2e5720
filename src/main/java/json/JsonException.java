/*
 * Unchecked exception for JSON errors, built from a message, a cause, or both.
 */
package json;

public class JsonException extends RuntimeException
{
	public JsonException(String message)
	{
		super(message);
	}

	public JsonException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public JsonException(Throwable cause)
	{
		super(cause);
	}
}
