/*
 * Builds the navigation actions that leave the main fragment, each as a NavDirections object that
 * pairs a fixed action id from R.id with a Bundle of arguments. Static methods at the top create
 * one action each. Only the parameter-fragment action carries data, a BaseParameter and a
 * transition index, which callers can set or change through chained setters before handing the
 * object to navigation. Equality and hashing compare values, so two directions with the same id
 * and arguments are equal.
 */
package com.raltelor.mcremote.ui.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.raltelor.mcremote.NavGraphDirections;
import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.parameters.models.BaseParameter;

import java.io.Serializable;

public class MainFragmentDirections extends NavGraphDirections {
  public static ActionMainFragmentToParameterTreeFragment actionMainFragmentToParameterTreeFragment(
      ) {
    return new ActionMainFragmentToParameterTreeFragment();
  }

  public static ActionMainFragmentToParameterFragment actionMainFragmentToParameterFragment(
      int transitionIndex) {
    // The parameter starts as null; call setParameter on the returned object to attach one.
    return new ActionMainFragmentToParameterFragment(transitionIndex);
  }

  public static ActionMainFragmentToRecentParametersFragment actionMainFragmentToRecentParametersFragment(
      ) {
    return new ActionMainFragmentToRecentParametersFragment();
  }

  public static class ActionMainFragmentToParameterTreeFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_parameterTreeFragment;
    }

    @Override
    public Bundle getArguments() {
      // Always empty because this action takes no arguments.
      Bundle __result = new Bundle();
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Requires an exact class match, so an instance of a subclass never equals this one.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionMainFragmentToParameterTreeFragment that = (ActionMainFragmentToParameterTreeFragment)object;
      // The action id is constant for this class, so any two instances of it compare equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToParameterTreeFragment(actionId=" + getActionId() + "){}";
    }
  }

  public static class ActionMainFragmentToParameterFragment implements NavDirections {
    /**
     * Optional argument that stays null unless setParameter is called; a null value is still
     * written into the Bundle.
     */
    private BaseParameter parameter = null;

    private int transitionIndex;

    public ActionMainFragmentToParameterFragment(
        int transitionIndex) {
      this.transitionIndex = transitionIndex;
    }

    public ActionMainFragmentToParameterFragment setParameter(BaseParameter parameter) {
      this.parameter = parameter;
      return this;
    }

    public ActionMainFragmentToParameterFragment setTransitionIndex(
        int transitionIndex) {
      this.transitionIndex = transitionIndex;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_parameterFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A null parameter takes the Parcelable branch whatever the type, storing null under
      // "parameter" instead of reaching the exception. A non-null value is stored as Parcelable if
      // BaseParameter implements it, otherwise as Serializable, and otherwise the call fails at
      // runtime with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(BaseParameter.class) || parameter == null) {
        __result.putParcelable("parameter", Parcelable.class.cast(parameter));
      } else if (Serializable.class.isAssignableFrom(BaseParameter.class)) {
        __result.putSerializable("parameter", Serializable.class.cast(parameter));
      } else {
        throw new UnsupportedOperationException(BaseParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The key "transition_index" differs from the field name, so any code reading this Bundle
      // must use this exact string.
      __result.putInt("transition_index", this.transitionIndex);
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
      ActionMainFragmentToParameterFragment that = (ActionMainFragmentToParameterFragment)object;
      // Null-safe comparison: two null parameters match, and otherwise BaseParameter.equals
      // decides.
      if (parameter != null ? !parameter.equals(that.parameter) : that.parameter != null) {
        return false;
      }
      if (transitionIndex != that.transitionIndex) {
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
      // Example: parameter null, transitionIndex 2 and action id A give 31, then 31*31+2 = 963,
      // then 31*963+A = 29853+A; int overflow simply wraps.
      result = 31 * result + (parameter != null ? parameter.hashCode() : 0);
      result = 31 * result + transitionIndex;
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToParameterFragment(actionId=" + getActionId() + "){parameter=" + parameter + ", transitionIndex=" + transitionIndex + "}";
    }
  }

  public static class ActionMainFragmentToRecentParametersFragment implements NavDirections {
    @Override
    public int getActionId() {
      // Same pattern as the parameter-tree action: it has no arguments, and hashCode reduces to 31
      // plus this id.
      return R.id.action_mainFragment_to_recentParametersFragment;
    }

    @Override
    public Bundle getArguments() {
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
      ActionMainFragmentToRecentParametersFragment that = (ActionMainFragmentToRecentParametersFragment)object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToRecentParametersFragment(actionId=" + getActionId() + "){}";
    }
  }
}
