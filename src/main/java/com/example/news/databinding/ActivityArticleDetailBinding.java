/*
 * Maps the article detail screen's views to fields: a toolbar pulled in from an included layout, a
 * scroll view, and text views for the title, time and body. The static tables tell mapBindings
 * which array slot each view fills, and the constructor casts those slots into fields.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag. No data is bound, so
 * a rebind pass clears the flag and passes the work on to the toolbar binding.
 */
package com.example.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autozi.autozierp.R;

/**
 * Binding for activity_article_detail: a toolbar and the article title, time and text. No variables.
 */
public class ActivityArticleDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. The root is slot 0, the included toolbar is slot 1, and the four
        // views with ids are slots 2 to 5. The include entry states that root slot 0 holds
        // tool_bar_white, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"tool_bar_white"},
                new int[]{1},
                new int[]{R.layout.tool_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }
    // views
    public final com.elleto.autozibusiness.databinding.ToolBarWhiteBinding layoutAppbar;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityArticleDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 6 entries, filled by the two tables. Each cast below depends on those
        // indices, so a table and its cast must change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutAppbar = (com.elleto.autozibusiness.databinding.ToolBarWhiteBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root's layout tag, so a second bind() on the same view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[2];
        this.tvContent = (android.widget.TextView) bindings[5];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Replaces the -1 start value with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated as well, because hasPendingBindings and
        // executeBindings also check and flush it.
        layoutAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when this binding's own flag or the toolbar's pending work is set.
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flag inside the lock means an invalidateAll from another thread sets the
            // bit again for a later pass.
            mDirtyFlags = 0;
        }
        // This pass does only one thing: it flushes the included toolbar binding.
        layoutAppbar.executePendingBindings();
    }

    public static ActivityArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityArticleDetailBinding>inflate(inflater, R.layout.activity_article_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityArticleDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityArticleDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and without attaching, so the root gets no layout
        // params from a parent. bind then performs the tag check.
        return bind(inflater.inflate(R.layout.activity_article_detail, null, false), bindingComponent);
    }

    public static ActivityArticleDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityArticleDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or one from a different layout, throws here before any cast.
        if (!"layout-port/activity_article_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticleDetailBinding(bindingComponent, view);
    }
}
