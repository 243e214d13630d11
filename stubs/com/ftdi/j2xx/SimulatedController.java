// Not part of the FTDI driver: the controller behind the simulated FT_Device link, for the stand-in
// and for tests. It holds 256 16-bit words and answers plain (de-inverted) messages.
package com.ftdi.j2xx;

import java.util.Arrays;

public class SimulatedController {
    /** The controller's words, 0..0xFFFF each. */
    public static final int[] words = new int[256];
    /** The next reply loses this many bytes at its end; reset to 0 once a reply is sent. */
    public static int dropReplyBytes;
    /** A word the controller keeps as it is when written, as a protected word; -1 for none. */
    public static int lockedWord = -1;
    /** Whether an FT_Device holds the link open. */
    static boolean linkOpen;

    public static void reset() {
        Arrays.fill(words, 0);
        dropReplyBytes = 0;
        lockedWord = -1;
        linkOpen = false;
    }

    private static void write(int address, int word) {
        if (address != lockedWord) words[address] = word;
    }

    /** Handles one message and returns its reply, empty when there is none. */
    static byte[] receive(byte[] m) {
        byte[] reply;
        if ((m[0] & 0xFF) == 0xBB) {
            // first address, then 12 words low byte first
            for (int i = 0; i < 12; i++) write((m[1] & 0xFF) + i, (m[2 + 2 * i] & 0xFF) | (m[3 + 2 * i] & 0xFF) << 8);
            return new byte[0];
        } else if (m[1] == 0x16) {
            write(m[2] & 0xFF, (m[3] & 0xFF) << 8 | (m[4] & 0xFF));
            return new byte[0];
        } else if (m[1] == 0x17) {
            int word = words[m[2] & 0xFF];
            reply = new byte[] {(byte) 0xAA, (byte) word, (byte) (word >> 8), (byte) (word ^ word >> 8)};
        } else if (m[1] == 0x18) {
            // AA AA, the last word of the block (77), 00, words 0..79 high byte first, their XOR, AA AA
            reply = new byte[168];
            reply[0] = reply[1] = reply[166] = reply[167] = (byte) 0xAA;
            reply[2] = 77;
            int xor = 0;
            for (int i = 0; i < 80; i++) {
                reply[4 + 2 * i] = (byte) (words[i] >> 8);
                reply[5 + 2 * i] = (byte) words[i];
                xor ^= words[i];
            }
            reply[164] = (byte) (xor >> 8);
            reply[165] = (byte) xor;
        } else {
            return new byte[0];
        }
        reply = Arrays.copyOf(reply, Math.max(0, reply.length - dropReplyBytes));
        dropReplyBytes = 0;
        return reply;
    }
}
