/*
 * Builds the navigation request that opens the parameter screen from anywhere in the graph,
 * carrying an optional parameter object and a transition index. A caller gets an
 * ActionGlobalParameterFragment from the static factory, may chain setParameter and
 * setTransitionIndex, and hands the result to the navigation library, which reads getActionId and
 * getArguments. Equality and hashing cover the parameter, the index and the action id, so two
 * requests built with the same values compare equal.
 */
package com.raltelor.mcremote;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.raltelor.mcremote.ui.parameters.models.BaseParameter;

import java.io.Serializable;

public class NavGraphDirections {
    /**
     * Only the transition index is required here; the parameter stays null until setParameter is
     * called on the returned object.
     */
    public static ActionGlobalParameterFragment actionGlobalParameterFragment(
            int transitionIndex) {
        return new ActionGlobalParameterFragment(transitionIndex);
    }

    public static class ActionGlobalParameterFragment implements NavDirections {
        private BaseParameter parameter = null;

        private int transitionIndex;

        @SuppressWarnings("unchecked")
		public ActionGlobalParameterFragment(int transitionIndex) {
            this.transitionIndex = transitionIndex;
        }

        @SuppressWarnings("unchecked")
		public ActionGlobalParameterFragment setParameter(BaseParameter parameter) {
            this.parameter = parameter;
            return this;
        }

        @SuppressWarnings("unchecked")
		public ActionGlobalParameterFragment setTransitionIndex(int transitionIndex) {
            this.transitionIndex = transitionIndex;
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The parameter is stored as a Parcelable when BaseParameter implements Parcelable or
            // when the parameter is null, so a null parameter is written under the key without any
            // type check. Otherwise Serializable is tried, and a type that is neither makes
            // getArguments throw.
            if (Parcelable.class.isAssignableFrom(BaseParameter.class) || parameter == null) {
                __outBundle.putParcelable("parameter", (Parcelable) Parcelable.class.cast(parameter));
            } else if (Serializable.class.isAssignableFrom(BaseParameter.class)) {
                __outBundle.putSerializable("parameter", (Serializable) Serializable.class.cast(parameter));
            } else {
                throw new UnsupportedOperationException(BaseParameter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The index is written whichever branch stored the parameter, so the bundle always
            // holds both keys when no exception was thrown.
            __outBundle.putInt("transition_index", this.transitionIndex);
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_parameterFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalParameterFragment that = (ActionGlobalParameterFragment) object;
            // Null-aware comparison: two null parameters count as equal, while a null and a
            // non-null parameter do not.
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
            // Uses the usual 31-multiplier hash over the same three fields that equals compares,
            // so equal requests hash alike; a null parameter contributes 0.
            int result = 1;
            result = 31 * result + (parameter != null ? parameter.hashCode() : 0);
            result = 31 * result + transitionIndex;
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalParameterFragment(actionId=" + getActionId() + "){"
                    + "parameter=" + parameter
                    + ", transitionIndex=" + transitionIndex
                    + "}";
        }
    }
}
