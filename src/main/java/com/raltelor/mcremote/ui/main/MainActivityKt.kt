@file:JvmName("MainActivityKt")

package com.raltelor.mcremote.ui.main

import android.app.PendingIntent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

/**
 * Custom action for the USB permission result; the other two are the platform's attach and detach
 * broadcasts.
 */
const val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"
const val ACTION_USB_PERMISSION_ATTACHED = "android.hardware.usb.action.USB_DEVICE_ATTACHED"
const val ACTION_USB_PERMISSION_DETACHED = "android.hardware.usb.action.USB_DEVICE_DETACHED"


/**
 * Shared across the file; set by MainActivity, and reading any of them before assignment throws.
 */
lateinit var usbDevice: UsbDevice
lateinit var usbManager: UsbManager


lateinit var permissionIntent: PendingIntent
