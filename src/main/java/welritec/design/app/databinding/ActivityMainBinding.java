/*
 * Holds typed references to the views of the main screen: a DrawerLayout, a NavigationView, a
 * TabLayout with its ViewPager, a toolbar and a LinearLayout. Static inflate methods create the
 * views from R.layout.activity_main, and bind wraps a view already inflated from that layout. The
 * overloads that take no component supply DataBindingUtil's default component and pass on to the
 * fuller forms. Subclasses find the views and hand them to the protected constructor.
 */
package welritec.design.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import welritec.design.app.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final DrawerLayout drawer;
    public final LinearLayout linearFacebook;
    public final NavigationView nav;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    /**
     * The fields are final and set once from the arguments, so the drawer, nav and tab views stay
     * the same instances for this binding's whole life.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawer, LinearLayout linearFacebook, NavigationView nav, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawer = drawer;
        this.linearFacebook = linearFacebook;
        this.nav = nav;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Gives the parent and attach flag to inflateInternal unchanged, along with the
        // activity_main layout id.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands off to the two-argument form, which inflates with no parent and without attaching.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave the inflated root unattached, ready to be used as an
        // activity's content view.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(View view) {
        // Wraps an existing view; the view must come from activity_main, because the result is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(View view, Object component) {
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
