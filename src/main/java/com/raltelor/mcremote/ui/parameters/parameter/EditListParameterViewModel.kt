/*
 * Only holds the ListParameter that the dialog's layout binds to.
 */
package com.raltelor.mcremote.ui.parameters.parameter

import androidx.lifecycle.ViewModel
import com.raltelor.mcremote.ui.parameters.models.ListParameter

class EditListParameterViewModel : ViewModel() {
    lateinit var parameter: ListParameter
}
