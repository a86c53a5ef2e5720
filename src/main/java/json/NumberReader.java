package json;

import json.stream.TokenReader;

/**
 * Reads one Number from a TokenReader.
 */
public interface NumberReader
{
	Number readNumber(TokenReader tokenReader);
}
