/*
 * Gives the videos fragment typed access to its list, plus the usual entry points. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_videos. Each bind
 * overload ends in the inherited bind with the same id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The returned object is the subclass the registered mapper
 * builds.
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
 * Holds the views of fragment_videos that carry an id: the video list. Each field is final and set once, in the
 * constructor.
 */
public abstract class FragmentVideosBinding extends ViewDataBinding {
    public final RecyclerView rcvVideos;

    /**
     * rcvVideos comes from slot 1 of the subclass's mapped array.
     */
    protected FragmentVideosBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvVideos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvVideos = rcvVideos;
    }

    @Deprecated
    public static FragmentVideosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentVideosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_videos, root, attachToRoot, component);
    }

    /**
     * The container supplies layout params; with attachToRoot false, the view is not added to it.
     */
    public static FragmentVideosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, through the overload below.
     */
    public static FragmentVideosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideosBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, the root's layout attributes are not applied.
        return (FragmentVideosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_videos, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_videos.
     */
    public static FragmentVideosBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideosBinding bind(View view, Object component) {
        // DataBindingUtil asks the mapper for the binding that matches R.layout.fragment_videos.
        return (FragmentVideosBinding) bind(component, view, R.layout.fragment_videos);
    }
}
