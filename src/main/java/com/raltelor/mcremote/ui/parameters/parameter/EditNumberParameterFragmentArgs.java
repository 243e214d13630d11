/*
 * Converts the number-editing screen's one optional argument, a BaseParameter, between a Bundle
 * and a typed object. fromBundle and toBundle both use the key "parameter". Builder creates an
 * instance or copies one, and the private constructor leaves fromBundle and build as the only ways
 * to get one. equals, hashCode and toString use only that field.
 */
package com.raltelor.mcremote.ui.parameters.parameter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltelor.mcremote.ui.parameters.models.BaseParameter;

import java.io.Serializable;

public class EditNumberParameterFragmentArgs {
  /**
   * Typed as BaseParameter, so any parameter subtype can be passed in, not only one particular
   * kind.
   */
  private BaseParameter parameter = null;

  private EditNumberParameterFragmentArgs() {
  }

  @NonNull
  public static EditNumberParameterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditNumberParameterFragmentArgs __result = new EditNumberParameterFragmentArgs();
    // Needed before reading so the stored parameter is rebuilt with the app's class loader.
    bundle.setClassLoader(EditNumberParameterFragmentArgs.class.getClassLoader());
    // No key leaves the field null; fromBundle does not require this argument.
    if (bundle.containsKey("parameter")) {
      if (Parcelable.class.isAssignableFrom(BaseParameter.class) ||
          Serializable.class.isAssignableFrom(BaseParameter.class)) {
        // A value of some other type under this key makes the cast throw ClassCastException.
        __result.parameter = (BaseParameter) bundle.get("parameter");
      } else {
        throw new UnsupportedOperationException(BaseParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BaseParameter getParameter() {
    return parameter;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The null check sends a null value down the Parcelable path, so the key is still written and
    // reads back as null.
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
    EditNumberParameterFragmentArgs that = (EditNumberParameterFragmentArgs) object;
    if (parameter != null ? !parameter.equals(that.parameter) : that.parameter != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null parameter gives 31 * 1 + 0 = 31.
    result = 31 * result + (parameter != null ? parameter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditNumberParameterFragmentArgs{"
        + "parameter=" + parameter
        + "}";
  }

  public static class Builder {
    private BaseParameter parameter = null;

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EditNumberParameterFragmentArgs original) {
      // Shares the same BaseParameter reference with the original instead of copying it.
      this.parameter = original.parameter;
    }

    @NonNull
    public EditNumberParameterFragmentArgs build() {
      EditNumberParameterFragmentArgs result = new EditNumberParameterFragmentArgs();
      result.parameter = this.parameter;
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setParameter(@Nullable BaseParameter parameter) {
      this.parameter = parameter;
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public BaseParameter getParameter() {
      return parameter;
    }
  }
}
