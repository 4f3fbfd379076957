package base.lib.widget.circlecar;

import android.content.Context;
import android.util.AttributeSet;

import base.lib.widget.PaintView;
import base.lib.widget.circlecar.bean.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The circling layer over the rotating car's picture. It draws no picture itself: the picture's
 * place comes from setImageInfo, its grid from the origin rows (see TagDataUtils.getOrigin1).
 */
public class PaintView1 extends PaintView {

    public PaintView1(Context context) {
        super(context);
    }

    public PaintView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param origin    grid rows, cells separated by ";" and a cell's tags by ","
     * @param minWidth  a circle narrower than this (px) is ignored as a tap
     * @param minHeight a circle lower than this (px) is ignored as a tap
     */
    public void init(int width, int height, List<String> origin, int minWidth, int minHeight) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        init(width, height, 0, toGrid(origin));
    }

    /**
     * Where the picture lies in this view.
     */
    public void setImageInfo(int left, int top, int width, int height) {
        mImageRect.set(left, top, left + width, top + height);
        invalidate();
    }

    public void recycler() {
        clearCanvas();
        setDrawStateListener(null);
    }

    private static List<List<TagInfo>> toGrid(List<String> rows) {
        List<List<TagInfo>> datas = new ArrayList<>();
        if (rows == null) {
            return datas;
        }
        for (String row : rows) {
            String[] cells = row.split(";", -1);
            for (int c = 0; c < cells.length; c++) {
                if (datas.size() <= c) {
                    datas.add(new ArrayList<>());
                }
                TagInfo info = new TagInfo();
                for (String tag : cells[c].split(",")) {
                    info.getTags().add(tag);
                }
                datas.get(c).add(info);
            }
        }
        return datas;
    }
}
