/*
 * Checked exception that carries only a message, with no cause.
 */
package app.preview;

public final class SigningException extends Exception
{
	public SigningException(String message)
	{
		super(message);
	}
}
