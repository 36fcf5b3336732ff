// Stand-in for the Zebra/Intermec MobilePrinter library (no registry serves it), written from its caller
// print.PrintBase. connect opens a Bluetooth serial (SPP) socket to the printer's address on a worker thread
// and reports the state to the Handler as message what 1 with arg1 2 (connected) or 0 (not connected / lost);
// printText writes one line plainly (alignment, emphasis, size and underline are not rendered).
package com.zebra.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class MobilePrinter {

    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int STATE_NONE = 0;
    private static final int STATE_CONNECTED = 2;

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Handler handler;
    private BluetoothSocket socket;
    private OutputStream out;

    // the looper is not used: state messages go to the given handler
    public MobilePrinter(Context context, Handler handler, Looper looper) {
        this.handler = handler;
    }

    public void connect(final String address) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BluetoothSocket s = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
                    s.connect();
                    synchronized (MobilePrinter.this) {
                        socket = s;
                        out = s.getOutputStream();
                    }
                    handler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_CONNECTED, -1).sendToTarget();
                } catch (Exception e) {
                    handler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_NONE, -1).sendToTarget();
                }
            }
        }).start();
    }

    public synchronized void disconnect() {
        closeSocket();
        handler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_NONE, -1).sendToTarget();
    }

    public synchronized void printText(String text, int alignment, int attribute, int size, boolean underline) {
        write(text + "\n");
    }

    /** Writes to the printer's connection, if there is one; a failed write ends it. */
    protected synchronized void write(String text) {
        if (out == null) {
            return;
        }
        try {
            out.write(text.getBytes());
            out.flush();
        } catch (IOException e) {
            disconnect();
        }
    }

    private void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        out = null;
    }
}
