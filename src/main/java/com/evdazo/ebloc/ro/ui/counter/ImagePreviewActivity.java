/*
 * Shows a counter photo from the app cache directory, named by the "image_filename" extra, and
 * reports the user's choice back to the caller. Every exit path returns result code 300 with the
 * same file name and a PREVIEW_RESULT of CANCEL, REPLACE or ATTACH; the exit paths are the back
 * icon, system back, slide gesture, close, retake and attach. The "image_attached" extra decides
 * whether Attach or Close is offered. Backing out asks for confirmation when the repository's
 * current counter needs a photo that has no guid yet. Tapping the preview opens the file in an
 * external viewer through a FileProvider URI.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityImagePreviewBinding;
import com.evdazo.ebloc.ro.repositories.CountersRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.io.File;
import java.util.Objects;

public class ImagePreviewActivity extends BaseSliderActivity {

    private ActivityImagePreviewBinding binding;
    private CountersRepository countersRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(view -> {
            // countersRepository is assigned later in onCreate, but this runs only on a click,
            // after onCreate has set it. The question appears only when the current counter needs
            // a photo and has no guid yet.
            if ((countersRepository.getContorImage() != null) && (countersRepository.getContorImage().isImageMandatory()) &&
                    !(countersRepository.getContorImage().hasGuid())) {
                // The first callback keeps the screen open; the second leaves with CANCEL, like
                // the plain back path below.
                AppUtils.messageBoxQuestion(this,
                        R.string.counters_error_confirm_exit, R.string.button_no, R.string.button_yes, false,
                        () -> {
                            // do nothing
                        },
                        () -> {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("image_filename", getIntent().getStringExtra("image_filename"));
                            returnIntent.putExtra(CounterFragment.PREVIEW_RESULT, CounterFragment.PREVIEW_RESULT_CANCEL);
                            // Every exit uses result code 300 and echoes image_filename, so the
                            // caller knows which file the PREVIEW_RESULT refers to.
                            setResult(300, returnIntent);
                            finish();
                        });
                return;
            }

            Intent returnIntent = new Intent();
            returnIntent.putExtra("image_filename", getIntent().getStringExtra("image_filename"));
            returnIntent.putExtra(CounterFragment.PREVIEW_RESULT, CounterFragment.PREVIEW_RESULT_CANCEL);
            setResult(300, returnIntent);
            finish();
        });

        // Retake returns REPLACE for the same file name, so the caller can capture over it.
        binding.refacereBtn.setOnClickListener(view -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("image_filename", getIntent().getStringExtra("image_filename"));
            returnIntent.putExtra(CounterFragment.PREVIEW_RESULT, CounterFragment.PREVIEW_RESULT_REPLACE);
            setResult(300, returnIntent);
            finish();
        });

        binding.attachBtn.setOnClickListener(view -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("image_filename", getIntent().getStringExtra("image_filename"));
            returnIntent.putExtra(CounterFragment.PREVIEW_RESULT, CounterFragment.PREVIEW_RESULT_ATTACH);
            setResult(300, returnIntent);
            finish();
        });

        binding.previewImgCv.setOnClickListener(v -> {
            // The child-activity flag stops repeated taps from opening several viewers. Here it is
            // released only when no viewer app exists.
            if (isChildActivityOpen()) {
                return;
            }
            setChildActivityOpen();

            // open the image in an external viewer
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the external viewer open a file in this app's private cache
            // through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String nameForImage = getIntent().getStringExtra("image_filename");
            File imageFile = new File(getCacheDir(), nameForImage);
            // The authority string must match a FileProvider declared by the app, or getUriForFile
            // throws.
            Uri contentUri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()), "com.evdazo.ebloc.ro.provider", imageFile);
            intent.setDataAndType(contentUri, "image/*");
            // but check first if there is an app available that can handle this intent
            if (null == intent.resolveActivity(getPackageManager())) {
                AppUtils.messageBoxInfo(this, R.string.counters_no_app_available_to_view_image_file, this::setChildActivityClosed);
            } else {
                startActivity(intent);
            }
        });

        binding.closeBtn.setOnClickListener(view -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("image_filename", getIntent().getStringExtra("image_filename"));
            returnIntent.putExtra(CounterFragment.PREVIEW_RESULT, CounterFragment.PREVIEW_RESULT_CANCEL);
            setResult(300, returnIntent);
            finish();
        });

        countersRepository = CountersRepository.getInstance();
        String nameForImage = getIntent().getStringExtra("image_filename");

        // When the file is absent, only an error is logged and the image view stays empty.
        File imageFile = new File(getCacheDir(), nameForImage);
        if (imageFile.exists()) {
            Bitmap image = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            binding.attachedImageIv.setImageBitmap(image);
        } else {
            Log.e("E-BLOC.RO: COUNTERS", "Nu am gasit in storage imaginea " +nameForImage);
        }

        // An already attached image offers Close instead of Attach; both finish the screen, with
        // CANCEL and ATTACH respectively.
        if (getIntent().getBooleanExtra("image_attached", false)) {
            binding.attachBtn.setVisibility(View.GONE);
            binding.closeBtn.setVisibility(View.VISIBLE);
        } else {
            binding.attachBtn.setVisibility(View.VISIBLE);
            binding.closeBtn.setVisibility(View.GONE);
        }

        // Sliding the screen away counts as a cancel.
        setSliderActions(() -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("image_filename", getIntent().getStringExtra("image_filename"));
            returnIntent.putExtra(CounterFragment.PREVIEW_RESULT, CounterFragment.PREVIEW_RESULT_CANCEL);
            setResult(300, returnIntent);
            finish();
        });

        // On Android 14 (API 34) and newer, the toolbar height and back icon width are resized.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { /* Android U */
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
        }
    }

    /**
     * Routes system back through the back icon, so the missing-photo question applies here too.
     */
    @Override
    public void onBackPressed() {
        // back behaves like the back icon
        binding.backIconIv.performClick();
    }

    @Override
    protected void bind() {
        // Intentionally left blank
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_image_preview;
    }
}
