/*
 * Gives the child fragment a binding with no view fields, only the root inherited from
 * ViewDataBinding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_child. Each bind overload ends in the inherited bind with that same id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package welritec.design.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import welritec.design.app.R;

/**
 * The layout fragment_child has no views with an id, so the binding holds only its root.
 */
public abstract class FragmentChildBinding extends ViewDataBinding {

    /**
     * No view fields to set; _localFieldCount is 0 in the subclass.
     */
    protected FragmentChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static FragmentChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_child, root, attachToRoot, component);
    }

    /**
     * With a container and attachToRoot false, the container gives layout params, but the view is
     * not added to it.
     */
    public static FragmentChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChildBinding inflate(LayoutInflater inflater, Object component) {
        // No parent, so the root's layout attributes are not applied.
        return (FragmentChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_child, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_child.
     */
    public static FragmentChildBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChildBinding bind(View view, Object component) {
        // Routed through DataBindingUtil to the mapper, which builds the binding for
        // R.layout.fragment_child.
        return (FragmentChildBinding) bind(component, view, R.layout.fragment_child);
    }
}
