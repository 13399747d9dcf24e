/*
 * Gives the images fragment typed access to its list, plus the usual entry points. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_images. Each bind
 * overload ends in the inherited bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The object returned is the subclass that the registered
 * mapper builds.
 */
package welritec.design.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import welritec.design.app.R;

/**
 * Holds the views of fragment_images that carry an id: the category list. Each field is final and set once, in the
 * constructor.
 */
public abstract class FragmentImagesBinding extends ViewDataBinding {
    public final RecyclerView rcvImages;

    /**
     * rcvImages arrives from slot 1 of the subclass's mapped array.
     */
    protected FragmentImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvImages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvImages = rcvImages;
    }

    @Deprecated
    public static FragmentImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_images, root, attachToRoot, component);
    }

    /**
     * With a container and attachToRoot false, the container provides layout params, but the view
     * is not added to it.
     */
    public static FragmentImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, through the overload below.
     */
    public static FragmentImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentImagesBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the root's layout params from the XML are not applied.
        return (FragmentImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_images, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_images.
     */
    public static FragmentImagesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentImagesBinding bind(View view, Object component) {
        // Goes through DataBindingUtil to the mapper, which returns the fragment_images binding
        // for this view.
        return (FragmentImagesBinding) bind(component, view, R.layout.fragment_images);
    }
}
