/*
 * Links five app layouts to their generated binding classes and lists five library mappers for
 * layouts defined in other modules. getDataBinder turns a layout resource id into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected "layout/<name>_0" string before building the binding. getLayoutId goes the other way,
 * from tag to resource id, and convertBrIdToString turns a binding variable id into its name.
 */
package com.dallatix.xiaoqiuluantan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatix.xiaoqiuluantan.databinding.ActivitySplashBindingImpl;
import com.dallatix.xiaoqiuluantan.databinding.ItemHomekeBindingImpl;
import com.dallatix.xiaoqiuluantan.databinding.ItemKeBindingImpl;
import com.dallatix.xiaoqiuluantan.databinding.ItemPuaBindingImpl;
import com.dallatix.xiaoqiuluantan.databinding.ItemWenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  private static final int LAYOUT_ITEMHOMEKE = 2;

  private static final int LAYOUT_ITEMKE = 3;

  private static final int LAYOUT_ITEMPUA = 4;

  private static final int LAYOUT_ITEMWEN = 5;

  /**
   * Resource ids are large arbitrary ints, so they are mapped to 1–5 here. SparseIntArray.get
   * returns 0 for an absent key, which is why the constants start at 1 and 0 means "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homeke, LAYOUT_ITEMHOMEKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ke, LAYOUT_ITEMKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pua, LAYOUT_ITEMPUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wen, LAYOUT_ITEMWEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of these five, so the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every one of these layouts expects a tag on its root view, so a missing tag is an error,
      // not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPLASH: {
          // Only the "_0" tag is accepted. For example, a view inflated for item_ke but carrying
          // any other tag throws IllegalArgumentException instead of returning null.
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEKE: {
          if("layout/item_homeke_0".equals(tag)) {
            return new ItemHomekeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homeke is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKE: {
          if("layout/item_ke_0".equals(tag)) {
            return new ItemKeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ke is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUA: {
          if("layout/item_pua_0".equals(tag)) {
            return new ItemPuaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pua is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEN: {
          if("layout/item_wen_0".equals(tag)) {
            return new ItemWenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before the lookup runs.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any of the five layouts this still demands a tag on the
      // first view but then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "not found" value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Keys must match the tag strings checked in getDataBinder, or a tag resolves to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each entry is another module's generated mapper, covering layouts and variable ids this
    // class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ll.l_lib.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    result.add(new com.xiuz.guitartoollibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose table is filled by the JVM when the class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is "_all" and id 1 is "beat"; these are the only two variable names this mapper can
      // return.
      sKeys.put(0, "_all");
      sKeys.put(1, "beat");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The map is sized for the five layouts of INTERNAL_LAYOUT_ID_LOOKUP and holds the reverse
     * direction, from tag to resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/item_homeke_0", R.layout.item_homeke);
      sKeys.put("layout/item_ke_0", R.layout.item_ke);
      sKeys.put("layout/item_pua_0", R.layout.item_pua);
      sKeys.put("layout/item_wen_0", R.layout.item_wen);
    }
  }
}
