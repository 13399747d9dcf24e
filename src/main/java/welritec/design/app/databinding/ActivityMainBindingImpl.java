/*
 * Binds activity_main. mapBindings fills a six-slot array: the root drawer goes in slot 0 and the
 * five views with ids go in slots 1 to 5. All six are passed on to the parent's fields, and the
 * binding is then marked dirty. The only state is one dirty bit, which is read and written only
 * under the lock on this.
 */
package welritec.design.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import welritec.design.app.R;

/**
 * The layout declares no variables and no observed fields. Binding only clears the dirty flag, and
 * the view references are the whole state.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array. For example, R.id.tab_layout goes to slot 3,
     * which the private constructor casts to TabLayout. Changing a put without changing its cast
     * makes that cast throw ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 set means a rebind is pending; zero means the binding is clean.
     */
    private long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled but stores nothing.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearFacebook, 1);
        sViewsWithIds.put(R.id.nav, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: one for the root plus one for each of the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DrawerLayout) bindings[0], (LinearLayout) bindings[1], (NavigationView) bindings[2], (TabLayout) bindings[3], (Toolbar) bindings[4], (ViewPager) bindings[5]);
        // Sets every bit; invalidateAll below then narrows the flag to bit 1 and asks for the
        // first rebind.
        this.mDirtyFlags = -1L;
        this.drawer.setTag(null);
        // Attaches this binding to the root view, after the line above has cleared the root's
        // plain tag.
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so running the bindings only clears the
            // flag, and hasPendingBindings then returns false.
            this.mDirtyFlags = 0L;
        }
    }
}
