package com.lanronia.javaandroid;

/**
 * The TJSONValue class is abstract values base class for the JSON data types.
 * <p>
 * There are different JSON data types supported by the DataSnap framework. Each
 * type can hold either a sub array of values or a simple type.
 */
public abstract class TJSONValue {

	/**
	 * Returns the JSON representation of this item
	 * 
	 * @return the JSON representation of this item
	 */
	@Override
	public abstract String toString();

	/**
	 * @return the internal object
	 */
	public abstract Object getInternalObject();

	/**
	 * The standard NULL string that denotes that this value is a null.
	 */
	protected final String NullString = "null";

	/**
	 * Each concrete subclass reports which JSON data type it holds. This base class supplies no
	 * default.
	 */
	public abstract JSONValueType getJsonValueType();
}
