// Stand-in for the Zebra ZQ110 printer library (no registry serves it), written from its caller
// print.PrintBase. It connects and reports its state as the MobilePrinter stand-in does; printText writes the text
// plainly (alignment, emphasis, size and underline are not rendered) and lineFeed ends lines.
package com.zebra.zq110;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zebra.printer.MobilePrinter;

public class ZQ110 extends MobilePrinter {

    public ZQ110(Context context, Handler handler, Looper looper) {
        super(context, handler, looper);
    }

    @Override
    public void printText(String text, int alignment, int attribute, int size, boolean underline) {
        write(text);
    }

    public void lineFeed(int lines, boolean cut) {
        write("\n".repeat(lines));
    }
}
