/*
 * Wraps the platform org.json array so values that enter or are read pass through JSONObject.toYY,
 * and the platform's checked JSONException leaves as an unchecked exception. Reads convert lazily:
 * opt stores the converted value back into its slot, and the typed getters build on opt, so nested
 * objects come back as this package's types. arrayList gives a java.util.List backed directly by
 * the array.
 */
package com.yy.libs.org.json;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

/**
 * The platform's org.json array without checked exceptions, with append (adds all elements of
 * another array) and arrayList (a live list view of the elements).
 */
public class JSONArray extends org.json.JSONArray {

    public JSONArray() {
    }

    /** Parses JSON array text; malformed text throws an unchecked exception. */
    public JSONArray(String json) {
        try {
            // Copying through put passes each parsed element through toYY; a parse error becomes
            // IllegalArgumentException, with the original as its cause.
            copy(new org.json.JSONArray(json));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** An array of the collection's elements. */
    public JSONArray(Collection<?> items) {
        for (Object item : items) {
            put(item);
        }
    }

    JSONArray(org.json.JSONArray from) {
        copy(from);
    }

    private void copy(org.json.JSONArray from) {
        for (int i = 0; i < from.length(); i++) {
            put(from.opt(i));
        }
    }

    /** Adds every element of the given array to the end of this one; null adds nothing. */
    public JSONArray append(org.json.JSONArray other) {
        if (other != null) {
            for (int i = 0; i < other.length(); i++) {
                put(other.opt(i));
            }
        }
        return this;
    }

    /** A list view backed by this array: changes to either show in the other. */
    public List<Object> arrayList() {
        return new AbstractList<Object>() {
            @Override
            public Object get(int index) {
                // opt returns null past the end rather than throwing, so the List bounds contract
                // is checked here.
                if (index < 0 || index >= length()) {
                    throw new IndexOutOfBoundsException("" + index);
                }
                return opt(index);
            }

            @Override
            public int size() {
                return length();
            }

            @Override
            public Object set(int index, Object element) {
                // get checks the bounds first; without it, put(index) would grow the array instead
                // of rejecting a bad index.
                Object old = get(index);
                put(index, element);
                return old;
            }

            @Override
            public void add(int index, Object element) {
                int n = length();
                if (index < 0 || index > n) {
                    throw new IndexOutOfBoundsException("" + index);
                }
                // Elements shift right by growing the array with element, copying each slot from
                // the end down to index, then writing element at index: [a,b,c] add(1,x) goes
                // [a,b,c,x], [a,b,c,c], [a,b,b,c], [a,x,b,c].
                put(element);
                for (int i = n; i > index; i--) {
                    put(i, opt(i - 1));
                }
                put(index, element);
            }

            @Override
            public Object remove(int index) {
                // The element is read first for the bounds check and the return value; the removal
                // itself is the platform array's remove.
                Object old = get(index);
                JSONArray.this.remove(index);
                return old;
            }
        };
    }

    // ---------------- platform methods, unchecked and typed ----------------

    @Override
    public Object opt(int index) {
        Object v = super.opt(index);
        Object w = JSONObject.toYY(v);
        // Writes the converted value back, so the array holds the object handed out and changes
        // made to it stay in the array.
        if (w != v) {
            put(index, w);
        }
        return w;
    }

    @Override
    public Object get(int index) {
        // Unlike opt, a missing element, including an index past the end, throws.
        Object v = opt(index);
        if (v == null) {
            throw new IllegalStateException("No value at " + index);
        }
        return v;
    }

    @Override
    public JSONObject optJSONObject(int index) {
        Object v = opt(index);
        return v instanceof JSONObject ? (JSONObject) v : null;
    }

    @Override
    public JSONArray optJSONArray(int index) {
        Object v = opt(index);
        return v instanceof JSONArray ? (JSONArray) v : null;
    }

    @Override
    public JSONObject getJSONObject(int index) {
        // Converts the slot in place first, so the value super returns is already this package's
        // type and the cast holds.
        opt(index);
        try {
            return (JSONObject) super.getJSONObject(index);
        } catch (org.json.JSONException e) {
            throw JSONObject.unchecked(e);
        }
    }

    @Override
    public JSONArray getJSONArray(int index) {
        opt(index);
        try {
            return (JSONArray) super.getJSONArray(index);
        } catch (org.json.JSONException e) {
            throw JSONObject.unchecked(e);
        }
    }

    @Override
    public String getString(int index) {
        try {
            return super.getString(index);
        } catch (org.json.JSONException e) {
            throw JSONObject.unchecked(e);
        }
    }

    @Override
    public int getInt(int index) {
        try {
            return super.getInt(index);
        } catch (org.json.JSONException e) {
            throw JSONObject.unchecked(e);
        }
    }

    @Override
    public JSONArray put(Object value) {
        // Each insert through these overloads, including the int and boolean ones below, goes
        // through toYY, so those values are stored converted.
        super.put(JSONObject.toYY(value));
        return this;
    }

    @Override
    public JSONArray put(int index, Object value) {
        try {
            super.put(index, JSONObject.toYY(value));
        } catch (org.json.JSONException e) {
            throw JSONObject.unchecked(e);
        }
        return this;
    }

    @Override
    public JSONArray put(int value) {
        return put((Object) value);
    }

    @Override
    public JSONArray put(boolean value) {
        return put((Object) value);
    }

    @Override
    public String toString(int indentSpaces) {
        try {
            return super.toString(indentSpaces);
        } catch (org.json.JSONException e) {
            throw JSONObject.unchecked(e);
        }
    }
}
