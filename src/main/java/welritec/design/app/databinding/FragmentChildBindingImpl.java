/*
 * Binds fragment_child, whose only mapped view is its root. mapBindings fills a one-slot array,
 * slot 0 becomes mboundView0, and the parent gets no view fields. A rebind changes nothing on
 * screen; it only moves the dirty bit from 1 to 0.
 */
package welritec.design.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout declares no variables and no observed fields. Binding only clears the dirty flag, and
 * the view references are the whole state.
 */
public class FragmentChildBindingImpl extends FragmentChildBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view has an id, so mapBindings fills only slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    /**
     * The root view, held so the constructor can clear its plain tag.
     */
    private final View mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set and stores none of them.
        return true;
    }

    public FragmentChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, for the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 sets every bit; invalidateAll below leaves only bit 1 set and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings has run.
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
