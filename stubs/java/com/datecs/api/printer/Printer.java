// Stand-in for the Datecs printer SDK's Printer (no registry serves it), written from its caller print.PrintBase.
// It writes what it is asked to print as plain text to the given output stream: tagged text loses its {tags}
// ({br} becomes a line break), feedPaper ends the line; a failed write reports onDisconnect to the listener.
package com.datecs.api.printer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Printer {

    public interface ConnectionListener {
        void onDisconnect();
    }

    private final OutputStream out;
    private ConnectionListener connectionListener;

    // the input stream would carry the printer's status replies, which plain text printing doesn't read
    public Printer(InputStream in, OutputStream out) {
        this.out = out;
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    // plain text keeps no formatting state: nothing to reset
    public void reset() {
    }

    // plain text has no line spacing to set
    public void setLineSpace(int lines) {
    }

    public void printTaggedText(String text) throws IOException {
        write(text.replace("{br}", "\n").replaceAll("\\{[^}]*\\}", "").getBytes());
    }

    public void feedPaper(int dots) throws IOException {
        write("\n".getBytes());
    }

    public void flush() throws IOException {
        try {
            out.flush();
        } catch (IOException e) {
            disconnected();
            throw e;
        }
    }

    public void close() {
        try {
            out.flush();
        } catch (IOException ignored) {
        }
    }

    private void write(byte[] data) throws IOException {
        try {
            out.write(data);
        } catch (IOException e) {
            disconnected();
            throw e;
        }
    }

    private void disconnected() {
        if (connectionListener != null) {
            connectionListener.onDisconnect();
        }
    }
}
