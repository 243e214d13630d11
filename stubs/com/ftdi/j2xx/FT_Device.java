// Stand-in for the FTDI D2XX driver's device: an infrared link to SimulatedController. Every byte is
// bit-inverted on the wire, and every byte written comes back first as an echo, then the reply.
package com.ftdi.j2xx;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import java.util.ArrayDeque;

public class FT_Device {
    private final D2xxManager.FtDeviceInfoListNode deviceInfo = new D2xxManager.FtDeviceInfoListNode();
    private final ArrayDeque<Byte> readQueue = new ArrayDeque<>();
    private boolean open;

    public FT_Device(Context context, D2xxManager manager, UsbDevice device, UsbInterface usbInterface) {
    }

    void open(String description) {
        deviceInfo.description = description;
        open = true;
        SimulatedController.linkOpen = true;
    }

    public void close() {
        if (open) SimulatedController.linkOpen = false;
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    public D2xxManager.FtDeviceInfoListNode getDeviceInfo() {
        return deviceInfo;
    }

    public boolean setBaudRate(int baudRate) {
        return true;
    }

    public boolean setDataCharacteristics(byte dataBits, byte stopBits, byte parity) {
        return true;
    }

    public boolean setFlowControl(short flowControl, byte xon, byte xoff) {
        return true;
    }

    /** Bit 0 purges the receive queue; nothing is ever left to transmit. */
    public boolean purge(byte flags) {
        if ((flags & 1) != 0) readQueue.clear();
        return true;
    }

    public void restartInTask() {
    }

    public int write(byte[] data, int length) {
        byte[] message = new byte[length];
        for (int i = 0; i < length; i++) {
            readQueue.add(data[i]);
            message[i] = (byte) ~data[i];
        }
        for (byte b : SimulatedController.receive(message)) readQueue.add((byte) ~b);
        return length;
    }

    public int read(byte[] data, int length) {
        int count = Math.min(length, readQueue.size());
        for (int i = 0; i < count; i++) data[i] = readQueue.poll();
        return count;
    }

    public int read(byte[] data) {
        return read(data, data.length);
    }

    public int getQueueStatus() {
        return readQueue.size();
    }
}
