package com.lanronia.javaandroid;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON object, kept as an org.json JSONObject. The order of the pairs is not kept.
 */
public class TJSONObject extends TJSONValue {

	private final JSONObject JsonObject;

	/**
	 * Constructs an empty object.
	 */
	public TJSONObject() {
		this(new JSONObject());
	}

	/**
	 * Wraps an existing object; later changes to either are seen by both.
	 */
	TJSONObject(JSONObject JsonObject) {
		this.JsonObject = JsonObject;
	}

	/**
	 * Adds or replaces the pair name:value, a JSON number.
	 */
	public void addPairs(String name, int value) {
		JsonObject.put(name, value);
	}

	/**
	 * Adds or replaces the pair name:value, a JSON number.
	 */
	public void addPairs(String name, double value) {
		JsonObject.put(name, value);
	}

	/**
	 * Adds or replaces the pair name:value, a JSON string; a null value is written as JSON null
	 * (the pair is kept).
	 */
	public void addPairs(String name, String value) {
		JsonObject.put(name, value == null ? JSONObject.NULL : value);
	}

	/**
	 * The array held under name, or null when there is none or the value is not an array.
	 */
	public TJSONArray getJSONArray(String name) {
		JSONArray array = JsonObject.optJSONArray(name);
		return array == null ? null : new TJSONArray(array);
	}

	@Override
	public String toString() {
		return JsonObject.toString();
	}

	/**
	 * @return the org.json JSONObject
	 */
	@Override
	public Object getInternalObject() {
		return JsonObject;
	}

	@Override
	public JSONValueType getJsonValueType() {
		return JSONValueType.JSONObject;
	}
}
