/*
 * Lets the user draw a closed loop over a car drawing and reports which tagged areas of the
 * drawing the loop encloses. init fixes the view's size and fits the drawing into it, keeping the
 * aspect ratio and centring it in mImageRect. The tag grid splits that rect into equal columns,
 * and each column into equal rows. Touch events build both a drawn path and a list of points; when
 * the finger lifts, a large enough loop is tested against each cell centre by ray casting.
 * changeRes, clearCanvas and every new touch-down throw the old loop away.
 */
package base.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import base.lib.R;
import base.lib.widget.circlecar.bean.TagInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows a car drawing and lets the user circle a part of it. The drawing is covered by a tag grid
 * (datas.get(column).get(row)); when the finger lifts, the listener gets the tags of the cells
 * inside the circle joined by ",", or null when the circle holds none.
 */
public class PaintView extends View {

    /**
     * Called once for each finished loop that passes the size check, with the joined tags or null.
     */
    public interface DrawFinishListener {
        void finish(String tags);
    }

    /**
     * Stroke-only paint for the loop, 3 dp wide, with its colour set from a resource in the
     * constructor.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * The same positions as mPath, kept as raw x and y pairs for the bounding box and the ray
     * casting.
     */
    private final List<float[]> mPoints = new ArrayList<>();
    /** Where the drawing and its grid lie, in view coordinates. */
    protected final Rect mImageRect = new Rect();
    /** A circle smaller than this (px) counts as a tap and is ignored. */
    protected int mMinWidth;
    /**
     * Height counterpart of mMinWidth. Both start at 0, so until they are set, only the point
     * count drops a tap.
     */
    protected int mMinHeight;
    private Drawable mDrawable;
    /**
     * The outer list holds the columns and each inner list holds that column's rows; it is never
     * null after changeRes.
     */
    private List<List<TagInfo>> mDatas = new ArrayList<>();
    /**
     * The area size given to init; it is used both for measuring and for fitting the drawing.
     */
    private int mAreaWidth;
    private int mAreaHeight;
    /**
     * Until init runs, the view measures like a plain View.
     */
    private boolean isInit;
    private DrawFinishListener mListener;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setColor(ContextCompat.getColor(context, R.color.baselib_paint_line));
    }

    /**
     * Sizes the view to width x height and shows drawableRes fitted into it with its grid.
     */
    public void init(int width, int height, int drawableRes, List<List<TagInfo>> datas) {
        mAreaWidth = width;
        mAreaHeight = height;
        isInit = true;
        changeRes(drawableRes, datas);
        requestLayout();
    }

    public boolean isInit() {
        return isInit;
    }

    public void setDrawStateListener(DrawFinishListener listener) {
        mListener = listener;
    }

    /**
     * Shows another drawing with its grid and clears the circle.
     */
    public void changeRes(int drawableRes, List<List<TagInfo>> datas) {
        // A resource id of 0 means no drawing, and the grid then spans the whole area.
        mDrawable = drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes);
        mDatas = datas == null ? new ArrayList<>() : datas;
        int w = mAreaWidth;
        int h = mAreaHeight;
        if (mDrawable != null && mDrawable.getIntrinsicWidth() > 0 && mDrawable.getIntrinsicHeight() > 0) {
            // The smaller scale fits the drawing inside the area. Example: an area of 600 x 400
            // and a drawing of 300 x 100 give min(2, 4) = 2, so the drawing becomes 600 x 200.
            float scale = Math.min(w / (float) mDrawable.getIntrinsicWidth(), h / (float) mDrawable.getIntrinsicHeight());
            w = (int) (mDrawable.getIntrinsicWidth() * scale);
            h = (int) (mDrawable.getIntrinsicHeight() * scale);
        }
        // Centres the fitted rect; in that example left is 0 and top is (400 - 200) / 2 = 100.
        int left = (mAreaWidth - w) / 2;
        int top = (mAreaHeight - h) / 2;
        mImageRect.set(left, top, left + w, top + h);
        // The old loop belongs to the old grid, so it is cleared.
        clearCanvas();
    }

    public void clearCanvas() {
        mPath.reset();
        mPoints.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isInit) {
            // resolveSize lets the parent's measure spec cap or override the size that init asked
            // for.
            setMeasuredDimension(resolveSize(mAreaWidth, widthMeasureSpec), resolveSize(mAreaHeight, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawable != null) {
            // Bounds are set on each draw because changeRes can move mImageRect.
            mDrawable.setBounds(mImageRect);
            mDrawable.draw(canvas);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts a fresh loop.
                mPath.reset();
                mPoints.clear();
                mPath.moveTo(x, y);
                mPoints.add(new float[]{x, y});
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(x, y);
                mPoints.add(new float[]{x, y});
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                mPoints.add(new float[]{x, y});
                // Closing joins the last point to the first, so the drawn shape matches the
                // polygon that inside() tests.
                mPath.close();
                onCircleDone();
                break;
            // Other actions, such as cancel, are not consumed and leave the loop as it is.
            default:
                return false;
        }
        invalidate();
        // Consuming ACTION_DOWN is what keeps MOVE and UP events coming to this view for the
        // gesture.
        return true;
    }

    private void onCircleDone() {
        // The max values start at -Float.MAX_VALUE because Float.MIN_VALUE is the smallest
        // positive float, not the most negative one.
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (float[] p : mPoints) {
            minX = Math.min(minX, p[0]);
            maxX = Math.max(maxX, p[0]);
            minY = Math.min(minY, p[1]);
            maxY = Math.max(maxY, p[1]);
        }
        // Fewer than three points cannot enclose an area.
        if (mPoints.size() < 3 || maxX - minX < mMinWidth || maxY - minY < mMinHeight) {
            return;
        }
        if (mListener != null) {
            // The centre of the bounding box is passed for the fallback of a loop drawn within a
            // single cell.
            mListener.finish(tagsInCircle((minX + maxX) / 2, (minY + maxY) / 2));
        }
    }

    /**
     * The tags of the cells whose centre lies inside the circle; for a circle within one cell,
     * that cell's tags.
     */
    private String tagsInCircle(float centerX, float centerY) {
        // With no grid or a zero-size image rect, there is nothing to match.
        if (mDatas.isEmpty() || mImageRect.isEmpty()) {
            return null;
        }
        int columns = mDatas.size();
        // Example: an image rect 300 px wide with 3 columns gives cells 100 px wide.
        float cellW = mImageRect.width() / (float) columns;
        // Keeps tags in the order they are first found and drops duplicates shared between cells.
        Set<String> tags = new LinkedHashSet<>();
        for (int c = 0; c < columns; c++) {
            List<TagInfo> column = mDatas.get(c);
            // Columns may have different row counts; max(1, …) avoids dividing by zero for an
            // empty column, whose loop then does not run.
            float cellH = mImageRect.height() / (float) Math.max(1, column.size());
            for (int r = 0; r < column.size(); r++) {
                // A cell counts when its centre point lies inside the loop.
                if (inside(mImageRect.left + (c + 0.5f) * cellW, mImageRect.top + (r + 0.5f) * cellH)) {
                    addTags(tags, column.get(r));
                }
            }
        }
        // Only when no cell centre was enclosed: the cell under the loop's centre is used, if that
        // centre lies on the image.
        if (tags.isEmpty() && mImageRect.contains((int) centerX, (int) centerY)) {
            // Example: left 0, cellW 100 and centerX 250 give column 2; the index is capped at the
            // last column.
            List<TagInfo> column = mDatas.get(Math.min(columns - 1, (int) ((centerX - mImageRect.left) / cellW)));
            if (!column.isEmpty()) {
                int r = (int) ((centerY - mImageRect.top) / (mImageRect.height() / (float) column.size()));
                // The row index is likewise capped at the column's last row.
                addTags(tags, column.get(Math.min(column.size() - 1, r)));
            }
        }
        return tags.isEmpty() ? null : TextUtils.join(",", tags);
    }

    private static void addTags(Set<String> tags, TagInfo info) {
        for (String tag : info.getTags()) {
            // Empty tags are left out of the result.
            if (!TextUtils.isEmpty(tag)) {
                tags.add(tag);
            }
        }
    }

    /** Ray casting over the drawn points. */
    private boolean inside(float x, float y) {
        boolean in = false;
        // j trails i and starts at the last point, so every edge is checked, including the one
        // that closes the loop.
        for (int i = 0, j = mPoints.size() - 1; i < mPoints.size(); j = i++) {
            float[] a = mPoints.get(i);
            float[] b = mPoints.get(j);
            // The first test passes only when the edge crosses the horizontal line through y,
            // which also keeps the division from being by zero. The second test checks that the
            // crossing lies to the right of x. An odd number of crossings means the point is
            // inside.
            if ((a[1] > y) != (b[1] > y) && x < (b[0] - a[0]) * (y - a[1]) / (b[1] - a[1]) + a[0]) {
                in = !in;
            }
        }
        return in;
    }
}
