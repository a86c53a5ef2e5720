/*
 * Declares an empty final class with no fields or methods.
 */
package com.zoho.contracts.compactcalendarview;

public final class CompactCalendarPlaceholder {
}
