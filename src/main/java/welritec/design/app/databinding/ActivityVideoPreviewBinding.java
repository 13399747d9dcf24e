/*
 * Gives the video preview screen typed access to its views, with six ways to get the binding. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_video_preview.
 * Each bind overload ends in the inherited bind with the same layout id. The overloads that take
 * no component only fill in DataBindingUtil.getDefaultComponent(). The concrete object returned is
 * the subclass that the registered mapper builds for this layout.
 */
package welritec.design.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import welritec.design.app.R;

/**
 * Holds the views of activity_video_preview that carry an id: the toolbar, the player with its buffering spinner, the save button and the banner container. Each field is final and set once, in the
 * constructor.
 */
public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
    public final LinearLayout bannerContainer3;
    public final ImageButton btnSave;
    public final PlayerView playerView;
    public final ProgressBar progressBarExoplayer;
    public final Toolbar toolbar;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks;
     * ActivityVideoPreviewBindingImpl passes 0.
     */
    protected ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerContainer3, ImageButton btnSave, PlayerView playerView, ProgressBar progressBarExoplayer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer3 = bannerContainer3;
        this.btnSave = btnSave;
        this.playerView = playerView;
        this.progressBarExoplayer = progressBarExoplayer;
        this.toolbar = toolbar;
    }

    /**
     * When attachToRoot is false, root only supplies layout params, and the returned view is not
     * added to it.
     */
    @Deprecated
    public static ActivityVideoPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityVideoPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_preview, root, attachToRoot, component);
    }

    public static ActivityVideoPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, by way of the overload below.
     */
    public static ActivityVideoPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPreviewBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, the root's layout attributes from the XML have nothing to apply to.
        return (ActivityVideoPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_preview, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_video_preview, using the default
     * component.
     */
    public static ActivityVideoPreviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPreviewBinding bind(View view, Object component) {
        // The inherited static bind goes through DataBindingUtil to the mapper, which builds the
        // binding for this layout id.
        return (ActivityVideoPreviewBinding) bind(component, view, R.layout.activity_video_preview);
    }
}
