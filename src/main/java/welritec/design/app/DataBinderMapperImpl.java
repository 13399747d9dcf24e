/*
 * Maps layout resource ids and "layout/<name>_0" view tags to generated binding classes for nine
 * layouts. getDataBinder turns a resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against the expected string, and builds the
 * matching BindingImpl. getLayoutId does the reverse, from tag to resource id, and
 * convertBrIdToString names the ids declared in BR. The static tables are filled when their class
 * loads, so the lookups depend on no call order.
 */
package welritec.design.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import welritec.design.app.databinding.ActivityFavoriteListBindingImpl;
import welritec.design.app.databinding.ActivityMahendiCategoryImagesBindingImpl;
import welritec.design.app.databinding.ActivityMahendiViewPagerBindingImpl;
import welritec.design.app.databinding.ActivityMainBindingImpl;
import welritec.design.app.databinding.ActivityVideoPreviewBindingImpl;
import welritec.design.app.databinding.FragmentChildBindingImpl;
import welritec.design.app.databinding.FragmentImagesBindingImpl;
import welritec.design.app.databinding.FragmentVideosBindingImpl;
import welritec.design.app.databinding.ListItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because a lookup miss returns 0, and 0 must mean that a layout is
   * not handled here.
   */
  private static final int LAYOUT_ACTIVITYFAVORITELIST = 1;

  private static final int LAYOUT_ACTIVITYMAHENDICATEGORYIMAGES = 2;

  private static final int LAYOUT_ACTIVITYMAHENDIVIEWPAGER = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 5;

  private static final int LAYOUT_FRAGMENTCHILD = 6;

  private static final int LAYOUT_FRAGMENTIMAGES = 7;

  private static final int LAYOUT_FRAGMENTVIDEOS = 8;

  private static final int LAYOUT_LISTITEM = 9;

  /**
   * Keys are R.layout resource ids and values are the local constants 1 to 9. Adding a layout
   * means adding a constant, an entry here, a switch case and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_list, LAYOUT_ACTIVITYFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mahendi_category_images, LAYOUT_ACTIVITYMAHENDICATEGORYIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mahendi_view_pager, LAYOUT_ACTIVITYMAHENDIVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child, LAYOUT_FRAGMENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_images, LAYOUT_FRAGMENTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item, LAYOUT_LISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table reads as 0, which skips the switch and falls through to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required even for a known layout. A missing tag throws RuntimeException, and a
      // tag that does not match the expected "_0" string throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFAVORITELIST: {
          if("layout/activity_favorite_list_0".equals(tag)) {
            return new ActivityFavoriteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAHENDICATEGORYIMAGES: {
          if("layout/activity_mahendi_category_images_0".equals(tag)) {
            return new ActivityMahendiCategoryImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mahendi_category_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAHENDIVIEWPAGER: {
          if("layout/activity_mahendi_view_pager_0".equals(tag)) {
            return new ActivityMahendiViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mahendi_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
          if("layout/activity_video_preview_0".equals(tag)) {
            return new ActivityVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILD: {
          if("layout/fragment_child_0".equals(tag)) {
            return new FragmentChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGES: {
          if("layout/fragment_images_0".equals(tag)) {
            return new FragmentImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_images is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOS: {
          if("layout/fragment_videos_0".equals(tag)) {
            return new FragmentVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEM: {
          if("layout/list_item_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only for layout ids not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and the method still returns null
    // whenever the tag is present.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 early, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup turns a tag such as "layout/list_item_0" into R.layout.list_item. Any other
    // string misses and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The result is null for any id outside 0 to 3, since SparseArray.get returns null for absent
    // keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call builds a new one-element list holding a new base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This nested holder is initialised only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    /**
     * The entries mirror the BR constants, so a changed BR value needs the same change here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * This table is the inverse of the tag strings checked in getDataBinder, and each tag maps to
     * exactly one layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_favorite_list_0", R.layout.activity_favorite_list);
      sKeys.put("layout/activity_mahendi_category_images_0", R.layout.activity_mahendi_category_images);
      sKeys.put("layout/activity_mahendi_view_pager_0", R.layout.activity_mahendi_view_pager);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
      sKeys.put("layout/fragment_child_0", R.layout.fragment_child);
      sKeys.put("layout/fragment_images_0", R.layout.fragment_images);
      sKeys.put("layout/fragment_videos_0", R.layout.fragment_videos);
      sKeys.put("layout/list_item_0", R.layout.list_item);
    }
  }
}
