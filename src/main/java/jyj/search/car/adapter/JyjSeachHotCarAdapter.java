/*
 * Fills a grid with one cell per element of a JSON array. Each cell shows the element's "name" and
 * loads its "imagePath" into an image view through YYImageDownloader. getCount reports the array
 * length, and getView fetches the element through getItem. It also attaches the element to the
 * cell as its tag, so click code can read the clicked object back from the view.
 */
package jyj.search.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYImageDownloader;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

public class JyjSeachHotCarAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final JSONArray list;


    public JyjSeachHotCarAdapter(Context context, JSONArray list, GridView mGridView) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {

				return  list.length();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the array length yields null instead of reaching into the array.
        return list.length() > position ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The cell layout is inflated only when no recycled view is supplied. Text and image are
        // rewritten on every call, so a reused cell never keeps a previous row's content.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.search_fragment_gridview_cell_item2, null);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_search_logo);
        TextView mTextViewCounts = (TextView) convertView.findViewById(R.id.textview_search_name);
        {
          JSONObject jsonObject = (JSONObject) getItem(position);
          // The tag carries the row's JSON object, so listeners can recover the data from the
          // clicked view alone.
          convertView.setTag(jsonObject);
          mTextViewCounts.setText(jsonObject.stringForKey("name"));
          YYImageDownloader.downloadImage(jsonObject.stringForKey("imagePath"), imageView);
        }

        return convertView;
    }


}
