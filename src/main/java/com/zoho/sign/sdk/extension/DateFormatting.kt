package com.zoho.sign.sdk.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** [date] as text in [pattern] (a SimpleDateFormat pattern, e.g. "MMM dd, yyyy"), in the device's locale and zone. */
fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
