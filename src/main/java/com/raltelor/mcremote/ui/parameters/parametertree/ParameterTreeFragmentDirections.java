/*
 * Describes the move from the parameter tree screen to the parameter screen as a value object. The
 * static factory fixes the transition index, and optional chained setters attach a parameter or
 * change the index. Through getActionId and getArguments the object hands the navigation framework
 * a destination action and a Bundle whose keys are "parameter" and "transition_index". Equality
 * and hashing cover both values plus the action id, so two directions built from the same values
 * compare equal.
 */
package com.raltelor.mcremote.ui.parameters.parametertree;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.raltelor.mcremote.NavGraphDirections;
import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.parameters.models.BaseParameter;

import java.io.Serializable;

public class ParameterTreeFragmentDirections extends NavGraphDirections {
  @NonNull
  public static ActionParameterTreeFragmentToParameterFragment actionParameterTreeFragmentToParameterFragment(
      int transition_index) {
    return new ActionParameterTreeFragmentToParameterFragment(transition_index);
  }

  public static class ActionParameterTreeFragmentToParameterFragment implements NavDirections {
    @Nullable
    private BaseParameter parameter = null;

    private int transitionIndex;

    public ActionParameterTreeFragmentToParameterFragment(int transitionIndex) {
      this.transitionIndex = transitionIndex;
    }

    @NonNull
    public ActionParameterTreeFragmentToParameterFragment setParameter(
        @Nullable BaseParameter parameter) {
      // Stores the reference on this object and returns the same object, so calls can be chained
      // after the factory method.
      this.parameter = parameter;
      return this;
    }

    @NonNull
    public ActionParameterTreeFragmentToParameterFragment setTransitionIndex(int transitionIndex) {
      this.transitionIndex = transitionIndex;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_parameterTreeFragment_to_parameterFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The interface checks test the BaseParameter class itself, not the stored object, so every
      // non-null parameter takes the same branch. A null parameter always goes to putParcelable,
      // which stores null under the key.
      if (Parcelable.class.isAssignableFrom(BaseParameter.class) || parameter == null) {
        __outBundle.putParcelable("parameter", (Parcelable) Parcelable.class.cast(parameter));
      } else if (Serializable.class.isAssignableFrom(BaseParameter.class)) {
        __outBundle.putSerializable("parameter", (Serializable) Serializable.class.cast(parameter));
      } else {
        throw new UnsupportedOperationException(BaseParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __outBundle.putInt("transition_index", transitionIndex);
      return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionParameterTreeFragmentToParameterFragment that = (ActionParameterTreeFragmentToParameterFragment)object;
      // Null-aware comparison: two null parameters match, while a null and a non-null parameter
      // never do.
      if (parameter != null ? !parameter.equals(that.parameter) : that.parameter != null) {
        return false;
      }
      if (transitionIndex != that.transitionIndex) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null parameter and transitionIndex 2, the value before the action id is 31 * (31 *
      // (31 * 1 + 0) + 2) = 29853. The action id is then added to 31 times that, and int overflow
      // wraps silently.
      result = 31 * result + (parameter != null ? parameter.hashCode() : 0);
      result = 31 * result + transitionIndex;
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParameterTreeFragmentToParameterFragment(actionId=" + getActionId() + "){"
          + "parameter=" + parameter
          + ", transitionIndex=" + transitionIndex
          + "}";
    }
  }
}
