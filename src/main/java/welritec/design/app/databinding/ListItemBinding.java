/*
 * Gives list_item a binding with no view fields, only the root inherited from ViewDataBinding.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.list_item. Each bind
 * overload ends in the inherited bind with that id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package welritec.design.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import welritec.design.app.R;

/**
 * The layout list_item has no views with an id, so the binding holds only its root.
 */
public abstract class ListItemBinding extends ViewDataBinding {

    /**
     * No views to store; the subclass passes 0 observed fields.
     */
    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item, root, attachToRoot, component);
    }

    /**
     * With a parent and attachToRoot false, the parent gives layout params, but the row is not
     * added to it.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent means the row's layout attributes from the XML have nothing to apply to.
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item, null, false, component);
    }

    /**
     * Wraps a row view already inflated from list_item.
     */
    public static ListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBinding bind(View view, Object component) {
        // DataBindingUtil asks the mapper for the binding registered under R.layout.list_item.
        return (ListItemBinding) bind(component, view, R.layout.list_item);
    }
}
