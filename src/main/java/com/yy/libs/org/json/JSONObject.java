/*
 * Wraps the platform org.json object so callers catch no checked exceptions and get this package's
 * JSONObject and JSONArray for nested values. Every write goes through put(String, Object), which
 * converts platform objects and arrays with toYY. opt converts any platform value still stored and
 * writes the converted one back in its place; get and the object and array getters read through
 * it. The platform's JSONException comes out as IllegalStateException, except for malformed text
 * in the parsing constructor, which gives IllegalArgumentException.
 */
package com.yy.libs.org.json;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The platform's org.json object without checked exceptions, plus the lenient accessors the app
 * uses (stringForKey, jsonForKey, arrayForKey, get*(key, default)). Nested objects and arrays are
 * held as this package's types, so what a getter returns is the stored value itself.
 */
public class JSONObject extends org.json.JSONObject {

    public JSONObject() {
    }

    /** Parses JSON object text; malformed text throws an unchecked exception. */
    public JSONObject(String json) {
        try {
            // Copies each parsed key through put. A nested platform object becomes a new
            // JSONObject, which copies its own keys through put, so nested objects are converted
            // level by level right away.
            copy(new org.json.JSONObject(json));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * Package-private; toYY uses it to wrap a platform object.
     */
    JSONObject(org.json.JSONObject from) {
        copy(from);
    }

    private void copy(org.json.JSONObject from) {
        Iterator<String> it = from.keys();
        while (it.hasNext()) {
            String k = it.next();
            // from.opt is the source's own opt, so values come out as they were stored and put
            // does the converting.
            put(k, from.opt(k));
        }
    }

    /** Turns platform objects/arrays into this package's types. */
    static Object toYY(Object v) {
        // The second test keeps a value already of this package's type as the same instance. opt
        // relies on this to tell by identity whether anything was converted.
        if (v instanceof org.json.JSONObject && !(v instanceof JSONObject)) {
            return new JSONObject((org.json.JSONObject) v);
        }
        if (v instanceof org.json.JSONArray && !(v instanceof JSONArray)) {
            return new JSONArray((org.json.JSONArray) v);
        }
        return v;
    }

    /**
     * Shared by every overridden getter, put and toString(int) so that the platform's checked
     * exception leaves as one unchecked type.
     */
    static RuntimeException unchecked(org.json.JSONException e) {
        return new IllegalStateException(e.getMessage(), e);
    }

    // ---------------- lenient accessors ----------------

    /** The value as text; "" when the key is missing or null. */
    public String stringForKey(String key) {
        // opt gives null for a missing key and NULL for a stored JSON null; both become "". Any
        // other value goes through toString, so 5 gives "5" and a nested object gives its JSON
        // text.
        Object v = opt(key);
        return v == null || v == NULL ? "" : v.toString();
    }

    /** The nested object; an empty object when missing or not an object. */
    public JSONObject jsonForKey(String key) {
        // On a miss the new empty object is not stored, so putting keys into it does not change
        // this object.
        JSONObject o = optJSONObject(key);
        return o == null ? new JSONObject() : o;
    }

    /** The nested array; an empty array when missing or not an array. */
    public JSONArray arrayForKey(String key) {
        JSONArray a = optJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    public int getInt(String key, int defaultValue) {
        return optInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return optBoolean(key, defaultValue);
    }

    /**
     * defaultValue is returned as given and may be null.
     */
    public JSONObject getJSONObject(String key, JSONObject defaultValue) {
        JSONObject o = optJSONObject(key);
        return o == null ? defaultValue : o;
    }

    public JSONArray getJSONArray(String key, JSONArray defaultValue) {
        JSONArray a = optJSONArray(key);
        return a == null ? defaultValue : a;
    }

    public Set<String> keySet() {
        // Filled in the order keys() yields. The set is a separate copy, so removing from it
        // leaves this object unchanged.
        Set<String> keys = new LinkedHashSet<>();
        Iterator<String> it = keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        return keys;
    }

    // ---------------- platform methods, unchecked and typed ----------------

    @Override
    public Object opt(String name) {
        Object v = super.opt(name);
        // w differs from v only when toYY built a new wrapper. Storing it back makes later calls
        // return that same instance, so edits to it show up in this object.
        Object w = toYY(v);
        if (w != v) {
            put(name, w);
        }
        return w;
    }

    @Override
    public Object get(String name) {
        Object v = opt(name);
        // Throws only for a missing key; a stored JSON null comes back as NULL.
        if (v == null) {
            throw new IllegalStateException("No value for " + name);
        }
        return v;
    }

    @Override
    public JSONObject optJSONObject(String name) {
        Object v = opt(name);
        return v instanceof JSONObject ? (JSONObject) v : null;
    }

    @Override
    public JSONArray optJSONArray(String name) {
        Object v = opt(name);
        return v instanceof JSONArray ? (JSONArray) v : null;
    }

    @Override
    public JSONObject getJSONObject(String name) {
        // Converts and stores any platform object under name first, so the value the platform
        // getter returns is this package's type and the cast holds.
        opt(name);
        try {
            return (JSONObject) super.getJSONObject(name);
        } catch (org.json.JSONException e) {
            throw unchecked(e);
        }
    }

    @Override
    public JSONArray getJSONArray(String name) {
        opt(name);
        try {
            return (JSONArray) super.getJSONArray(name);
        } catch (org.json.JSONException e) {
            throw unchecked(e);
        }
    }

    @Override
    public String getString(String name) {
        // A missing key, or a value the platform cannot read as the asked type, comes out as
        // IllegalStateException.
        try {
            return super.getString(name);
        } catch (org.json.JSONException e) {
            throw unchecked(e);
        }
    }

    @Override
    public int getInt(String name) {
        try {
            return super.getInt(name);
        } catch (org.json.JSONException e) {
            throw unchecked(e);
        }
    }

    @Override
    public boolean getBoolean(String name) {
        try {
            return super.getBoolean(name);
        } catch (org.json.JSONException e) {
            throw unchecked(e);
        }
    }

    @Override
    public double getDouble(String name) {
        try {
            return super.getDouble(name);
        } catch (org.json.JSONException e) {
            throw unchecked(e);
        }
    }

    @Override
    public JSONObject put(String name, Object value) {
        try {
            // Converting here keeps stored nested values in this package's types. A value the
            // platform refuses, such as a non-finite double, leaves as IllegalStateException.
            super.put(name, toYY(value));
        } catch (org.json.JSONException e) {
            throw unchecked(e);
        }
        return this;
    }

    @Override
    public JSONObject put(String name, int value) {
        // Boxing sends every typed put through put(String, Object), so the conversion and
        // exception wrapping live in one place.
        return put(name, (Object) value);
    }

    @Override
    public JSONObject put(String name, long value) {
        return put(name, (Object) value);
    }

    @Override
    public JSONObject put(String name, double value) {
        return put(name, (Object) value);
    }

    @Override
    public JSONObject put(String name, boolean value) {
        return put(name, (Object) value);
    }

    @Override
    public JSONObject putOpt(String name, Object value) {
        // A null name or value is skipped silently and this object is returned unchanged.
        if (name != null && value != null) {
            put(name, value);
        }
        return this;
    }

    @Override
    public String toString(int indentSpaces) {
        try {
            return super.toString(indentSpaces);
        } catch (org.json.JSONException e) {
            throw unchecked(e);
        }
    }
}
