/*
 * Fragment with two lists that switchState swaps between: an expandable list of brands grouped
 * under sorted letter headings, and a one-section history list with a clear-history footer.
 * updateAllDatas and updateHistoryDatas replace the letters, brands and history fields, which both
 * adapters read directly, then refresh the adapters. switchState, updateViewEmpty and
 * updateAllDatas use the views without checks, so onCreateView must have run first. Taps go to the
 * ModelCallBack set by setCallBack, and each forward is skipped while no callback is set.
 */
package common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.autozi.autozierp.R;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The car brand picker's lists: all brands grouped by initial letter, or the car models the user
 * viewed before (with "清空历史记录" under them), plus an empty text. The host fills the lists and
 * hears the taps through its ModelCallBack. Each brand row's tag is its JSON object.
 */
public class CommonModelFragment extends Fragment {

    public interface ModelCallBack {
        /** A brand was tapped; the row's tag is the brand (id, name, carBrandList). */
        void onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id);

        /**
         * Called with the history ListView as v when the footer is tapped. The fragment does not
         * clear history itself, so the host must call updateHistoryDatas afterwards.
         */
        void clearAllHistory(View v);

        /** A history row was tapped; dataSource.getCellItem(section, row) is its JSON object. */
        void onItemClickCell(int section, int row, YYSectionAdapterDataSource dataSource);

        /**
         * Gets whatever dataSource the section adapter passes, whereas onItemClickCell always gets
         * historySource.
         */
        void onItemLongClickCell(int section, int row, YYSectionAdapterDataSource dataSource);

        /** A brand of a brand grid was tapped (this picker shows no grid, so it doesn't call it). */
        void onGrideItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Key of each letter group's brand array inside the JSON given to updateAllDatas.
     */
    private static final String KEY_BRANDS = "carLogoList";
    private static final String KEY_NAME = "name";

    private ModelCallBack callBack;
    /**
     * letters and brands are parallel: brands.get(i) holds the brands under letters.get(i), and
     * updateAllDatas rebuilds both together.
     */
    private final List<String> letters = new ArrayList<>();
    private final List<List<JSONObject>> brands = new ArrayList<>();
    /**
     * Never null, because updateHistoryDatas swaps a null argument for an empty array.
     */
    private JSONArray history = new JSONArray();

    private ExpandableListView listAll;
    private ListView listHistory;
    private TextView textEmpty;
    private BrandAdapter brandAdapter;
    private YYSectionAdapter historyAdapter;
    /**
     * Last value given to switchState. Until then it is 0, which is not R.id.radio_order_all, so
     * the update methods treat it as the history view.
     */
    private int state;

    public void setCallBack(ModelCallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_model_fragment, container, false);
        listAll = (ExpandableListView) view.findViewById(R.id.common_model_all);
        listHistory = (ListView) view.findViewById(R.id.common_model_history);
        textEmpty = (TextView) view.findViewById(R.id.common_model_empty);

        brandAdapter = new BrandAdapter();
        listAll.setAdapter(brandAdapter);
        // Returning true consumes group taps, so letter groups never collapse; updateAllDatas
        // expands them all.
        listAll.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        // Returns true even with no callback, so the list does no default handling of a brand tap.
        listAll.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            if (callBack != null) {
                callBack.onChildClick(parent, v, groupPosition, childPosition, id);
            }
            return true;
        });

        // The adapter is registered as both click listeners, so taps reach it, and it was given
        // historyDelegate.
        historyAdapter = new YYSectionAdapter(getActivity(), historySource, historyDelegate);
        listHistory.setAdapter(historyAdapter);
        listHistory.setOnItemClickListener(historyAdapter);
        listHistory.setOnItemLongClickListener(historyAdapter);
        return view;
    }

    /** Shows the brand list for R.id.radio_order_all, the history for any other state. */
    public void switchState(int state) {
        // Hides the empty text on every switch; a caller that wants it shown calls updateViewEmpty
        // afterwards.
        this.state = state;
        boolean all = state == R.id.radio_order_all;
        listAll.setVisibility(all ? View.VISIBLE : View.GONE);
        listHistory.setVisibility(all ? View.GONE : View.VISIBLE);
        textEmpty.setVisibility(View.GONE);
    }

    /** Shows or hides (View.VISIBLE / GONE) the empty text with the given words. */
    public void updateViewEmpty(int visibility, String text) {
        textEmpty.setText(text);
        textEmpty.setVisibility(visibility);
    }

    /** The brands grouped by letter: {letter: [{letter, carLogoList: [brand...]}...]}. */
    public void updateAllDatas(JSONObject sortJson) {
        // Rebuilt from scratch on each call. Example:
        // {"B":[{carLogoList:[b1]}],"A":[{carLogoList:[a1]},{carLogoList:[a2]}]} gives letters [A,
        // B] and brands [[a1, a2], [b1]], because letters are sorted in String order.
        letters.clear();
        brands.clear();
        letters.addAll(sortJson.keySet());
        Collections.sort(letters);
        for (String letter : letters) {
            List<JSONObject> list = new ArrayList<>();
            JSONArray groups = sortJson.arrayForKey(letter);
            for (int i = 0; i < groups.length(); i++) {
                // The carLogoList arrays of a letter's groups are joined in order into one list. A
                // group without that array adds nothing, so a letter can show a heading with no
                // rows.
                JSONArray items = groups.getJSONObject(i).arrayForKey(KEY_BRANDS);
                for (int j = 0; j < items.length(); j++) {
                    list.add(items.getJSONObject(j));
                }
            }
            brands.add(list);
        }
        // Hides the empty text only while the brand list is current; only updateViewEmpty shows
        // it.
        if (state == R.id.radio_order_all) {
            textEmpty.setVisibility(View.GONE);
        }
        // Adapters are refreshed before expanding, so expandGroup runs against the new group
        // count.
        notifyFragmentDatas();
        for (int i = 0; i < letters.size(); i++) {
            listAll.expandGroup(i);
        }
    }

    /** The car models viewed before (objects with "name"). */
    public void updateHistoryDatas(JSONArray array) {
        history = array == null ? new JSONArray() : array;
        // Hides the empty text only when history is non-empty and the history view is current. An
        // empty array leaves its visibility unchanged.
        if (history.length() > 0 && state != R.id.radio_order_all) {
            textEmpty.setVisibility(View.GONE);
        }
        notifyFragmentDatas();
    }

    public void notifyFragmentDatas() {
        // Skipped before onCreateView. Both adapters are set there together, so checking one
        // covers both.
        if (brandAdapter != null) {
            brandAdapter.notifyDataSetChanged();
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates a new row on every call; convertView is never reused.
     */
    private TextView row(ViewGroup parent, int layout) {
        return (TextView) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    private class BrandAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return letters.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return brands.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return letters.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return brands.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are only positions within a group, hence hasStableIds returns false.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TextView view = row(parent, android.R.layout.simple_expandable_list_item_1);
            view.setText(letters.get(groupPosition));
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            JSONObject brand = brands.get(groupPosition).get(childPosition);
            TextView view = row(parent, android.R.layout.simple_list_item_1);
            view.setText(brand.stringForKey(KEY_NAME));
            // The tag carries the brand object, so ModelCallBack.onChildClick can read it from v.
            view.setTag(brand);
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    private final YYSectionAdapterDataSource historySource = new YYSectionAdapterDataSource() {
        @Override
        public int getSectionCount() {
            return 1;
        }

        @Override
        public int getCellCount(int section) {
            return history.length();
        }

        @Override
        public Object getCellItem(int section, int row) {
            return history.getJSONObject(row);
        }

        @Override
        public View getCellView(int section, int row, View convertView, ViewGroup parent) {
            TextView view = row(parent, android.R.layout.simple_list_item_1);
            view.setText(history.getJSONObject(row).stringForKey(KEY_NAME));
            return view;
        }

        @Override
        public boolean hasSectionFooterView(int section) {
            // The footer exists only while history has items, so the clear row goes away with the
            // last item.
            return history.length() > 0;
        }

        @Override
        public View getSectionFooterView(int section, View convertView, ViewGroup parent) {
            TextView view = row(parent, android.R.layout.simple_list_item_1);
            view.setText("清空历史记录");
            view.setGravity(android.view.Gravity.CENTER);
            return view;
        }
    };

    private final YYSectionAdapterDelegate historyDelegate = new YYSectionAdapterDelegate() {
        @Override
        public void onItemClickCell(int section, int row) {
            if (callBack != null) {
                // Passes historySource so the host can read the tapped item with
                // getCellItem(section, row).
                callBack.onItemClickCell(section, row, historySource);
            }
        }

        @Override
        public void onItemLongClickCell(int section, int row, YYSectionAdapterDataSource dataSource) {
            if (callBack != null) {
                callBack.onItemLongClickCell(section, row, dataSource);
            }
        }

        @Override
        public void onItemClickSectionFooter(int section) {
            if (callBack != null) {
                // Passes the history ListView as the view argument.
                callBack.clearAllHistory(listHistory);
            }
        }
    };
}
