/*
 * Static wrappers around org.json JSONObject and JSONArray that catch JSONException, so callers
 * never handle it. The writers print the stack trace on failure. The readers return a fallback
 * instead: "" for strings, -1 for ints, true for booleans, and a new empty JSONObject or
 * JSONArray. A missing key and a value of the wrong type give the same fallback, so a real -1 or
 * "" cannot be told apart from a failed lookup.
 */
package fi.eldelin.fuugo.jce.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONExtractor {
	

	///////////////////////////////////////////////////////////////////////////////
	// PUBLIC

	// JSON
	
	/**
	 * Wrapper for JSONObject.put().
	 * Catches errors...
	 */
	public static void add(JSONObject json, final String key, final String value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			String message = "add() - ERROR - failed to write JSON: " + key + ", " + value;
			e.printStackTrace();
		}
	}
	
	/**
	 * The value is put as the given String, so the JSON holds "5" rather than the number 5.
	 */
	public static void addInt(JSONObject json, final String key, final String value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			String message = "addInt() - ERROR - failed to write JSON: " + key + ", " + value;
			e.printStackTrace();
		}
	}
	
	public static void addBoolean(JSONObject json, final String key, final String value) {
		try {
			// The text first goes through DataTypeConverter.toBoolean, so anything other than
			// "true" in some letter case is stored as false.
			json.put(key, DataTypeConverter.toBoolean(value));
		} catch (JSONException e) {
			String message = "addBoolean() - ERROR - failed to write JSON: " + key + ", " + value;
			e.printStackTrace();
		}
	}
	
	public static void addObject(JSONObject json, final String key, final JSONObject value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			String message = "addObject() - ERROR - failed to write JSON: " + key + ", " + value;
			e.printStackTrace();
		}
	}
	
	public static void addArray(JSONObject json, final String key, final JSONArray value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			String message = "addArray() - ERROR - failed to write JSON: " + key + ", " + value;
			e.printStackTrace();
		}
	}

	/**
	 * Wrapper for JSONObject.get().
	 * Catches errors...
	 */
	public static String get(JSONObject json, final String key) {
		String result = "";
		try {
			result = json.getString(key);
		} catch (JSONException e) {
			String message = "get() - ERROR - failed: " + key;
		}
		return result;
	}
	
	public static int getInt(JSONObject json, final String key) {
		// The -1 fallback covers both a missing key and a value that is not an int.
		int result = -1;
		try {
			result = json.getInt(key);
		} catch (JSONException e) {
			String message = "get() - ERROR - failed: " + key;
		}
		return result;
	}
	
	public static boolean getBoolean(JSONObject json, final String key) {
		// A missing or non-boolean value reads as true, not false.
		boolean result = true;
		try {
			result = json.getBoolean(key);
		} catch (JSONException e) {
			String message = "getBoolean() - ERROR - failed: " + key;
		}
		return result;
	}
	
	public static JSONObject getObject(JSONObject json, final String key) {
		// The empty object is created up front and kept when the lookup fails, so getters can be
		// chained without null checks; for example, get(getObject(json, "a"), "b") yields "" when
		// "a" is missing.
		JSONObject result = new JSONObject();
		try {
			result = json.getJSONObject(key);
		} catch (JSONException e) {
			String message = "getObject() - ERROR - failed: " + key;
		}
		return result;
	}
	
	public static JSONArray getArray(JSONObject json, final String key) {
		JSONArray result = new JSONArray();
		try {
			result = json.getJSONArray(key);
		} catch (JSONException e) {
			String message = "getArray() - ERROR - failed: " + key;
		}
		return result;
	}
	
	public static JSONObject getObjectAt(JSONArray arr, int idx) {
		// An index out of range or an element that is not an object also yields this empty object.
		JSONObject result = new JSONObject();
		try {
			result = arr.getJSONObject(idx);
		} catch (JSONException e) {
			String message = "getObjectAt() - ERROR - failed: " + idx;
		}
		return result;
	}
	
	
	///////////////////////////////////////////////////////////////////////////////
	// PRIVATE

	/** Hiding constructor
	 */
	private JSONExtractor() {
	}
	
}
