/*
 * Binds the favorite-list layout by finding its five id-bearing views and tracking whether a
 * rebind is pending. The public constructor maps the view tree into a six-slot array using
 * sViewsWithIds, and the private one casts each slot into the matching superclass field, then
 * marks everything dirty. invalidateAll, hasPendingBindings and executeBindings share the single
 * mDirtyFlags word under a lock on this; executeBindings only clears it and updates no view.
 */
package welritec.design.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import welritec.design.app.R;

public class ActivityFavoriteListBindingImpl extends ActivityFavoriteListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
     * slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lmp, 2);
        sViewsWithIds.put(R.id.banner_container_fav, 3);
        sViewsWithIds.put(R.id.rvList, 4);
        sViewsWithIds.put(R.id.linearFacebook, 5);
    }

    public ActivityFavoriteListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 6 is the root plus five mapped ids; for example R.id.rvList maps to slot 4,
        // which the private constructor casts to RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityFavoriteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[2], (RecyclerView) bindings[4], (Toolbar) bindings[1]);
        // Starts with every bit set; invalidateAll then narrows it to 1, so pending work is
        // reported from construction on.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, so executeBindings can take the same lock when it
        // runs.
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
            this.mDirtyFlags = 0L;
        }
    }
}
