/*
 * Binds the image pager layout by locating nine views through an id-to-slot table and keeping one
 * dirty-flag word. The public constructor asks mapBindings for a ten-slot array, and the private
 * constructor casts each slot to its widget type, passes them in superclass argument order, tags
 * the root and invalidates. invalidateAll, hasPendingBindings and executeBindings all read or
 * write mDirtyFlags under a lock on this; executeBindings changes no view.
 */
package welritec.design.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import welritec.design.app.R;

public class ActivityMahendiViewPagerBindingImpl extends ActivityMahendiViewPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot map: rel 1, toolbar 2, btn_share 3, btn_save 4, vp_mahendi 5, rl 6, banner_container3
     * 7, linearFacebook 8, btn_rotate 9.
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
        sViewsWithIds.put(R.id.rel, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
        sViewsWithIds.put(R.id.vp_mahendi, 5);
        sViewsWithIds.put(R.id.rl, 6);
        sViewsWithIds.put(R.id.banner_container3, 7);
        sViewsWithIds.put(R.id.linearFacebook, 8);
        sViewsWithIds.put(R.id.btn_rotate, 9);
    }

    public ActivityMahendiViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 for the root plus nine for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMahendiViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced by slot: bannerContainer3 7, btnRotate 9, btnSave 4, btnShare 3, linearFacebook
        // 8, rel 1, rl 6, toolbar 2, vpMahendi 5; a wrong slot here would throw ClassCastException
        // or bind the wrong view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (ImageButton) bindings[9], (ImageButton) bindings[4], (ImageButton) bindings[3], (LinearLayout) bindings[8], (RelativeLayout) bindings[1], (LinearLayout) bindings[6], (Toolbar) bindings[2], (ViewPager) bindings[5]);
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
        // Runs outside the lock so that executeBindings can take it.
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
        // Clearing the flag is all that happens, so later calls to hasPendingBindings return false
        // until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
