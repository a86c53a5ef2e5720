package format

/** Ends a toString: appends the last value and the closing text. */
object ToStringFinisher {
    @JvmStatic
    fun finish(value: Int, end: String, builder: StringBuilder): String = builder.append(value).append(end).toString()
}
