package com.evdazo.ebloc.ro.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.evdazo.ebloc.ro.BuildConfig;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.AssociationInfoResponse;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoAddReceipt;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.right.Right;
import com.evdazo.ebloc.ro.models.response.right.RightAddReceiptPage;
import com.evdazo.ebloc.ro.models.response.right.RightApLocal;
import com.evdazo.ebloc.ro.models.response.right.RightCountersPage;
import com.evdazo.ebloc.ro.models.response.right.RightHomePage;
import com.evdazo.ebloc.ro.models.response.right.RightLogPage;
import com.evdazo.ebloc.ro.models.response.right.RightReceiptPage;
import com.evdazo.ebloc.ro.ui.base.views.IosDialog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class AppUtils {

    /**
     * Sets one size of the view from a dimension resource, in pixels. Callers run this only on API
     * 34 and up, after inflation. A null view (an id the inflated layout variant does not hold) is
     * skipped.
     */
    public static void adjustGenericLayout(Context context, View view, int dimenRes, Dimension dimension) {
        if (view == null)
            return;

        int value = context.getResources().getDimensionPixelSize(dimenRes);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams margins = (params instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) params : null;

        switch (dimension) {
            case HEIGHT:
                params.height = value;
                break;
            case WIDTH:
                params.width = value;
                break;
            case MARGIN_TOP:
                if (margins != null) margins.topMargin = value;
                break;
            case MARGIN_BOTTOM:
                if (margins != null) margins.bottomMargin = value;
                break;
            case MARGIN_LEFT:
                if (margins != null) margins.leftMargin = value;
                break;
            case MARGIN_RIGHT:
                if (margins != null) margins.rightMargin = value;
                break;
            case MARGIN_START:
                if (margins != null) margins.setMarginStart(value);
                break;
            case MARGIN_END:
                if (margins != null) margins.setMarginEnd(value);
                break;
            case PADDING:
                view.setPadding(value, value, value, value);
                break;
            case PADDING_TOP:
                view.setPadding(view.getPaddingLeft(), value, view.getPaddingRight(), view.getPaddingBottom());
                break;
            case PADDING_BOTTOM:
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), value);
                break;
            case PADDING_LEFT:
                view.setPadding(value, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                break;
            case PADDING_RIGHT:
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), value, view.getPaddingBottom());
                break;
            case PADDING_START:
                view.setPaddingRelative(value, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
                break;
            case PADDING_END:
                view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), value, view.getPaddingBottom());
                break;
            case MIN_HEIGHT:
                view.setMinimumHeight(value);
                break;
            case CARD_CORNER_RADIUS:
                ((CardView) view).setRadius(value);
                break;
        }

        // Applies the changed size or margin; padding and minimum height need no new params.
        if (params != null)
            view.setLayoutParams(params);
    }

    /**
     * Message box with one button, "OK". The dialog cannot be cancelled; the button closes it.
     */
    public static void messageBoxInfo(Context context, int messageId) {
        messageBoxInfo(context, context.getString(messageId), android.R.string.ok, null);
    }

    public static void messageBoxInfo(Context context, String message) {
        messageBoxInfo(context, message, android.R.string.ok, null);
    }

    /**
     * onClose runs after the button has closed the dialog.
     */
    public static void messageBoxInfo(Context context, int messageId, Runnable onClose) {
        messageBoxInfo(context, context.getString(messageId), android.R.string.ok, onClose);
    }

    public static void messageBoxInfo(Context context, String message, Runnable onClose) {
        messageBoxInfo(context, message, android.R.string.ok, onClose);
    }

    /**
     * buttonTextId names the single button, e.g. R.string.retry after R.string.no_internet_error.
     */
    public static void messageBoxInfo(Context context, int messageId, int buttonTextId, Runnable onClose) {
        messageBoxInfo(context, context.getString(messageId), buttonTextId, onClose);
    }

    private static void messageBoxInfo(Context context, String message, int buttonTextId, Runnable onClose) {
        IosDialog dialog = new IosDialog.Builder(context, message, context.getString(buttonTextId)).build();
        showDialog(dialog, null, onClose);
    }

    /**
     * Two-button question. The first text and the first action belong to the negative button
     * (e.g. R.string.button_no), the second ones to the positive button (e.g. R.string.button_yes).
     * positiveBold true makes the positive button bold, false the negative one.
     */
    public static void messageBoxQuestion(Context context, int messageId, int negativeTextId, int positiveTextId, boolean positiveBold, Runnable onNegative, Runnable onPositive) {
        messageBoxQuestion(context, context.getString(messageId), negativeTextId, positiveTextId, positiveBold, onNegative, onPositive);
    }

    public static void messageBoxQuestion(Context context, String message, int negativeTextId, int positiveTextId, boolean positiveBold, Runnable onNegative, Runnable onPositive) {
        IosDialog dialog = new IosDialog.Builder(context, message, context.getString(positiveTextId), positiveBold)
                .withNegativeButton(context.getString(negativeTextId))
                .build();
        showDialog(dialog, onNegative, onPositive);
    }

    /**
     * Delete confirmation: "no" is bold, "yes" (the delete) is red.
     */
    public static void messageBoxQuestionDelete(Activity activity, String message, Runnable onNo, Runnable onYes) {
        IosDialog dialog = new IosDialog.Builder(activity, message, activity.getString(R.string.button_yes), false)
                .withNegativeButton(activity.getString(R.string.button_no))
                .withPositiveButtonColor(R.color.text_red)
                .build();
        showDialog(dialog, onNo, onYes);
    }

    /**
     * IosDialog does not close itself, so each button closes it and then runs its action.
     */
    private static void showDialog(IosDialog dialog, Runnable onNegative, Runnable onPositive) {
        dialog.setOnIosDialogClickListener(new IosDialog.OnIosDialogClickListener() {
            @Override
            public void onNegativeButtonClick() {
                dialog.dismiss();
                if (onNegative != null)
                    onNegative.run();
            }

            @Override
            public void onPositiveButtonClick() {
                dialog.dismiss();
                if (onPositive != null)
                    onPositive.run();
            }
        });
        dialog.show();
    }

    public static String getString(int stringId) {
        return EBlocApp.getAppContext().getResources().getString(stringId);
    }

    /**
     * Hides the keyboard of the focused view, or of the window when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null)
            view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the keyboard for view. A null view means the activity's focused view.
     */
    public static void openKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view == null)
            view = activity.getCurrentFocus();
        if (view != null)
            imm.showSoftInput(view, 0);
    }

    /**
     * Large and extra-large screens count as tablets (device_type 2 at login).
     */
    public static boolean isTabletDevice() {
        int size = EBlocApp.getAppContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The association of page pageId whose id is currentAssociationId, otherwise the page's first
     * association. Null when the page is missing or grants no association.
     */
    public static AssociationInfo getCurrentAssociationWithViewPageRight(List<Page> pages, int pageId, int currentAssociationId) {
        for (Page page : pages) {
            if (page.getPageId() != pageId)
                continue;

            List<AssociationInfo> associations = page.getAssociationList();
            if (associations == null || associations.isEmpty())
                return null;

            for (AssociationInfo association : associations) {
                if (association.getId() == currentAssociationId)
                    return association;
            }
            return associations.get(0);
        }
        return null;
    }

    public static String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Lower-case hex SHA-512 of the UTF-8 bytes, e.g. the pass_sha sent at login.
     */
    public static String getHashSHA512(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder result = new StringBuilder();
            for (byte b : hash)
                result.append(String.format("%02x", b & 0xff));
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = (BluetoothManager) EBlocApp.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * Paired devices; empty without a Bluetooth adapter.
     */
    @SuppressLint("MissingPermission")
    public static Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter == null)
            return new HashSet<>();
        return adapter.getBondedDevices();
    }

    /**
     * Printers report the imaging major device class.
     */
    @SuppressLint("MissingPermission")
    public static boolean isDevicePrinter(BluetoothDevice device) {
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        return bluetoothClass != null && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING;
    }

    public static boolean isBluetoothOn() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when the device maker is manufacturer, ignoring case, e.g. isPhone("xiaomi").
     */
    public static boolean isPhone(String manufacturer) {
        return Build.MANUFACTURER.equalsIgnoreCase(manufacturer);
    }

    /**
     * Rounded; 100 dp at density 2 gives 200 px.
     */
    public static int convertDpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The value taken as sp, returned in dp: scaled by the user's font size (non-linearly from
     * API 34, as the platform scales text).
     */
    public static float spToDp(Activity activity, float sp) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics) / metrics.density;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Pages indexed by id, 0 home .. 12 solduri (see Page). A page lists a copy of each
     * association of aInfoAsoc that its aAccesPage* list names, in that list's order, with that
     * right's global flag, local apartments and page-specific rights. Payment history (7) has no
     * list of its own and follows the payments rights (aAccesPagePlateste).
     */
    public static List<Page> getPages(AssociationInfoResponse response) {
        List<Page> pages = new ArrayList<>();
        for (int i = Page.PAGE_ID_HOME; i <= Page.PAGE_ID_SOLDURI; i++)
            pages.add(new Page(i));

        List<AssociationInfo> associations = response.getAssociationInfoList();
        if (associations == null)
            return pages;

        if (response.getHomePageRights() != null) {
            for (RightHomePage right : response.getHomePageRights()) {
                AssociationInfo info = copyForRight(associations, right.getIdAssociation(), right.isUserGlobal(), right.getApartamentLocalList());
                if (info != null) {
                    info.setHasViewPhoneRight(right.hasPhoneRight());
                    pages.get(Page.PAGE_ID_HOME).getAssociationList().add(info);
                }
            }
        }

        if (response.getCountersPageRights() != null) {
            for (RightCountersPage right : response.getCountersPageRights()) {
                AssociationInfo info = copyForRight(associations, right);
                if (info != null) {
                    info.setHasCountersEditAnyTime(right.hasRightEditAnytime());
                    info.setHasCountersEditAnyApartment(right.hasRightEditAnyApartment());
                    pages.get(Page.PAGE_ID_COUNTERS).getAssociationList().add(info);
                }
            }
        }

        addPlainRights(pages.get(Page.PAGE_ID_PAYMENTS), associations, response.getPaymentPageRights());
        addPlainRights(pages.get(Page.PAGE_ID_CONTACT), associations, response.getContactPageRights());
        addPlainRights(pages.get(Page.PAGE_ID_INFO), associations, response.getInfoPageRights());

        if (response.getAddReceiptPageRights() != null) {
            for (RightAddReceiptPage right : response.getAddReceiptPageRights()) {
                AssociationInfo info = copyForRight(associations, right);
                if (info != null) {
                    info.setHasAddReceiptRight(right.hasRightAddReceipt());
                    info.setHasAddReceiptEditDateAndNumberRight(right.hasRightEditDateAndNumberForReceipt());
                    pages.get(Page.PAGE_ID_ADD_RECEIPTS).getAssociationList().add(info);
                }
            }
        }

        if (response.getReceiptPageRights() != null) {
            for (RightReceiptPage right : response.getReceiptPageRights()) {
                AssociationInfo info = copyForRight(associations, right);
                if (info != null) {
                    info.setHasReceiptDeleteRight(right.hasRightToDeleteReceipt());
                    pages.get(Page.PAGE_ID_RECEIPTS).getAssociationList().add(info);
                }
            }
        }

        addPlainRights(pages.get(Page.PAGE_ID_PAYMENTS_HISTORY), associations, response.getPaymentPageRights());
        addPlainRights(pages.get(Page.PAGE_ID_AVIZIER), associations, response.getAvizierPageRights());
        addPlainRights(pages.get(Page.PAGE_ID_FACTURI), associations, response.getFacturiPageRights());
        addPlainRights(pages.get(Page.PAGE_ID_DOCUMENTE), associations, response.getDocumentePageRights());

        if (response.getLogPageRights() != null) {
            for (RightLogPage right : response.getLogPageRights()) {
                AssociationInfo info = copyForRight(associations, right);
                if (info != null) {
                    // A missing aTipFiltru keeps the empty filter list.
                    if (right.getaTipFiltru() != null)
                        info.setLogFilters(right.getaTipFiltru());
                    pages.get(Page.PAGE_ID_LOG).getAssociationList().add(info);
                }
            }
        }

        addPlainRights(pages.get(Page.PAGE_ID_SOLDURI), associations, response.getSolduriPageRights());

        return pages;
    }

    private static void addPlainRights(Page page, List<AssociationInfo> associations, List<Right> rights) {
        if (rights == null)
            return;
        for (Right right : rights) {
            AssociationInfo info = copyForRight(associations, right);
            if (info != null)
                page.getAssociationList().add(info);
        }
    }

    private static AssociationInfo copyForRight(List<AssociationInfo> associations, Right right) {
        return copyForRight(associations, right.getIdAssociation(), right.isUserGlobal(), right.getApartamentLocalList());
    }

    /**
     * A copy of the association with id idAssociation, or null when aInfoAsoc does not hold it.
     */
    private static AssociationInfo copyForRight(List<AssociationInfo> associations, int idAssociation, boolean userGlobal, List<RightApLocal> apartments) {
        for (AssociationInfo association : associations) {
            if (association.getId() == idAssociation) {
                AssociationInfo info = new AssociationInfo(association);
                info.setUserGlobal(userGlobal);
                info.setApartamentLocalList(apartments);
                return info;
            }
        }
        return null;
    }

    /**
     * Lower case without Romanian diacritics, so "Ștefan" is found by "stef".
     */
    private static String searchForm(String text) {
        return FormattingUtils.replaceRomanianCharacters(text.toLowerCase());
    }

    /**
     * Associations whose title or name contains the text, ignoring case and diacritics.
     */
    public static List<AssociationInfo> getSearchResults(List<AssociationInfo> associations, String text) {
        String search = searchForm(text.trim());
        List<AssociationInfo> result = new ArrayList<>();
        for (AssociationInfo association : associations) {
            if (searchForm(association.getTitle()).contains(search) || searchForm(association.getName()).contains(search))
                result.add(association);
        }
        return result;
    }

    /**
     * Owners whose row text (label, apartment and name, or block/entrance prefix) contains the
     * text, ignoring case and diacritics.
     */
    public static List<ApartmentInfoAddReceipt> getOwnersSearchResults(List<ApartmentInfoAddReceipt> owners, String text) {
        String search = searchForm(text.trim());
        List<ApartmentInfoAddReceipt> result = new ArrayList<>();
        for (ApartmentInfoAddReceipt owner : owners) {
            if (searchForm(FormattingUtils.convertToFriendlyApartmentLabel(owner, true)).contains(search) || searchForm(owner.getPrefix()).contains(search))
                result.add(owner);
        }
        return result;
    }

    /**
     * A unique name with the given extension, e.g. "3f2c...-9a1b.jpg".
     */
    public static String getRandomFileName(String extension) {
        return UUID.randomUUID().toString() + "." + extension;
    }

    public static void setClipboard(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /**
     * The field's frame is highlighted while its edit text has focus.
     */
    public static void adjustEditTextBackground(RelativeLayout layout, boolean hasFocus) {
        layout.setBackgroundResource(hasFocus ? R.drawable.rounded_blue_button : R.drawable.rounded_light_grey_button);
    }

    public static void toggleViewListVisibility(List<View> views, boolean visible) {
        for (View view : views)
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
