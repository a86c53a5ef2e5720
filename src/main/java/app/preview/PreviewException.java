/*
 * Checked exception that carries only a message, with no cause.
 */
package app.preview;

public final class PreviewException extends Exception
{
	public PreviewException(String message)
	{
		super(message);
	}
}
