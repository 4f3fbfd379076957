/*
 * Connects the message screen's layout to a MessageViewModel. The constructor maps five views by
 * index: root LinearLayout 0, image 1, contact button 2, indicator 3, pager 4. executeBindings
 * sets the click handlers of the image and the button from the view model's two commands, and sets
 * the image's visibility from the view model's observable leftViewVisiable. mDirtyFlags uses three
 * bits: 1 for a change in that observed field, 2 for a new view model, and 4 for full
 * invalidation. setViewModel and field changes set bits and request a rebind, and executeBindings
 * reads and clears the bits, redoing only the parts they select.
 */
package com.elleto.autozibusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.message.viewmodel.MessageViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton ibContact;
    public final MagicIndicator magicIndicator;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 4.
     */
    private long mDirtyFlags = -1;
    private MessageViewModel mViewModel;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    public final ViewPager viewPager;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The indicator and the pager have ids but no expressions, so they take slots 3 and 4.
        sparseIntArray.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public ActivityMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the one observed local field, leftViewVisiable, at local id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ibContact = (ImageButton) bindings[2];
        // Views that carry expressions had binding tags for mapBindings to find them; those tags
        // are cleared once the views are captured.
        this.ibContact.setTag(null);
        this.magicIndicator = (MagicIndicator) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 4 falls inside both masks used in executeBindings (6 and 7), so a full
            // invalidation redoes the click commands and the visibility.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setViewModel((MessageViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(MessageViewModel ViewModel) {
        // Bit value 2 is also in both masks, so a new model rebinds the commands and re-reads the
        // visibility. notifyPropertyChanged(3) tells this binding's own listeners that variable 3
        // changed.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public MessageViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLeftViewVisi((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A fieldId of 0 sets bit 1, which is inside mask 7 but not mask 6. A change in the field
     * therefore refreshes only the visibility, not the click handlers.
     */
    private boolean onChangeLeftViewVisi(ObservableField<Integer> leftViewVisiable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int leftViewVisiableJavaLangObjectNull = 0;
        ReplyCommand replyCommand = null;
        Integer leftViewVisiableGet = null;
        MessageViewModel messageViewModel = this.mViewModel;
        ReplyCommand contactCommand = null;
        // Example: after only a field change, dirtyFlags is 1. Then 7&1 = 1, so the visibility is
        // re-read, and 6&1 = 0, so the handlers are left alone. After setViewModel, the flags are
        // 2 and both blocks run.
        if ((7 & dirtyFlags) != 0) {
            if ((6 & dirtyFlags) != 0) {
                if (messageViewModel != null) {
                    replyCommand = messageViewModel.leftCommand;
                }
                if (messageViewModel != null) {
                    contactCommand = messageViewModel.contactCommand;
                }
            }
            ObservableField<Integer> leftViewVisiable = null;
            if (messageViewModel != null) {
                leftViewVisiable = messageViewModel.leftViewVisiable;
            }
            // Moves the listener at local id 0 to the current model's field, or drops it when the
            // field is null. Later set calls on that field then reach onFieldChange.
            updateRegistration(0, leftViewVisiable);
            if (leftViewVisiable != null) {
                leftViewVisiableGet = leftViewVisiable.get();
            }
            // a missing view model or value falls back to 0 instead of unboxing null
            leftViewVisiableJavaLangObjectNull = ViewDataBinding.safeUnbox(leftViewVisiableGet);
        }
        if ((6 & dirtyFlags) != 0) {
            // With a null view model both commands stay null, and null is what gets passed to the
            // click adapter.
            ViewBindingAdapter.clickCommand(this.ibContact, contactCommand);
            ViewBindingAdapter.clickCommand(this.mboundView1, replyCommand);
        }
        if ((7 & dirtyFlags) != 0) {
            // The stored integer is used directly as a View visibility constant. A missing value
            // gives 0, which is View.VISIBLE.
            this.mboundView1.setVisibility(leftViewVisiableJavaLangObjectNull);
        }
    }

    public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ActivityMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message, root, attachToRoot, component);
    }

    public static ActivityMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_message, null, false), component);
    }

    public static ActivityMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageBinding bind(View view, DataBindingComponent component) {
        // Only a root tagged with this layout's tag is accepted; anything else throws a
        // RuntimeException.
        if ("layout/activity_message_0".equals(view.getTag())) {
            return new ActivityMessageBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
