package json;

/**
 * Builds a JsonElement from the implementing object; serialize takes no arguments.
 */
public interface JsonSerializer<T>
{
	JsonElement serialize();
}
