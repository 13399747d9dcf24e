/*
 * Binds activity_video_preview. mapBindings fills six slots: the root LinearLayout in slot 0, and
 * the five views with ids in slots 1 to 5. The root is kept in this class and the other five go to
 * the parent. The only state is a single dirty bit, guarded by the lock on this.
 */
package welritec.design.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import welritec.design.app.R;

/**
 * The layout declares no variables and no observed fields. Binding only clears the dirty flag, and
 * the view references are the whole state.
 */
public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. For example, R.id.btn_save lands in slot 2, which the
     * constructor casts to ImageButton, so a put and its cast must change together.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * The root is kept here because the parent has no field for it.
     */
    private final LinearLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without keeping the value.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_container3, 1);
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.playerView, 3);
        sViewsWithIds.put(R.id.progressBar_exoplayer, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    public ActivityVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root takes slot 0, before the five mapped ids, which makes six slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageButton) bindings[2], (PlayerView) bindings[3], (ProgressBar) bindings[4], (Toolbar) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit in use; requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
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
            // With nothing to set on the views, this only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }
}
