/*
 * JSON object whose members live in an ObjectMap keyed by property name. add and the addProperty
 * overloads turn a Java null into JsonNull.INSTANCE, so a member added with null is stored as an
 * explicit JSON null rather than left absent.
 */
package json;

import json.internal.ObjectMap;

public final class JsonObject extends JsonElement
{
	public final ObjectMap<String, JsonElement> members;

	public JsonObject()
	{
		this.members = new ObjectMap(false);
	}

	@Override
	public final boolean equals(Object o)
	{
		// Equality and hash both come from the members map, so two objects with the same members
		// are equal and hash alike.
		return (o == this) || (o instanceof JsonObject && ((JsonObject) o).members.equals(this.members));
	}

	@Override
	public final int hashCode()
	{
		return members.hashCode();
	}

	public final void add(String property, JsonElement value)
	{
		if(value == null)
			value = JsonNull.INSTANCE;
		members.put(property, value);
	}

	public final void addProperty(String property, Boolean value)
	{
		add(property, ((value == null) ? JsonNull.INSTANCE : new JsonPrimitive(value)));
	}

	public final void addProperty(String property, String value)
	{
		add(property, ((value == null) ? JsonNull.INSTANCE : new JsonPrimitive(value)));
	}

	public final void addProperty(String property, Number value)
	{
		add(property, ((value == null) ? JsonNull.INSTANCE : new JsonPrimitive(value)));
	}

	/**
	 * A member added through add with a null value comes back as JsonNull.INSTANCE, not as null.
	 */
	public final JsonElement get(String memberName)
	{
		return members.get(memberName);
	}
}
