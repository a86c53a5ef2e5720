/*
 * Escapes a name for use as an identifier by wrapping it in backticks. This happens when the name
 * is not a plain Java identifier, is a reserved name, contains '$' or is made only of underscores.
 * Names that hold characters from ApiLevelNames.illegalCharacters are rejected. Each quoting step
 * first checks ApiLevelNames.isQuoted, so a name that is already quoted is not wrapped again.
 */
package d7

import Q0.EndAnimationUtil
import com.google.crypto.tink.signature.internal.v_2

internal object AccountSettingsContinuation : (String) -> String
{
    public override fun invoke(value: String): String
    {
        var value = value
        if (!Character.isJavaIdentifierStart(value.first()) || !value.r().all {
                Character.isJavaIdentifierPart(
                    it
                )
            })
        {
            if (!ApiLevelNames.isQuoted(value))
            {
                // Example: "1abc" fails the identifier-start test and becomes "`1abc`"; spaces are
                // also replaced with '·'.
                value = "`$value`".replace(' ', '·')
            }
        }

        val set = ApiLevelNames.reservedNames
        if (set.contains(value) && !ApiLevelNames.isQuoted(value))
        {
            value = EndAnimationUtil.wrap("`", '`', value)
        }

        val len = value.length
        for (charIndex in 0..<len)
        {
            if (value[charIndex] == '$')
            {
                if (!ApiLevelNames.isQuoted(value))
                {
                    value = EndAnimationUtil.wrap("`", '`', value)
                }
                // One '$' is enough, so the loop stops after the first one.
                break
            }
        }

        // A name made only of underscores has to be quoted
        if (value.all { it == '_' })
        {
            if (!ApiLevelNames.isQuoted(value))
            {
                value = EndAnimationUtil.wrap("`", '`', value)
            }
        }

        val len3 = value.length
        for (charIndex3 in 0..<len3)
        {
            // The check runs on the final, possibly quoted, value and throws
            // IllegalArgumentException listing the offending characters.
            if (ApiLevelNames.illegalCharacters.contains(value[charIndex3]))
            {
                throw IllegalArgumentException(
                    v_2.b(
                        "Can't escape identifier ",
                        value,
                        " because it contains illegal characters: "
                    )
                        .append(
                            ApiLevelNames.illegalCharacters.intersect(
                                value.k0()
                            ).joinToString("")
                        )
                        .toString()
                )
            }
        }

        return value
    }
}
