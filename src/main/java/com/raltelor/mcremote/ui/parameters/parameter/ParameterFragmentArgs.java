/*
 * Converts the parameter screen's arguments between a Bundle and a typed object: an optional
 * BaseParameter stored under "parameter" and a required int stored under "transition_index".
 * fromBundle enforces the int and leaves the parameter optional. toBundle always writes both keys,
 * so its output can be read back without error. Builder's only fresh constructor takes the index,
 * so build always has one. equals and hashCode combine both fields.
 */
package com.raltelor.mcremote.ui.parameters.parameter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltelor.mcremote.ui.parameters.models.BaseParameter;

import java.io.Serializable;

public class ParameterFragmentArgs {
  private BaseParameter parameter = null;

  /**
   * Required: fromBundle throws when its key is absent. The Java default of 0 only lasts until
   * fromBundle or build sets it.
   */
  private int transitionIndex;

  private ParameterFragmentArgs() {
  }

  @NonNull
  public static ParameterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ParameterFragmentArgs __result = new ParameterFragmentArgs();
    // Set first so the stored parameter can be rebuilt with the app's class loader.
    bundle.setClassLoader(ParameterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("parameter")) {
      if (Parcelable.class.isAssignableFrom(BaseParameter.class) ||
          Serializable.class.isAssignableFrom(BaseParameter.class)) {
        __result.parameter = (BaseParameter) bundle.get("parameter");
      } else {
        throw new UnsupportedOperationException(BaseParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Unlike the optional parameter, the index has no fallback, so a bundle without this key is
    // rejected.
    if (bundle.containsKey("transition_index")) {
      __result.transitionIndex = bundle.getInt("transition_index");
    } else {
      throw new IllegalArgumentException("Required argument \"transition_index\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BaseParameter getParameter() {
    return parameter;
  }

  @SuppressWarnings("unchecked")
  public int getTransitionIndex() {
    return transitionIndex;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A null parameter comes through here too, so the key is present with a null value and reads
    // back as null.
    if (Parcelable.class.isAssignableFrom(BaseParameter.class) || parameter == null) {
      __result.putParcelable("parameter", (Parcelable) Parcelable.class.cast(parameter));
    } else {
      if (Serializable.class.isAssignableFrom(BaseParameter.class)) {
        __result.putSerializable("parameter", (Serializable) Serializable.class.cast(parameter));
      } else {
        throw new UnsupportedOperationException(BaseParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Written unconditionally, so passing this bundle back to fromBundle never fails the
    // required-key check.
    __result.putInt("transition_index", transitionIndex);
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
    ParameterFragmentArgs that = (ParameterFragmentArgs) object;
    if (parameter != null ? !parameter.equals(that.parameter) : that.parameter != null) {
        return false;
    }
    // Two instances are equal only when both the parameter and the index match.
    if (transitionIndex != that.transitionIndex) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (parameter != null ? parameter.hashCode() : 0);
    // Example: a null parameter with index 2 gives 31 * (31 * 1 + 0) + 2 = 961 + 2 = 963.
    result = 31 * result + transitionIndex;
    return result;
  }

  @Override
  public String toString() {
    return "ParameterFragmentArgs{"
        + "parameter=" + parameter
        + ", transitionIndex=" + transitionIndex
        + "}";
  }

  public static class Builder {
    private BaseParameter parameter = null;

    private int transitionIndex;

    @SuppressWarnings("unchecked")
    public Builder(int transitionIndex) {
      this.transitionIndex = transitionIndex;
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ParameterFragmentArgs original) {
      // Copies both fields, with the parameter copied by reference.
      this.parameter = original.parameter;
      this.transitionIndex = original.transitionIndex;
    }

    @NonNull
    public ParameterFragmentArgs build() {
      ParameterFragmentArgs result = new ParameterFragmentArgs();
      result.parameter = this.parameter;
      result.transitionIndex = this.transitionIndex;
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setParameter(@Nullable BaseParameter parameter) {
      this.parameter = parameter;
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTransitionIndex(int transitionIndex) {
      this.transitionIndex = transitionIndex;
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public BaseParameter getParameter() {
      return parameter;
    }

    @SuppressWarnings("unchecked")
    public int getTransitionIndex() {
      return transitionIndex;
    }
  }
}
