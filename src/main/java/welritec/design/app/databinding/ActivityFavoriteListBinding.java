/*
 * Holds typed references to the views of the favorite-list screen: a toolbar, a RecyclerView and
 * three LinearLayout containers, one of them for a banner. Callers get an instance from a static
 * inflate method, which inflates R.layout.activity_favorite_list, or from bind, which wraps a view
 * already inflated from that layout. Each overload without a component argument fills in
 * DataBindingUtil's default component and hands off to a fuller form. Subclasses do the actual
 * view lookup and the rebind bookkeeping.
 */
package welritec.design.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import welritec.design.app.R;

public abstract class ActivityFavoriteListBinding extends ViewDataBinding {
    public final LinearLayout bannerContainerFav;
    public final LinearLayout linearFacebook;
    public final LinearLayout lmp;
    public final RecyclerView rvList;
    public final Toolbar toolbar;

    /**
     * Subclasses pass each view already cast to its widget type; the fields are final, so they
     * stay fixed for the life of the binding.
     */
    protected ActivityFavoriteListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerContainerFav, LinearLayout linearFacebook, LinearLayout lmp, RecyclerView rvList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainerFav = bannerContainerFav;
        this.linearFacebook = linearFacebook;
        this.lmp = lmp;
        this.rvList = rvList;
        this.toolbar = toolbar;
    }

    @Deprecated
    public static ActivityFavoriteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityFavoriteListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_favorite_list, root, attachToRoot, component);
    }

    public static ActivityFavoriteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFavoriteListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFavoriteListBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attaching, so the returned root belongs to no
        // ViewGroup; inflate(inflater) ends up here.
        return (ActivityFavoriteListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_favorite_list, null, false, component);
    }

    public static ActivityFavoriteListBinding bind(View view) {
        // Wraps an existing view rather than inflating one; the view must come from
        // activity_favorite_list, because the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFavoriteListBinding bind(View view, Object component) {
        return (ActivityFavoriteListBinding) bind(component, view, R.layout.activity_favorite_list);
    }
}
