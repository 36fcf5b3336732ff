package com.evdazo.ebloc.ro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.addReceipt.AddReceiptFragment;
import com.evdazo.ebloc.ro.ui.receipts.ReceiptsFragment;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.Set;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/** What the cash-desk tests do as the person (taps, typing, dialogs) and as the Bluetooth printer. */
final class ReceiptRun {
    private ReceiptRun() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps a view inside `root` (a screen, a page of the main screen, a sheet), then lets the main looper run. */
    static void tap(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        view.performClick();
        AppRun.idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        AppRun.idle();
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The person waits: the main looper's clock moves on (delayed work runs) while the app's threads go on. */
    static void waitMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of every dialog shown so far (messages and notification boxes), oldest first. */
    static List<String> shownDialogs() {
        List<String> texts = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View root = d.getWindow().getDecorView();
            for (int id : new int[] {R.id.dialog_message_tv, R.id.title_tv}) {
                View v = root.findViewById(id);
                if (v instanceof TextView) {
                    texts.add(((TextView) v).getText().toString());
                }
            }
        }
        return texts;
    }

    /** Taps row `position` of a list (laid out first, as the screen shows it) where the row takes taps. */
    static void tapRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View target = clickable(row);
        (target != null ? target : row).performClick();
        AppRun.idle();
    }

    /** Taps the row of a list that shows `text`. */
    static void tapRow(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (visible(list.findViewHolderForAdapterPosition(i).itemView).contains(text)) {
                tapRow(root, listId, i);
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + visible(list));
    }

    static void tapRow(Activity activity, int listId, int position) {
        tapRow(activity.getWindow().getDecorView(), listId, position);
    }

    /** A list as a tall phone screen lays it out: every row has its view. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a person sees inside one part of the screen (a page of the main screen, a list). */
    static List<String> visible(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            layOut((RecyclerView) view);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The message of the dialog on top, or "" when none shows. */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return "";
        }
        TextView message = d.findViewById(R.id.dialog_message_tv);
        return message == null ? "" : message.getText().toString();
    }

    /** Presses the dialog's positive (single) button, or its negative one. */
    static void answer(boolean positive) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(positive ? R.id.positive_rl : R.id.negative_rl).performClick();
        AppRun.idle();
    }

    /**
     * Taps what opens another screen, as Android does it: the screen underneath pauses, the new one starts, then the
     * one underneath stops. Returns the new screen (null when none opened).
     */
    static Activity open(Activity under, Runnable tap) {
        tap.run();
        AppRun.idle();
        // some screens open after a short animation (the side menu closing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            return null;
        }
        controller(under).pause();
        Activity opened = AppRun.follow();
        controller(under).stop();
        UNDER.put(opened, under);
        return opened;
    }

    /**
     * Taps what closes the screen, and the screen underneath comes back at once, before any answer the tap asked the
     * server for (as on a phone, where the answer takes longer than going back a screen).
     */
    static void tapAndClose(Activity screen, int id, Activity under) {
        screen.findViewById(id).performClick();
        closed(screen, under);
    }

    /**
     * The person logs out and closes the app, so that the next test of the class starts at the login screen and no
     * screen of this one still listens to the app's shared repositories.
     */
    static void logOut() {
        AuthRepository.getInstance().logOut();
        AppRun.idle();
        if (main != null) {
            try {
                controller(main).pause().stop().destroy();
            } catch (RuntimeException e) {
                // the screen was already on its way out
            }
            main = null;
        }
    }

    private static Activity main;

    /** The controller Robolectric drives a screen's lifecycle with. */
    static ActivityController<?> controller(Activity activity) {
        return ReflectionHelpers.getField(Shadow.extract(activity), "controller");
    }

    /** The screen a screen was opened over. */
    static Activity screenUnder(Activity screen) {
        return UNDER.get(screen);
    }

    private static final java.util.Map<Activity, Activity> UNDER = new java.util.WeakHashMap<>();

    /** A screen that finished: it pauses, the one underneath comes back, then it stops and goes. */
    static void closed(Activity finished, Activity under) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished + " did not close");
        }
        controller(finished).pause();
        controller(under).restart().resume();
        controller(finished).stop().destroy();
        AppRun.idle();
    }

    /** The main screen's add-receipt page and receipts page. */
    static View addPage() {
        return AddReceiptFragment.getInstance().getView();
    }

    static View receiptsPage() {
        return ReceiptsFragment.getInstance().getView();
    }

    /** Waits until the condition holds and the receipts page has finished loading (it ignores taps while loading). */
    static void waitForReceipts(BooleanSupplier condition) {
        AppRun.waitFor(() -> condition.getAsBoolean() && !ReceiptsFragment.getInstance().isLocalLoading());
    }

    /** Opens the receipts page from the side menu and waits for the list it reads again on showing (taps meanwhile are undone). */
    static void openReceipts(Activity main) {
        tap(main, R.id.side_Panel_item_receipts_Rl);
        waitMs(1000);
        waitForReceipts(() -> true);
    }

    /** Logs in, waits for the main screen's pages to load, and opens a page from the side menu. */
    static Activity logIn(String user, String password, int sideMenuItem) {
        main = AppRun.logIn(user, password);
        AppRun.waitFor(() -> addPage() != null && receiptsPage() != null);
        waitMs(1500);
        tap(main, sideMenuItem);
        waitMs(500);
        return main;
    }

    /** On the add-receipt page: the owner list, searched by name, and the first owner found. */
    static void chooseOwner(Activity main, String name) {
        Activity owners = open(main, () -> tap(addPage(), R.id.owner_cv));
        type(owners, R.id.search_owners_search_et, name);
        tapRow(owners, R.id.owners_rv, 0);
        closed(owners, main);
        AppRun.waitFor(() -> !text(addPage(), R.id.series_and_nr_value_et).isEmpty());
    }

    /** The number of rows a list shows. */
    static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Bluetooth on, with the given printer paired (an imaging-class device), and the app allowed to use it. */
    static BluetoothDevice pairPrinter(String name, String mac) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = app().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(mac);
        shadowOf(printer).setName(name);
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(BluetoothClass.Device.Major.IMAGING | 0x80);
        parcel.setDataPosition(0);
        shadowOf(printer).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        Set<BluetoothDevice> paired = new HashSet<>(adapter.getBondedDevices());
        paired.add(printer);
        shadowOf(adapter).setBondedDevices(paired);
        return printer;
    }

    /**
     * The printer's side of its Bluetooth serial link: reads all that the app sends, on a thread of its own (the
     * link holds only about 1 KB), as text without the ESC/POS control sequences.
     */
    static final class Paper {
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        private final Thread reader;

        Paper(BluetoothDevice printer) {
            InputStream sink;
            try {
                BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
                sink = shadowOf(socket).getOutputStreamSink();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            reader = new Thread(() -> {
                byte[] buffer = new byte[256];
                try {
                    while (!Thread.currentThread().isInterrupted()) {
                        int n = sink.available() > 0 ? sink.read(buffer) : 0;
                        if (n > 0) {
                            synchronized (received) {
                                received.write(buffer, 0, n);
                            }
                        } else {
                            Thread.sleep(5);
                        }
                    }
                } catch (IOException | InterruptedException e) {
                    // the printer is switched off
                }
            }, "printer");
            reader.setDaemon(true);
            reader.start();
        }

        /** The printed text so far: ESC @, ESC a n and ESC ! n are the printer's commands, not print. */
        String text() {
            byte[] bytes;
            synchronized (received) {
                bytes = received.toByteArray();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < bytes.length; i++) {
                if (bytes[i] == 0x1b) {
                    i += bytes[i + 1] == 0x40 ? 1 : 2;
                } else {
                    out.write(bytes[i]);
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }

        /** Waits until what was printed after `from` (a length of text()) holds `count` copies of `line`. */
        String waitFor(int from, String line, int count) {
            AppRun.waitFor(() -> occurrences(text().substring(from), line) >= count);
            return text().substring(from);
        }

        static int occurrences(String text, String part) {
            int n = 0;
            for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
                n++;
            }
            return n;
        }

        void stop() {
            reader.interrupt();
        }
    }

    static List<String> visible(Activity activity) {
        return AppRun.visibleTexts(activity);
    }
}
