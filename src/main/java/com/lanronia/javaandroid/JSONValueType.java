package com.lanronia.javaandroid;

/**
 * The kinds of JSON value the TJSONValue subclasses hold.
 */
public enum JSONValueType {
	JSONObject, JSONArray
}
