// Stand-in for the FTDI D2XX driver's device manager: one simulated controller is always attached.
package com.ftdi.j2xx;

import android.content.Context;

public class D2xxManager {
    private static final String DESCRIPTION = "Simulated controller";
    private static D2xxManager instance;

    public static D2xxManager getInstance(Context context) {
        if (instance == null) instance = new D2xxManager();
        return instance;
    }

    public int createDeviceInfoList(Context context) {
        return 1;
    }

    public int getDeviceInfoList(int count, FtDeviceInfoListNode[] list) {
        for (int i = 0; i < count && i < list.length; i++) list[i].description = DESCRIPTION;
        return count;
    }

    public FT_Device openByIndex(Context context, int index, DriverParameters params) {
        FT_Device device = new FT_Device(context, this, null, null);
        // The adapter takes one handle at a time: while another is open, this one stays unopened.
        if (!SimulatedController.linkOpen) device.open(DESCRIPTION);
        return device;
    }

    public static class FtDeviceInfoListNode {
        public String description;
    }

    public static class DriverParameters {
        public void setReadTimeout(int milliseconds) {
        }
    }

    public static class D2xxException extends Exception {
    }
}
