/*
 * Builds the navigation actions that lead away from the parameter screen. Each of the three static
 * methods returns a new action object with nothing set. Each action implements NavDirections by
 * pairing an R.id action id with a Bundle of arguments. The two edit actions carry an optional
 * parameter, set with a chainable setParameter, under the "parameter" key. That is the key
 * EditNumberParameterFragmentArgs and EditListParameterFragmentArgs read in fromBundle. The
 * recent-parameters action carries no arguments.
 */
package com.raltelor.mcremote.ui.parameters.parameter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.raltelor.mcremote.NavGraphDirections;
import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.parameters.models.BaseParameter;
import com.raltelor.mcremote.ui.parameters.models.ListParameter;

import java.io.Serializable;

public class ParameterFragmentDirections extends NavGraphDirections {
  @NonNull
  public static ActionParameterFragmentToEditNumberParameterFragment actionParameterFragmentToEditNumberParameterFragment(
      ) {
    // The parameter starts null; unless setParameter is called before navigating, the number
    // editor reads null back from its arguments.
    return new ActionParameterFragmentToEditNumberParameterFragment();
  }

  @NonNull
  public static ActionParameterFragmentToEditListParameterFragment actionParameterFragmentToEditListParameterFragment(
      ) {
    // Starts with a null ListParameter; set one before navigating, or the list editor receives
    // null.
    return new ActionParameterFragmentToEditListParameterFragment();
  }

  @NonNull
  public static ActionParameterFragmentToRecentParametersFragment actionParameterFragmentToRecentParametersFragment(
      ) {
    return new ActionParameterFragmentToRecentParametersFragment();
  }

  public static class ActionParameterFragmentToEditNumberParameterFragment implements NavDirections {
    /**
     * Null until setParameter is called; it is written into the arguments even when still null.
     */
    private BaseParameter parameter = null;

    @SuppressWarnings("unchecked")
    public ActionParameterFragmentToEditNumberParameterFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionParameterFragmentToEditNumberParameterFragment setParameter(
        @Nullable BaseParameter parameter) {
      // Returns this so calls chain, as in
      // actionParameterFragmentToEditNumberParameterFragment().setParameter(p).
      this.parameter = parameter;
      return this;
    }

    @Override
    public int getActionId() {
      // The id tells navigation which action from the graph to follow; the arguments below travel
      // with it.
      return R.id.action_parameterFragment_to_editNumberParameterFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A null parameter also goes through putParcelable, so the target still finds the key and
      // reads null.
      if (Parcelable.class.isAssignableFrom(BaseParameter.class) || parameter == null) {
        __result.putParcelable("parameter", (Parcelable) Parcelable.class.cast(parameter));
      } else {
        if (Serializable.class.isAssignableFrom(BaseParameter.class)) {
          __result.putSerializable("parameter", (Serializable) Serializable.class.cast(parameter));
        } else {
          throw new UnsupportedOperationException(BaseParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionParameterFragmentToEditNumberParameterFragment that = (ActionParameterFragmentToEditNumberParameterFragment) object;
      if (parameter != null ? !parameter.equals(that.parameter) : that.parameter != null) {
          return false;
      }
      // Each class returns one fixed id, so once the classes match, equality comes down to the
      // parameter.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (parameter != null ? parameter.hashCode() : 0);
      // Example: a null parameter gives 31 * (31 * 1 + 0) + actionId = 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParameterFragmentToEditNumberParameterFragment(actionId=" + getActionId() + "){"
          + "parameter=" + parameter
          + "}";
    }
  }

  public static class ActionParameterFragmentToEditListParameterFragment implements NavDirections {
    /**
     * Typed as ListParameter rather than BaseParameter, so this action accepts only list
     * parameters.
     */
    private ListParameter parameter = null;

    @SuppressWarnings("unchecked")
    public ActionParameterFragmentToEditListParameterFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionParameterFragmentToEditListParameterFragment setParameter(
        @Nullable ListParameter parameter) {
      this.parameter = parameter;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_parameterFragment_to_editListParameterFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Same rule as the number action: a null value is stored under "parameter" rather than left
      // out.
      if (Parcelable.class.isAssignableFrom(ListParameter.class) || parameter == null) {
        __result.putParcelable("parameter", (Parcelable) Parcelable.class.cast(parameter));
      } else {
        if (Serializable.class.isAssignableFrom(ListParameter.class)) {
          __result.putSerializable("parameter", (Serializable) Serializable.class.cast(parameter));
        } else {
          throw new UnsupportedOperationException(ListParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionParameterFragmentToEditListParameterFragment that = (ActionParameterFragmentToEditListParameterFragment) object;
      // Null-safe: two null parameters count as equal.
      if (parameter != null ? !parameter.equals(that.parameter) : that.parameter != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (parameter != null ? parameter.hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParameterFragmentToEditListParameterFragment(actionId=" + getActionId() + "){"
          + "parameter=" + parameter
          + "}";
    }
  }

  public static class ActionParameterFragmentToRecentParametersFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    public ActionParameterFragmentToRecentParametersFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.action_parameterFragment_to_recentParametersFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // The recent-parameters screen takes no arguments, so the bundle stays empty.
      Bundle __result = new Bundle();
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionParameterFragmentToRecentParametersFragment that = (ActionParameterFragmentToRecentParametersFragment) object;
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With no parameter to mix in, the hash is 31 * 1 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParameterFragmentToRecentParametersFragment(actionId=" + getActionId() + "){"
          + "}";
    }
  }
}
