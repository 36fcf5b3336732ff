// Stand-in for a printer vendor's BluetoothService helper (no registry serves it), written from its caller
// print.PrintBase. connect opens a Bluetooth serial (SPP) socket to the device on a worker thread; the state goes
// to the Handler as message what 1 with arg1 3 (connected) or 0 (none), what 5 when connecting fails and
// what 6 when the connection is lost. write sends bytes as they are; sendMessage sends one line of text.
package com.evdazo.ebloc.ro.print.libs;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class BluetoothService {

    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int MESSAGE_CONNECTION_FAILED = 5;
    private static final int MESSAGE_CONNECTION_LOST = 6;
    private static final int STATE_NONE = 0;
    private static final int STATE_CONNECTED = 3;

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Handler handler;
    private BluetoothSocket socket;
    private OutputStream out;

    public BluetoothService(Context context, Handler handler) {
        this.handler = handler;
    }

    public synchronized void connect(final BluetoothDevice device) {
        closeSocket();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    s.connect();
                    synchronized (BluetoothService.this) {
                        socket = s;
                        out = s.getOutputStream();
                    }
                    handler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_CONNECTED, -1).sendToTarget();
                } catch (Exception e) {
                    handler.obtainMessage(MESSAGE_CONNECTION_FAILED).sendToTarget();
                }
            }
        }).start();
    }

    public synchronized void write(byte[] data) {
        if (out == null) {
            return;
        }
        try {
            out.write(data);
            out.flush();
        } catch (IOException e) {
            closeSocket();
            handler.obtainMessage(MESSAGE_CONNECTION_LOST).sendToTarget();
        }
    }

    // the charset names the text's encoding; empty means the platform's default
    public void sendMessage(String message, String charsetName) {
        String line = message + "\n";
        try {
            write(charsetName.length() == 0 ? line.getBytes() : line.getBytes(charsetName));
        } catch (UnsupportedEncodingException e) {
            write(line.getBytes());
        }
    }

    public synchronized void stop() {
        closeSocket();
        handler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_NONE, -1).sendToTarget();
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
