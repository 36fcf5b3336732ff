/*
 * Shows the current apartment's client code as text and as a CODE_128 barcode, forces window
 * brightness to full while the screen is open, and shows an icon for each payment method flagged
 * in the launch intent's extras. On each resume the client code is read from HomeRepository and
 * six delayed draw attempts are queued, because the barcode container has no measured size until
 * layout has run. The first attempt that finds a non-zero size draws the bitmap and sets
 * barcodeDisplayed. Tapping the barcode card does nothing until then; after it, the tap restores
 * the saved brightness and closes the screen.
 */
package com.evdazo.ebloc.ro.ui.home.showBarCode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityShowBarCodeBinding;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.BarcodeEncoder;
import com.evdazo.ebloc.ro.utils.Dimension;

public class ShowBarCodeActivity extends BaseSliderActivity {

    /**
     * Keys of the boolean extras read by displayPaymentMethods; a missing key counts as false.
     */
    public static final String PAGO = "pago";
    public static final String SELFPAY = "selfpay";
    public static final String PAYPOINT = "paypoint";
    public static final String UNDOI = "undoi";
    public static final String QIWI = "qiwi";

    private HomeRepository homeRepository;
    /**
     * Set on the first draw attempt that runs; it stops later queued attempts from redrawing and
     * gates the tap-to-close handler.
     */
    private boolean barcodeDisplayed = false;
    /**
     * Window brightness saved by increaseBrightness before it is overridden, written back when the
     * barcode card is tapped.
     */
    private float initialBrightness;

    private ActivityShowBarCodeBinding binding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_bar_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityShowBarCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.barCodeCv.setOnClickListener(view -> onBarCodeCvClicked());

        homeRepository = HomeRepository.getInstance();

        // Size adjustments for the client code text and the payments row run only on API 34 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.cod_client_tv),
                    R.dimen.sp_35, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.payments_rl),
                    R.dimen.sp_30, Dimension.WIDTH);
        }
    }

    @Override
    protected void bind() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        displayBarCodeAndClientCode();
        increaseBrightness();
        displayPaymentMethods();
    }

    /**
     * Ignores taps until a barcode has been drawn, so the screen cannot close before the code is
     * shown.
     */
    protected void onBarCodeCvClicked() {
        if (!barcodeDisplayed) {
            return;
        }

        //restore brightness to its original values
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = initialBrightness;
        getWindow().setAttributes(layoutParams);

        finish();
    }

    private void drawBarCode(String clientCode) {
        // Both sizes are zero until the container has been measured, which is why drawBarCode is
        // retried on a timer.
        int barCodeContainerHeight = binding.barCodeContainerRl.getMeasuredHeightAndState();
        int barCodeContainerWidth = binding.barCodeContainerRl.getMeasuredWidthAndState();

        // Draws only when both sizes are known and nothing has been drawn yet, so only one of the
        // queued attempts does any work.
        if (barCodeContainerHeight != 0 &&
                barCodeContainerWidth != 0 && !barcodeDisplayed) {
            // Height divided by width, used below as a horizontal scale; for a 300 by 900
            // container this is 0.333, shrinking the image to a third of its width.
            float barCodeAspectRatio = (float) barCodeContainerHeight / barCodeContainerWidth;
            // Set before encoding, so a failed encode is not retried by the remaining attempts and
            // the card stays tappable.
            barcodeDisplayed = true;
            try {
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                // The payload wraps the client code in fixed digits: a client code of 4567 encodes
                // as 1234567000000.
                Bitmap barCodeBitmap = barcodeEncoder.encodeBitmap("123" + clientCode + "000000",
                        BarcodeFormat.CODE_128, barCodeContainerHeight, barCodeContainerWidth,
                        Color.WHITE, Color.BLACK);
                binding.barCodeIv.setImageBitmap(barCodeBitmap);
                binding.barCodeIv.setScaleX(barCodeAspectRatio);
            } catch (Exception ignored) {
            }
        }
    }

    private void displayBarCodeAndClientCode() {
        String cod_client = homeRepository.getCurrentApartment().getCodClient();
        binding.codClientTv.setText(getString(R.string.barcode_client_code, cod_client));

        // Queues attempts at 250, 500, 750, 1000, 1250 and 1500 ms; each calls drawBarCode, and
        // only the first with a measured container draws.
        for (int i = 0; i < 6; i++) {
            //Draw the barcode inside a bitmap
            binding.barCodeCv.postDelayed(() -> drawBarCode(cod_client), (i + 1) * 250);
        }
    }

    private void increaseBrightness() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Saves the current value before setting full brightness, so the tap handler can put it
        // back.
        initialBrightness = layoutParams.screenBrightness;
        layoutParams.screenBrightness = 1.0f;
        getWindow().setAttributes(layoutParams);
    }

    private void displayPaymentMethods() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras at all the icons keep the visibility set in the layout; with extras,
        // every icon is hidden first and then shown only if its flag is true.
        if (bundle != null) {
            boolean pago = bundle.getBoolean(PAGO, false);
            boolean selfPay = bundle.getBoolean(SELFPAY, false);
            boolean paypoint = bundle.getBoolean(PAYPOINT, false);
            boolean undoi = bundle.getBoolean(UNDOI, false);
            boolean qiwi = bundle.getBoolean(QIWI, false);

            //hide all
            binding.pagoIv.setVisibility(View.GONE);
            binding.selfpayIv.setVisibility(View.GONE);
            binding.paypointIv.setVisibility(View.GONE);
            binding.undoiIv.setVisibility(View.GONE);
            binding.qiwiIv.setVisibility(View.GONE);

            if (pago) {
                binding.pagoIv.setVisibility(View.VISIBLE);
            }
            if (selfPay) {
                binding.selfpayIv.setVisibility(View.VISIBLE);
            }
            if (paypoint) {
                binding.paypointIv.setVisibility(View.VISIBLE);
            }
            if (undoi) {
                binding.undoiIv.setVisibility(View.VISIBLE);
            }
            if (qiwi) {
                binding.qiwiIv.setVisibility(View.VISIBLE);
            }
        }
    }
}
