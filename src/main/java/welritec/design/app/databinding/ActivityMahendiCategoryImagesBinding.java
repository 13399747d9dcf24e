/*
 * Holds typed references to the views of the category-images screen: a toolbar, a RecyclerView and
 * three LinearLayouts, one of them a banner container. Static inflate methods create the views
 * from R.layout.activity_mahendi_category_images, while bind wraps a view that already exists. The
 * overloads that take no component add DataBindingUtil's default component and pass on to the
 * four-argument inflate, the two-argument inflate or the two-argument bind. Subclasses do the
 * actual view lookup and the dirty-flag handling.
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

public abstract class ActivityMahendiCategoryImagesBinding extends ViewDataBinding {
    public final LinearLayout bannerContainer3;
    public final LinearLayout linearFacebook;
    public final RecyclerView rcvCategoryImages;
    public final LinearLayout rl;
    public final Toolbar toolbar;

    /**
     * Receives the views already cast by the subclass; since the fields are final, later code can
     * read them without null checks once construction finishes.
     */
    protected ActivityMahendiCategoryImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerContainer3, LinearLayout linearFacebook, RecyclerView rcvCategoryImages, LinearLayout rl, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer3 = bannerContainer3;
        this.linearFacebook = linearFacebook;
        this.rcvCategoryImages = rcvCategoryImages;
        this.rl = rl;
        this.toolbar = toolbar;
    }

    @Deprecated
    public static ActivityMahendiCategoryImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate overload ends in this one or in the two-argument form, and both name the
        // same layout id.
        return (ActivityMahendiCategoryImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mahendi_category_images, root, attachToRoot, component);
    }

    public static ActivityMahendiCategoryImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMahendiCategoryImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMahendiCategoryImagesBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with false for attaching leaves the root unattached, so the caller must
        // add it to a container or use it as the content view.
        return (ActivityMahendiCategoryImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mahendi_category_images, null, false, component);
    }

    public static ActivityMahendiCategoryImagesBinding bind(View view) {
        // Wraps an inflated view; the view must come from activity_mahendi_category_images,
        // because the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMahendiCategoryImagesBinding bind(View view, Object component) {
        return (ActivityMahendiCategoryImagesBinding) bind(component, view, R.layout.activity_mahendi_category_images);
    }
}
