/*
 * Filter that rewrites the list it was given to the matches of a search text. performFiltering
 * runs off the main thread and matches a snapshot of the full content; publishResults runs on the
 * main thread, replaces the list's items with the matches and records them in mShown. The next
 * filtering run compares the list with mShown to decide whether the snapshot is still valid.
 */
package base.lib.filter;

import android.widget.Filter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Filters a shown list in place: after filter(text, listener) it holds the items of its last full
 * content that contain the text in one of their public String fields or in their own toString().
 * A list refilled from outside becomes the new full content.
 */
public class SearchFilter<T> extends Filter {

    /**
     * The list the user sees; this filter overwrites its contents.
     */
    private final List<T> mList;
    /**
     * The full content that each search matches against.
     */
    private List<T> mAll = new ArrayList<>();
    /**
     * What the last publish put into mList; null until the first publish.
     */
    private List<T> mShown;

    public SearchFilter(List<T> list) {
        this.mList = list;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<T> all;
        synchronized (this) {
            // Example: mList is [a, b, c] and filtering for "a" leaves mList [a] and mShown [a]. A
            // later search for "b" finds the two equal, so it still searches [a, b, c]. If other
            // code had refilled mList, the two would differ and the new contents would be
            // captured.
            if (mShown == null || !mShown.equals(mList)) {
                mAll = new ArrayList<>(mList);
            }
            all = mAll;
        }
        // The key is trimmed and lower-cased; an empty or null constraint keeps every item.
        String key = constraint == null ? "" : constraint.toString().trim().toLowerCase();
        List<T> result = new ArrayList<>();
        for (T item : all) {
            if (key.isEmpty() || contains(item, key)) {
                result.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = result;
        results.count = result.size();
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        synchronized (this) {
            mList.clear();
            mList.addAll((List<T>) results.values);
            // The copy keeps a record of what was published, to tell it apart from later changes
            // made by other code.
            mShown = new ArrayList<>(mList);
        }
    }

    private static boolean contains(Object item, String key) {
        if (item == null) {
            return false;
        }
        // getFields covers public fields only, inherited ones included; fields of other types are
        // skipped.
        for (Field field : item.getClass().getFields()) {
            if (field.getType() == String.class) {
                try {
                    Object value = field.get(item);
                    if (value != null && value.toString().toLowerCase().contains(key)) {
                        return true;
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        try {
            // Object's own toString gives the class name and hash code, which could match by
            // chance, so it is not searched.
            if (item.getClass().getMethod("toString").getDeclaringClass() == Object.class) {
                return false;
            }
        } catch (NoSuchMethodException ignored) {
        }
        return item.toString().toLowerCase().contains(key);
    }
}
