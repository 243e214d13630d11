/*
 * Declares an empty view model with no state or behavior of its own.
 */
package com.raltelor.mcremote.ui.main

import androidx.lifecycle.ViewModel

class LoadingViewModel : ViewModel() {

}
