/*
 * Enumerates three fixed device type constants, with ordinals in declaration order.
 */
package com.raltelor.mcremote.ui.main

enum class DeviceType {
    ED200,
    MC200,
    P4C
}
