/*
 * Maps Android layout resource ids and root-view tags to the binding classes for sixteen layouts,
 * and maps binding-variable ids back to their names. A static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP from resource id to a private code, and getDataBinder switches on that
 * code, checks the root view's tag, and constructs the matching binding. Two holder classes keep
 * the reverse tables: layout tags to resource ids for getLayoutId, and BR ids to names for
 * convertBrIdToString. The three tables and the switch list the same layouts and must be edited
 * together when a layout is added or renamed.
 */
package com.raltelor.mcremote;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltelor.mcremote.databinding.BaseParameterImpl;
import com.raltelor.mcremote.databinding.CardViewCategoryBindingImpl;
import com.raltelor.mcremote.databinding.FragmentAddParameterBindingImpl;
import com.raltelor.mcremote.databinding.FragmentEditListParameterBindingImpl;
import com.raltelor.mcremote.databinding.FragmentEditNumberParameterBindingImpl;
import com.raltelor.mcremote.databinding.FragmentMainBindingImpl;
import com.raltelor.mcremote.databinding.FragmentParameterBindingImpl;
import com.raltelor.mcremote.databinding.FragmentParameterTreeBindingImpl;
import com.raltelor.mcremote.databinding.FragmentSaveToFileBindingImpl;
import com.raltelor.mcremote.databinding.GroupTitleBindingImpl;
import com.raltelor.mcremote.databinding.ListItemBreadcrumsBindingImpl;
import com.raltelor.mcremote.databinding.ListItemCategoryBindingImpl;
import com.raltelor.mcremote.databinding.ListItemParameterNameBindingImpl;
import com.raltelor.mcremote.databinding.ListItemParameterValueBindingImpl;
import com.raltelor.mcremote.databinding.ListItemParameterWithCategoryBindingImpl;
import com.raltelor.mcremote.databinding.MainActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0
   * must keep meaning "not a layout of this module".
   */
  private static final int LAYOUT_CARDVIEWCATEGORY = 1;

  private static final int LAYOUT_FRAGMENTADDPARAMETER = 2;

  private static final int LAYOUT_FRAGMENTEDITLISTPARAMETER = 3;

  private static final int LAYOUT_FRAGMENTEDITNUMBERPARAMETER = 4;

  private static final int LAYOUT_FRAGMENTMAIN = 5;

  private static final int LAYOUT_FRAGMENTPARAMETER = 6;

  private static final int LAYOUT_FRAGMENTPARAMETERTREE = 7;

  private static final int LAYOUT_FRAGMENTSAVETOFILE = 8;

  private static final int LAYOUT_GROUPTITLE = 9;

  private static final int LAYOUT_LISTITEMBREADCRUMS = 10;

  private static final int LAYOUT_LISTITEMCATEGORY = 11;

  private static final int LAYOUT_LISTITEMPARAMETER = 12;

  private static final int LAYOUT_LISTITEMPARAMETERNAME = 13;

  private static final int LAYOUT_LISTITEMPARAMETERVALUE = 14;

  private static final int LAYOUT_LISTITEMPARAMETERWITHCATEGORY = 15;

  private static final int LAYOUT_MAINACTIVITY = 16;

  /**
   * Sized for the sixteen entries put below, keyed by R.layout id and valued by the private codes
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each resource id is paired with its own code; a layout left out here makes getDataBinder
    // return null for it even though its case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.card_view_category, LAYOUT_CARDVIEWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.fragment_add_parameter, LAYOUT_FRAGMENTADDPARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.fragment_edit_list_parameter, LAYOUT_FRAGMENTEDITLISTPARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.fragment_edit_number_parameter, LAYOUT_FRAGMENTEDITNUMBERPARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.fragment_parameter, LAYOUT_FRAGMENTPARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.fragment_parameter_tree, LAYOUT_FRAGMENTPARAMETERTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.fragment_save_to_file, LAYOUT_FRAGMENTSAVETOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.group_title, LAYOUT_GROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.list_item_breadcrums, LAYOUT_LISTITEMBREADCRUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.list_item_category, LAYOUT_LISTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.list_item_parameter, LAYOUT_LISTITEMPARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.list_item_parameter_name, LAYOUT_LISTITEMPARAMETERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.list_item_parameter_value, LAYOUT_LISTITEMPARAMETERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.list_item_parameter_with_category, LAYOUT_LISTITEMPARAMETERWITHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raltelor.mcremote.R.layout.main_activity, LAYOUT_MAINACTIVITY);
  }

  /**
   * Builds the binding for a single-root layout. For example, an id of R.layout.fragment_main
   * looks up code 5, and a root tagged "layout/fragment_main_0" yields a FragmentMainBindingImpl;
   * the same id with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 means the id is not in the table, so the method skips the tag check and returns
    // null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; an untagged root of a known layout is treated as
      // an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name with a "layout/" prefix and "_0"
      // suffix, compared with equals so a tag of any other type also fails.
      switch(localizedLayoutId) {
        case  LAYOUT_CARDVIEWCATEGORY: {
          if ("layout/card_view_category_0".equals(tag)) {
            return new CardViewCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_view_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPARAMETER: {
          if ("layout/fragment_add_parameter_0".equals(tag)) {
            return new FragmentAddParameterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_parameter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITLISTPARAMETER: {
          if ("layout/fragment_edit_list_parameter_0".equals(tag)) {
            return new FragmentEditListParameterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_list_parameter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITNUMBERPARAMETER: {
          if ("layout/fragment_edit_number_parameter_0".equals(tag)) {
            return new FragmentEditNumberParameterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_number_parameter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARAMETER: {
          if ("layout/fragment_parameter_0".equals(tag)) {
            return new FragmentParameterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parameter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARAMETERTREE: {
          if ("layout/fragment_parameter_tree_0".equals(tag)) {
            return new FragmentParameterTreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parameter_tree is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVETOFILE: {
          if ("layout/fragment_save_to_file_0".equals(tag)) {
            return new FragmentSaveToFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_to_file is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPTITLE: {
          if ("layout/group_title_0".equals(tag)) {
            return new GroupTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBREADCRUMS: {
          if ("layout/list_item_breadcrums_0".equals(tag)) {
            return new ListItemBreadcrumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_breadcrums is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCATEGORY: {
          if ("layout/list_item_category_0".equals(tag)) {
            return new ListItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPARAMETER: {
          if ("layout/list_item_parameter_0".equals(tag)) {
            // This layout's tag builds BaseParameterImpl rather than a class named after the
            // layout.
            return new BaseParameterImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_parameter is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPARAMETERNAME: {
          if ("layout/list_item_parameter_name_0".equals(tag)) {
            return new ListItemParameterNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_parameter_name is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPARAMETERVALUE: {
          if ("layout/list_item_parameter_value_0".equals(tag)) {
            return new ListItemParameterValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_parameter_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPARAMETERWITHCATEGORY: {
          if ("layout/list_item_parameter_with_category_0".equals(tag)) {
            return new ListItemParameterWithCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_parameter_with_category is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in INTERNAL_LAYOUT_ID_LOOKUP, because each of the sixteen codes
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts given as several root views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unknown id skips the tag read and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view carries a tag still falls
      // through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into its layout resource id, the reverse of the tag checks in
   * getDataBinder; for example "layout/group_title_0" gives R.layout.group_title.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a lookup, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, which the next line turns into 0, since
    // unboxing a null Integer would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, e.g. 3 gives "viewmodel"; ids outside 0 to 4 give null
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list holding the androidx base adapters mapper; a new list and a
   * new mapper are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name table is built on the first access from convertBrIdToString rather
   * than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys must match the constants in BR, where _all is 0 and visibility is 4; changing a BR id
      // without changing it here gives a wrong or null name.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "title");
      sKeys.put(3, "viewmodel");
      sKeys.put(4, "visibility");
    }
  }

  /**
   * Holder for the table getLayoutId reads, built on first use in the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key must equal the tag string accepted by getDataBinder for the same layout, or
      // getLayoutId and getDataBinder disagree on which tags are valid.
      sKeys.put("layout/card_view_category_0", com.raltelor.mcremote.R.layout.card_view_category);
      sKeys.put("layout/fragment_add_parameter_0", com.raltelor.mcremote.R.layout.fragment_add_parameter);
      sKeys.put("layout/fragment_edit_list_parameter_0", com.raltelor.mcremote.R.layout.fragment_edit_list_parameter);
      sKeys.put("layout/fragment_edit_number_parameter_0", com.raltelor.mcremote.R.layout.fragment_edit_number_parameter);
      sKeys.put("layout/fragment_main_0", com.raltelor.mcremote.R.layout.fragment_main);
      sKeys.put("layout/fragment_parameter_0", com.raltelor.mcremote.R.layout.fragment_parameter);
      sKeys.put("layout/fragment_parameter_tree_0", com.raltelor.mcremote.R.layout.fragment_parameter_tree);
      sKeys.put("layout/fragment_save_to_file_0", com.raltelor.mcremote.R.layout.fragment_save_to_file);
      sKeys.put("layout/group_title_0", com.raltelor.mcremote.R.layout.group_title);
      sKeys.put("layout/list_item_breadcrums_0", com.raltelor.mcremote.R.layout.list_item_breadcrums);
      sKeys.put("layout/list_item_category_0", com.raltelor.mcremote.R.layout.list_item_category);
      sKeys.put("layout/list_item_parameter_0", com.raltelor.mcremote.R.layout.list_item_parameter);
      sKeys.put("layout/list_item_parameter_name_0", com.raltelor.mcremote.R.layout.list_item_parameter_name);
      sKeys.put("layout/list_item_parameter_value_0", com.raltelor.mcremote.R.layout.list_item_parameter_value);
      sKeys.put("layout/list_item_parameter_with_category_0", com.raltelor.mcremote.R.layout.list_item_parameter_with_category);
      sKeys.put("layout/main_activity_0", com.raltelor.mcremote.R.layout.main_activity);
    }
  }
}
