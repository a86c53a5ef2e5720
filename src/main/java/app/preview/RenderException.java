/*
 * Checked exception that carries only a message, with no cause.
 */
package app.preview;

public final class RenderException extends Exception
{
	public RenderException(String message)
	{
		super(message);
	}
}
