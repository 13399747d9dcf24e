/*
 * Binds fragment_videos. mapBindings fills two slots: the root LinearLayout in slot 0 and the
 * RecyclerView in slot 1. The list goes to the parent's field and the root stays here. The only
 * state is a single dirty bit, read and written only while holding the lock on this.
 */
package welritec.design.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import welritec.design.app.R;

/**
 * The layout declares no variables and no observed fields. Binding only clears the dirty flag, and
 * the view references are the whole state.
 */
public class FragmentVideosBindingImpl extends FragmentVideosBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends R.id.rcvVideos to slot 1, which the constructor casts to RecyclerView, so the table
     * and the cast must agree.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * The root, kept here because the parent has no field for it.
     */
    private final LinearLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable as handled but stores nothing.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcvVideos, 1);
    }

    public FragmentVideosBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in slot 0 and the list in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        // All bits set; invalidateAll then leaves only bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks for executeBindings to run once the bit is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings turns false.
            this.mDirtyFlags = 0L;
        }
    }
}
