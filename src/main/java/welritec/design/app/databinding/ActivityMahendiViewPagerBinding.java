/*
 * Holds typed references to the views of the image pager screen: a toolbar, a ViewPager, three
 * ImageButtons for rotate, save and share, a RelativeLayout and three LinearLayouts. Static
 * inflate methods create the views from R.layout.activity_mahendi_view_pager, and bind wraps a
 * view already inflated from it. The overloads that take no component supply DataBindingUtil's
 * default component and hand off to the fuller inflate or bind forms. Subclasses do the view
 * lookup and the dirty-flag handling.
 */
package welritec.design.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import welritec.design.app.R;

public abstract class ActivityMahendiViewPagerBinding extends ViewDataBinding {
    public final LinearLayout bannerContainer3;
    public final ImageButton btnRotate;
    public final ImageButton btnSave;
    public final ImageButton btnShare;
    public final LinearLayout linearFacebook;
    public final RelativeLayout rel;
    public final LinearLayout rl;
    public final Toolbar toolbar;
    public final ViewPager vpMahendi;

    /**
     * Nine views arrive already cast by the subclass; they are stored once in final fields, so
     * listeners set on them later act on these same instances.
     */
    protected ActivityMahendiViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerContainer3, ImageButton btnRotate, ImageButton btnSave, ImageButton btnShare, LinearLayout linearFacebook, RelativeLayout rel, LinearLayout rl, Toolbar toolbar, ViewPager vpMahendi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer3 = bannerContainer3;
        this.btnRotate = btnRotate;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.linearFacebook = linearFacebook;
        this.rel = rel;
        this.rl = rl;
        this.toolbar = toolbar;
        this.vpMahendi = vpMahendi;
    }

    @Deprecated
    public static ActivityMahendiViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Passes the parent and attach flag through, so attachToRoot true adds the new views to
        // root and false only uses root for layout parameters.
        return (ActivityMahendiViewPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mahendi_view_pager, root, attachToRoot, component);
    }

    public static ActivityMahendiViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMahendiViewPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMahendiViewPagerBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with false for attaching leaves the root unattached; inflate(inflater)
        // reaches this form.
        return (ActivityMahendiViewPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mahendi_view_pager, null, false, component);
    }

    public static ActivityMahendiViewPagerBinding bind(View view) {
        // Wraps an inflated view with the default component; the view must come from
        // activity_mahendi_view_pager, because the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMahendiViewPagerBinding bind(View view, Object component) {
        return (ActivityMahendiViewPagerBinding) bind(component, view, R.layout.activity_mahendi_view_pager);
    }
}
