/*
 * A Fragment subclass with no members, so it keeps Fragment's defaults.
 */
package com.raltelor.mcremote.ui.batch

import androidx.fragment.app.Fragment

class SendBatchFragment : Fragment()
