/*
 * Converts the list-editing screen's one optional argument, a ListParameter, between a Bundle and
 * a typed object. fromBundle reads it back and toBundle writes it under the same "parameter" key.
 * Builder creates an instance from scratch or copies an existing one. The constructor is private,
 * so fromBundle and Builder.build are the only ways to get an instance. Equality, hashing and
 * toString all depend on that single field.
 */
package com.raltelor.mcremote.ui.parameters.parameter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltelor.mcremote.ui.parameters.models.ListParameter;

import java.io.Serializable;

public class EditListParameterFragmentArgs {
  /**
   * Stays null when the bundle has no "parameter" key, and also when the key was stored with a
   * null value.
   */
  private ListParameter parameter = null;

  private EditListParameterFragmentArgs() {
  }

  @NonNull
  public static EditListParameterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditListParameterFragmentArgs __result = new EditListParameterFragmentArgs();
    // Set before any read so the bundle rebuilds the stored ListParameter with this app's class
    // loader rather than the default one.
    bundle.setClassLoader(EditListParameterFragmentArgs.class.getClassLoader());
    // A missing key is not an error: the argument is optional, so the field keeps its null
    // default.
    if (bundle.containsKey("parameter")) {
      if (Parcelable.class.isAssignableFrom(ListParameter.class) ||
          Serializable.class.isAssignableFrom(ListParameter.class)) {
        // If the bundle holds some other type under this key, the cast throws ClassCastException.
        __result.parameter = (ListParameter) bundle.get("parameter");
      } else {
        throw new UnsupportedOperationException(ListParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ListParameter getParameter() {
    return parameter;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A null parameter also takes this branch, so the key is written with a null value; fromBundle
    // then finds the key and reads null back, so the round trip is exact.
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
    EditListParameterFragmentArgs that = (EditListParameterFragmentArgs) object;
    // Null-safe comparison: two nulls are equal, and a null never equals a non-null value.
    if (parameter != null ? !parameter.equals(that.parameter) : that.parameter != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null parameter the hash is 31 * 1 + 0 = 31.
    result = 31 * result + (parameter != null ? parameter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditListParameterFragmentArgs{"
        + "parameter=" + parameter
        + "}";
  }

  public static class Builder {
    private ListParameter parameter = null;

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EditListParameterFragmentArgs original) {
      // Copies the reference only, so the copy and the original share one ListParameter object.
      this.parameter = original.parameter;
    }

    @NonNull
    public EditListParameterFragmentArgs build() {
      EditListParameterFragmentArgs result = new EditListParameterFragmentArgs();
      result.parameter = this.parameter;
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setParameter(@Nullable ListParameter parameter) {
      this.parameter = parameter;
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public ListParameter getParameter() {
      return parameter;
    }
  }
}
