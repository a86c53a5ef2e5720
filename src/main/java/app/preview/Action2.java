/*
 * Single action with no arguments and no result, run on demand.
 */
package app.preview;

public interface Action2
{
	void run();
}
