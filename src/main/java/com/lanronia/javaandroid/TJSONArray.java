package com.lanronia.javaandroid;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON array, kept as an org.json JSONArray.
 */
public class TJSONArray extends TJSONValue {

	private final JSONArray JsonArray;

	/**
	 * Constructs an empty array.
	 */
	public TJSONArray() {
		this(new JSONArray());
	}

	/**
	 * Wraps an existing array; later changes to either are seen by both.
	 */
	TJSONArray(JSONArray JsonArray) {
		this.JsonArray = JsonArray;
	}

	/**
	 * Appends the value. The value is held by reference, so later changes to it are sent too.
	 */
	public void add(TJSONValue value) {
		JsonArray.put(value == null ? JSONObject.NULL : value.getInternalObject());
	}

	/**
	 * @return the number of elements
	 */
	public int size() {
		return JsonArray.length();
	}

	@Override
	public String toString() {
		return JsonArray.toString();
	}

	/**
	 * @return the org.json JSONArray
	 */
	@Override
	public Object getInternalObject() {
		return JsonArray;
	}

	@Override
	public JSONValueType getJsonValueType() {
		return JSONValueType.JSONArray;
	}
}
