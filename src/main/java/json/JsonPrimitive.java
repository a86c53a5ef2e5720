/*
 * JSON primitive holding a non-null Boolean, Number or String, with conversions between these
 * types. Equality compares numbers by value rather than by Java type. Integral types compare as
 * longs, other numbers as doubles, and string values become numbers through StringNumber only when
 * asked.
 */
package json;

import json.internal.StringNumber;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement
{
	public final Serializable value;

	public JsonPrimitive(Boolean bln)
	{
		Objects.requireNonNull(bln);
		value = bln;
	}

	public JsonPrimitive(Number number)
	{
		Objects.requireNonNull(number);
		value = number;
	}

	public JsonPrimitive(String string)
	{
		Objects.requireNonNull(string);
		value = string;
	}

	/**
	 * True only for BigInteger, Long, Integer, Short or Byte. Double, BigDecimal, any other
	 * Number, and all non-numbers give false.
	 */
	public static boolean isIntegral(JsonPrimitive primitive)
	{
		boolean flag = false;
		if(primitive.value instanceof Number)
		{
			Number value = (Number) primitive.value;
			if(!(value instanceof BigInteger || value instanceof Long || value instanceof Integer || value instanceof Short || (value instanceof Byte)))
				flag = false;
			else
				flag = true;
		}
		return flag;
	}

	@Override
	public final double getAsDouble()
	{
		// A string goes through Double.parseDouble, so "1.5" gives 1.5. A non-numeric string
		// throws NumberFormatException, and so does a Boolean, whose text "true" or "false" cannot
		// be parsed.
		return (value instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString()));
	}

	@Override
	public final boolean equals(Object obj)
	{
		boolean flag = true;
		if(this == obj)
		{
			flag = true;
		} else
		{
			if(obj == null || JsonPrimitive.class != obj.getClass())
				return false;
			JsonPrimitive primitive = (JsonPrimitive) obj;
			Serializable value = this.value;
			Object value1 = primitive.value;
			if(value == null)
				flag = value1 != null ? false : true;
			else
			if(isIntegral(this) && isIntegral(primitive))
				flag = getAsNumber().longValue() != primitive.getAsNumber().longValue() ? false : true;
			else
			if((value instanceof Number) && (value1 instanceof Number))
			{
				double d = getAsNumber().doubleValue();
				double d1 = primitive.getAsNumber().doubleValue();
				// Two NaN values count as equal
				if(d != d1 && (!Double.isNaN(d) || !Double.isNaN(d1)))
					flag = false;
				else
					flag = true;
			} else
			{
				// Strings and Booleans use plain equals, so the string "1" never equals the number
				// 1.
				flag = value.equals(value1);
			}
		}
		return flag;
	}

	@Override
	public final int getAsInt()
	{
		// Double 2.9 truncates to 2. The string "7" parses to 7, while "2.9" throws
		// NumberFormatException.
		return (value instanceof Number ? getAsNumber().intValue() : Integer.parseInt(getAsString()));
	}

	@Override
	public final int hashCode()
	{
		Object value = this.value;
		if(value == null)
			return 31;
		else
		{
			long longValue;
			if(isIntegral(this))
			{
				longValue = getAsNumber().longValue();
			} else
			{
				if(!(value instanceof Number))
					return value.hashCode();
				longValue = Double.doubleToLongBits(getAsNumber().doubleValue());
			}
			// Folds the high 32 bits into the low ones. Long 5 gives 5 ^ 0 = 5, and non-integral
			// numbers fold their double bits.
			return (int) (longValue ^ longValue >>> 32);
		}
	}

	@Override
	public final String getAsString()
	{
		Object value = this.value;
		if(value instanceof String)
			return (String) value;
		if(value instanceof Number)
			return getAsNumber().toString();
		if(value instanceof Boolean)
			return ((Boolean) value).toString();
		// The constructors only accept Boolean, Number or String, so this line signals an
		// impossible state.
		throw new AssertionError("Unexpected value type: " + value.getClass());
	}

	public final boolean getAsBoolean()
	{
		Object value = this.value;
		if(value instanceof Boolean)
			return ((Boolean) (Boolean) value).booleanValue();
		else
			return Boolean.parseBoolean(getAsString());
	}

	public final Number getAsNumber()
	{
		Object value = this.value;
		if(value instanceof Number)
			return (Number) value;
		if(value instanceof String)
			return new StringNumber((String) value);
		else
			throw new UnsupportedOperationException("Primitive is neither a number nor a string");
	}

}
