// Stand-in for the Zebra/Intermec BxlService printer library (no registry serves it), written from its caller
// print.PrintBase. Connect opens a Bluetooth serial (SPP) socket to the printer's address and throws when it
// can't; PrintText writes the text plainly (alignment, emphasis and size are not rendered), LineFeed ends lines.
// The int results are 0 for success and -1 for failure.
package com.zebra.android.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

public class BxlService {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket socket;
    private OutputStream out;

    public int Connect(String address) throws IOException {
        Disconnect();
        BluetoothSocket s = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
        s.connect();
        out = s.getOutputStream();
        socket = s;
        return 0;
    }

    public int Disconnect() {
        BluetoothSocket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                return -1;
            }
        }
        return 0;
    }

    public int PrintText(String text, int alignment, int attribute, int textSize) {
        return write(text.getBytes());
    }

    public int LineFeed(int lines) {
        byte[] feed = new byte[lines];
        Arrays.fill(feed, (byte) '\n');
        return write(feed);
    }

    private int write(byte[] data) {
        if (out == null) {
            return -1;
        }
        try {
            out.write(data);
            out.flush();
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
