/*
 * Adds no actions of its own; its navigation actions come from NavGraphDirections.
 */
package com.raltelor.mcremote.ui.parameters.parameter;

import com.raltelor.mcremote.NavGraphDirections;

public class EditListParameterFragmentDirections extends NavGraphDirections {
}
