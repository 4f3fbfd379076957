package com.yy.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autozi.autozierp.R;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.List;
import java.util.Locale;

/**
 * 扩展方法: small helpers for objects, list cells, JSON and text.
 */
public class YYAdditions {

    public static boolean isNull(Object object) {
        return object == null;
    }

    /** Whether a service of the given class name is running in this app. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * List cells. A cell view carries its kind as tag, so a recycled view of another kind is
     * rebuilt. A cell's own layout sits inside a container (id yy_cell_cantainter_bg) with a
     * divider line below it; the style methods set the container's background and the line.
     */
    public static class cell {

        public static boolean needCreateView(View view, Object tag) {
            return view == null || tag == null || !tag.equals(view.getTag());
        }

        public static boolean needCreateCellPlain(View view, Object tag) {
            return needCreateView(view, tag);
        }

        public static boolean needCreateCellSection(View view, Object tag) {
            return needCreateView(view, tag);
        }

        /** The layout itself, tagged. */
        public static View viewIdentifier(Context context, int layout, View view, Object tag) {
            View v = LayoutInflater.from(context).inflate(layout, null);
            v.setTag(tag);
            return v;
        }

        /** The layout in a full-width cell container, tagged. */
        public static View plainCellIdentifier(Context context, int layout, View view, Object tag) {
            return container(context, layout, tag, 0);
        }

        /** The layout in a cell container with side margins, as a row of a grouped section. */
        public static View sectionCellIdentifier(Context context, int layout, View view, Object tag) {
            return container(context, layout, tag, context.getResources().getDimensionPixelSize(R.dimen.yy_cell_section_margin));
        }

        private static View container(Context context, int layout, Object tag, int margin) {
            View cell = LayoutInflater.from(context).inflate(R.layout.yy_cell, null);
            ViewGroup bg = (ViewGroup) cell.findViewById(R.id.yy_cell_cantainter_bg);
            LayoutInflater.from(context).inflate(layout, bg, true);
            cell.setPadding(margin, 0, margin, 0);
            cell.setTag(tag);
            return cell;
        }

        /** Pressable background; the line shows when showLine. */
        public static void plainCellStyleFormat(View cell, boolean showLine) {
            style(cell, R.drawable.yy_cell_selector, showLine);
        }

        /** White background; the line shows when showLine. */
        public static void plainCellStyleFormatWhite(View cell, boolean showLine) {
            style(cell, R.color.yy_cell_bg, showLine);
        }

        /**
         * A row at position of count rows in a section: the line shows under every row but the
         * last; clickable rows get the pressable background.
         */
        public static void psectionCellStyleFormat(View cell, int position, int count, boolean clickable) {
            style(cell, clickable ? R.drawable.yy_cell_selector : R.color.yy_cell_bg, position < count - 1);
        }

        private static void style(View cell, int background, boolean showLine) {
            View bg = cell.findViewById(R.id.yy_cell_cantainter_bg);
            if (bg != null) {
                bg.setBackgroundResource(background);
            }
            View line = cell.findViewById(R.id.yy_cell_line);
            if (line != null) {
                line.setVisibility(showLine ? View.VISIBLE : View.GONE);
            }
        }
    }

    public static class jsonObject {

        /**
         * Groups the objects of the array by the value of the given key: {value: [objects...]}.
         * The grouped objects are the array's own instances.
         */
        public static JSONObject pinyinSortFrom(JSONArray array, String key) {
            JSONObject groups = new JSONObject();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String group = item.stringForKey(key);
                JSONArray list = groups.optJSONArray(group);
                if (list == null) {
                    list = new JSONArray();
                    groups.put(group, list);
                }
                list.put(item);
            }
            return groups;
        }
    }

    public static class string {

        /** A number as money text with two decimals, e.g. "115" gives "115.00". */
        public static String moneyFormat(String number) {
            try {
                return String.format(Locale.CHINA, "%.2f", Double.parseDouble(number));
            } catch (NumberFormatException e) {
                return number;
            }
        }
    }
}
