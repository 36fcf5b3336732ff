package com.evdazo.ebloc.ro.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.facebook.FacebookSdk;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.Attachement;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.ContactRepository;
import com.evdazo.ebloc.ro.repositories.EmailRepository;
import com.evdazo.ebloc.ro.ui.documente.DocumentSource;
import com.evdazo.ebloc.ro.ui.documente.DocumentToUpload;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds attachments from the camera or from storage, checks them and starts their upload through
 * the contact or email repository. Documents are only prepared here, not uploaded.
 */
public class UploadService {
    private final ContactRepository contactRepository;
    private final EmailRepository emailRepository;
    private final AuthRepository authRepository;
    private final Activity context;
    private final AttachementExtensionsProvider extensionsProvider;
    private Uri cameraFileUri;

    public UploadService(Activity context) {
        this.context = context;
        this.contactRepository = ContactRepository.getInstance();
        this.emailRepository = EmailRepository.getInstance();
        this.authRepository = AuthRepository.getInstance();
        this.extensionsProvider = new AttachementExtensionsProvider();
    }

    /**
     * These codes tell the activity's result callback which picker returned.
     */
    public static final int ACTIVITY_CAMERA_REQUEST_CODE = 9;
    public static final int ACTIVITY_GALLERY_REQUEST_CODE = 8;

    /**
     * Stores the provider URI in cameraFileUri. The camera result methods read it later, so they
     * need the same instance and the same file name.
     */
    public void startCameraToGetPicture(String fileName) {
        File cameraFile = new File(context.getCacheDir(), fileName);

        // We use FileProvider as a new Android in-app security
        cameraFileUri = FileProvider.getUriForFile(Objects.requireNonNull(FacebookSdk.getApplicationContext()),
                "com.evdazo.ebloc.ro.provider", cameraFile);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri);
        context.startActivityForResult(cameraIntent, ACTIVITY_CAMERA_REQUEST_CODE);
    }

    /**
     * Same as startCameraToGetPicture, but the caller starts the returned intent.
     */
    public Intent getCameraIntent(String fileName) {
        File cameraFile = new File(context.getCacheDir(), fileName);

        // We use FileProvider as a new Android in-app security
        cameraFileUri = FileProvider.getUriForFile(Objects.requireNonNull(FacebookSdk.getApplicationContext()),
                "com.evdazo.ebloc.ro.provider", cameraFile);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri);
        return cameraIntent;
    }

    public void startGalleryToGetPicture() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.startActivityForResult(galleryIntent, ACTIVITY_GALLERY_REQUEST_CODE);
    }

    /**
     * Needs cameraFileUri from an earlier camera call on this instance. Returns null when no photo
     * was written or its size cannot be read; otherwise the upload starts before returning.
     */
    public TicketAttachment imageFromCamera(String fileName, UploadRequestBody.UploadCallback uploadCallback) {
        File cameraFile = new File(context.getCacheDir(), fileName);

        if (!cameraFile.exists()) {
            // the camera file is missing, the user probably pressed "cancel"
            Log.d("E-BLOC.RO: CONTACT", "The user probably pressed cancel so the camera file is not " +
                    "found");
            return null;
        }

        TicketAttachment attachment = new Attachement();
        attachment.setFileName(fileName);
        attachment.setFileExt("jpg");
        Random rand = new Random(); //instance of random class

        // Ids run from 0 to 999 and tie the progress callbacks to this attachment.
        attachment.setUploadId(rand.nextInt(1000));

        // to get filesize we need to open an inputstream
        InputStream inputStream;
        try {
            inputStream = context.getContentResolver().openInputStream(cameraFileUri);
            attachment.setFileSize(inputStream.available());
            inputStream.close();
        } catch (IOException e) {
            // if something went wrong with reading the file, we show an error
            e.printStackTrace();
            uploadCallback.onUploadFailed(R.string.error_getting_file);
            return null;
        }

        RequestBody requestBody = new UploadRequestBody(cameraFile, uploadCallback, attachment.getUploadId());

        // The form field "file" carries the bytes, and a separate plain-text part carries the
        // name.
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(
                "file",
                fileName,
                requestBody
        );

        // and here is the file name part

        RequestBody fileNamePart =
                RequestBody.create(
                        fileName,
                        MediaType.parse("text/plain")
                );

        contactRepository.uploadFile(authRepository.getSessionId(), attachment.getUploadId(), multipartBody, fileNamePart);

        return new AttachementWithUri(attachment, cameraFileUri);
    }

    /**
     * Email counterpart of imageFromCamera, with the same preconditions; the upload goes through
     * the email repository.
     */
    public Attachement emailImageAttachFromCamera(String fileName, UploadRequestBody.UploadCallback uploadCallback) {
        File cameraFile = new File(context.getCacheDir(), fileName);

        if (!cameraFile.exists()) {
            // the camera file is missing, the user probably pressed "cancel"
            Log.d("E-BLOC.RO: CONTACT", "The user probably pressed cancel so the camera file is not " +
                    "found");
            return null;
        }

        Attachement attachment = new Attachement();
        attachment.setFileName(fileName);
        attachment.setFileExt("jpg");
        Random rand = new Random(); //instance of random class

        attachment.setUploadId(rand.nextInt(1000));

        // to get filesize we need to open an inputstream
        InputStream inputStream;
        try {
            inputStream = context.getContentResolver().openInputStream(cameraFileUri);
            attachment.setFileSize(inputStream.available());
            inputStream.close();
        } catch (IOException e) {
            // if something went wrong with reading the file, we show an error
            e.printStackTrace();
            uploadCallback.onUploadFailed(R.string.error_getting_file);
            return null;
        }

        RequestBody requestBody = new UploadRequestBody(cameraFile, uploadCallback, attachment.getUploadId());

        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(
                "file",
                fileName,
                requestBody
        );

        // and here is the file name part

        RequestBody fileNamePart =
                RequestBody.create(
                        fileName,
                        MediaType.parse("text/plain")
                );

        emailRepository.uploadFile(authRepository.getSessionId(), attachment.getUploadId(), multipartBody, fileNamePart);

        return new AttachementWithUri(attachment, cameraFileUri);
    }

    public MultipartBody.Part[] makeParts(List<DocumentToUpload> files) {
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];

        for (int i = 0; i < files.size(); i++) {
            RequestBody requestBody = RequestBody.create(files.get(i).getFile(), MediaType.parse("image/*"));
            parts[i] = MultipartBody.Part.createFormData("file_" + (i + 1), files.get(i).getFile().getName(), requestBody);
        }

        return parts;
    }

    /**
     * Reads the name and size from the provider, then rejects by extension and by size before
     * anything is copied. Null means rejected. If copying fails, the failure is reported and the
     * attachment is returned without being uploaded.
     */
    public TicketAttachment fileFromStorage(Uri fileToUploadUri, UploadRequestBody.UploadCallback uploadCallback) {
        String fileName; // we will get this based on query of the ContentResolver

        Cursor returnCursor =
                context.getContentResolver().query(fileToUploadUri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        fileName = returnCursor.getString(nameIndex);
        long fileSize = returnCursor.getLong(sizeIndex);

        returnCursor.close();

        // let's check the type of the file
        if (!fileHasValidType(fileToUploadUri, false)) {
            uploadCallback.onUploadFailed(R.string.file_upload_wrong_type);
            return null;
        }

        // check the size of the file
        if (!fileHasValidSize(fileSize)) {
            uploadCallback.onUploadFailed(R.string.file_upload_wrong_size);
            return null;
        }

        TicketAttachment attachment = new Attachement();
        attachment.setFileName(fileName);
        // The cast fits in an int because sizes above 19922944 bytes were rejected above.
        attachment.setFileSize((int) fileSize);
        Random rand = new Random(); //instance of random class
        attachment.setUploadId(rand.nextInt(1000));
        attachment.setFileExt(extensionsProvider.fromFileName(fileName));


        // in order to get an input stream we need to copy
        // the content of the file
        File file;
        RequestBody requestBody;
        try{
            // The content is copied into the cache so that UploadRequestBody can read it as a
            // File.
            file = getFileForUri(fileToUploadUri, fileName);

            requestBody = new UploadRequestBody(file, uploadCallback, attachment.getUploadId());
        } catch (IOException e) {
            // we should notify the user that an error occurred
            e.printStackTrace();
            uploadCallback.onUploadFailed(R.string.error_getting_file);
            return attachment;
        }

        // and the multipart
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(
                "file",
                fileName,
                requestBody
        );

        // and here is the file name part

        RequestBody fileNamePart =
                RequestBody.create(
                        fileName,
                        MediaType.parse("text/plain")
                );

        contactRepository.uploadFile(authRepository.getSessionId(), attachment.getUploadId(), multipartBody, fileNamePart);

        return new AttachementWithUri(attachment, fileToUploadUri);
    }

    /**
     * Email counterpart of fileFromStorage. It returns a FileProvider URI for the cached copy
     * rather than the source URI.
     */
    public Attachement emailAttachementFromStorage(Uri fileToUploadUri, UploadRequestBody.UploadCallback uploadCallback) {
        String fileName; // we will get this based on query of the ContentResolver

        Cursor returnCursor =
                context.getContentResolver().query(fileToUploadUri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        fileName = returnCursor.getString(nameIndex);
        long fileSize = returnCursor.getLong(sizeIndex);

        returnCursor.close();

        // let's check the type of the file
        if (!fileHasValidType(fileToUploadUri, false)) {
            uploadCallback.onUploadFailed(R.string.file_upload_wrong_type);
            return null;
        }

        // check the size of the file
        if (!fileHasValidSize(fileSize)) {
            uploadCallback.onUploadFailed(R.string.file_upload_wrong_size);
            return null;
        }

        Attachement attachment = new Attachement();
        attachment.setFileName(fileName);
        attachment.setFileSize((int) fileSize);
        Random rand = new Random(); //instance of random class
        attachment.setUploadId(rand.nextInt(1000));
        attachment.setFileExt(extensionsProvider.fromFileName(fileName));


        // in order to get an input stream we need to copy
        // the content of the file
        File file;
        RequestBody requestBody;
        Uri realUri;
        try{
            file = getFileForUri(fileToUploadUri, fileName);
            realUri = FileProvider.getUriForFile(
                    context,
                    "com.evdazo.ebloc.ro.provider",
                    file
            );

            requestBody = new UploadRequestBody(file, uploadCallback, attachment.getUploadId());
        } catch (IOException e) {
            // we should notify the user that an error occurred
            e.printStackTrace();
            uploadCallback.onUploadFailed(R.string.error_getting_file);
            return attachment;
        }

        // and the multipart
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(
                "file",
                fileName,
                requestBody
        );

        // and here is the file name part
        RequestBody fileNamePart =
                RequestBody.create(
                        fileName,
                        MediaType.parse("text/plain")
                );

        emailRepository.uploadFile(authRepository.getSessionId(), attachment.getUploadId(), multipartBody, fileNamePart);

        return new AttachementWithUri(attachment, realUri);
    }

    // For documents we do not upload automatically, they should only be uploaded when the user
    // will confirm.
    // Because of that this function works a little differently and will return a model obj
    // which contains the information needed at that moment
    public DocumentToUpload documentFromStorage(Uri fileToUploadUri, DocumentSource source) {
        String fileName; // we will get this based on query of the ContentResolver

        Cursor returnCursor =
                context.getContentResolver().query(fileToUploadUri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        fileName = returnCursor.getString(nameIndex);

        returnCursor.close();

        // Without a display name no copy can be named, so null is returned. An IOException while
        // copying also gives null.
        if (fileName == null) {
            return null;
        }

        // in order to get an input stream we need to copy
        // the content of the file
        File file;
        try{
            file = getFileForUri(fileToUploadUri, fileName);
            Uri realUri = FileProvider.getUriForFile(
                    context,
                    "com.evdazo.ebloc.ro.provider",
                    file
            );

            return new DocumentToUpload(
                    file,
                    realUri,
                    extensionsProvider.fromFileName(fileName),
                    source
            );
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies the whole content into the cache directory under the display name, replacing any
     * cached file with the same name.
     */
    private File getFileForUri(Uri fileToUpload, String filename) throws IOException {
        // keep only the last path segment so the copy stays inside the cache directory
        File copy = new File(context.getCacheDir(), new File(filename).getName());
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fileToUpload, "r", null);
             FileInputStream in = new FileInputStream(pfd.getFileDescriptor());
             FileOutputStream out = new FileOutputStream(copy)) {

            FileChannel inChannel = in.getChannel();

            FileChannel outChannel = out.getChannel();

            inChannel.transferTo(0, inChannel.size(), outChannel);
        }

        return copy;
    }

    /**
     * Decides by the extension of the display name only, not by the content. The text after the
     * last dot is trimmed and lowercased, so "Scan.PDF" passes, while "scan" and "scan." have no
     * extension and fail.
     */
    public boolean fileHasValidType(Uri uri, boolean onlyPdfAndImages) {
        Cursor returnCursor =
                context.getContentResolver().query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String fileName = returnCursor.getString(nameIndex);

        returnCursor.close();

        String[] split = fileName == null ? new String[0] : fileName.split("\\.");

        if (split.length < 2) {
            return false;
        } else {
            String extension = split[split.length - 1].trim().toLowerCase();
            // The narrow list accepts only jpg, jpeg and pdf; png passes only the wide list.
            if (onlyPdfAndImages) {
                return extension.equals("jpg") ||
                        extension.equals("jpeg") ||
                        extension.equals("pdf");
            } else {
                return extension.equals("jpg") ||
                        extension.equals("jpeg") ||
                        extension.equals("png") ||
                        extension.equals("mpg") ||
                        extension.equals("mp4") ||
                        extension.equals("mov") ||
                        extension.equals("3gp") ||
                        extension.equals("avi") ||
                        extension.equals("wmv") ||
                        extension.equals("flv") ||
                        extension.equals("pdf") ||
                        extension.equals("doc") ||
                        extension.equals("docx") ||
                        extension.equals("xls") ||
                        extension.equals("xlsx") ||
                        extension.equals("txt") ||
                        extension.equals("zip");
            }
        }
    }

    /**
     * Non-images and zero-size files are returned unchanged. Otherwise each step that succeeds
     * replaces the result, and a failed step is only logged, so the last successful step wins.
     */
    public DocumentToUpload rotateResizeAndCompress(DocumentToUpload file) {
        // If any of the following actions fails, we keep the previous result

        if (!file.isImage() || file.getSizeInBytes() == 0) {
            // the file is a pdf or a video, so we just send it
            // OR we have a problem with the size
            return file;
        }

        DocumentToUpload newFile = file;

        // first of all let's check if the image has exif rotation different than 1
        try{
            int exifRotationDegrees = getExifRotation(file);

            // we should rotate the image as described by the rotation
            newFile = rotateImage(file, exifRotationDegrees);
        } catch (IOException e) {
            Log.d("EB-DOCUMENTS", "Nu a reusit rotatia imaginii. \n" + e.getLocalizedMessage());
        }

        // and now let's check the size and resize if it is too big
        try {
            if (getResize(file)) {
                Bitmap resizedBitmap = resizeImage(file);

                File localFile = saveBitmap(resizedBitmap, file.getFileName());

                Uri fileToUploadUri = FileProvider.getUriForFile(
                        context,
                        "com.evdazo.ebloc.ro.provider",
                        localFile
                );

                // Resized and compressed output is always JPEG and tagged with the camera source,
                // whatever the input was.
                newFile = new DocumentToUpload(
                        localFile,
                        fileToUploadUri,
                        "jpeg",
                        DocumentSource.CAMERA
                );
            }
        } catch (IOException e) {
            Log.d("EB-DOCUMENTS", "Nu a reusit resize-ul imaginii. \n" + e.getLocalizedMessage());
        }

        // image should be compressed at this point
        try{
            Bitmap b = MediaStore.Images.Media.getBitmap(context.getContentResolver(), file.getUri());
            File localFile = saveBitmap(b, file.getFileName());

            Uri fileToUploadUri = FileProvider.getUriForFile(
                    context,
                    "com.evdazo.ebloc.ro.provider",
                    localFile
            );

            newFile = new DocumentToUpload(
                    localFile,
                    fileToUploadUri,
                    "jpeg",
                    DocumentSource.CAMERA
            );
        } catch (IOException e) {
            Log.d("EB-DOCUMENTS", "Nu a reusit compresia imaginii. \n" + e.getLocalizedMessage());
        }

        return newFile;
    }

    /**
     * Rotates by the given degrees and saves as JPEG at quality 80 in the cache, keeping the
     * original extension and source. Zero degrees still re-encodes the image.
     */
    private DocumentToUpload rotateImage(DocumentToUpload file, int rotation) throws IOException {
        // let's read the bitmap from the URI file
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), file.getUri());

        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotatedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix, true
        );

        File localFile = saveBitmap(rotatedBitmap, file.getFileName());

        Uri fileToUploadUri = FileProvider.getUriForFile(
                Objects.requireNonNull(FacebookSdk.getApplicationContext()),
                "com.evdazo.ebloc.ro.provider",
                localFile
        );

        return new DocumentToUpload(
                localFile,
                fileToUploadUri,
                file.getFileExt(),
                file.getSource()
        );
    }

    /**
     * Encodes as JPEG at quality 80 and writes to the cache under fileName, replacing any file
     * with that name.
     */
    private File saveBitmap(Bitmap rotatedBitmap, String fileName) throws IOException {
        // we will compress the bitmap to a byte array and we will save the image
        // we will do this in a local file
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] bitmapData = byteArrayOutputStream.toByteArray();

        File fileToWrite = new File(context.getCacheDir(), fileName);
        FileOutputStream fos = new FileOutputStream(fileToWrite);
        fos.write(bitmapData, 0, bitmapData.length);
        fos.close();

        return fileToWrite;
    }

    /**
     * True when the shorter side exceeds 1660 or the longer side exceeds 2340, so orientation does
     * not matter. A decode failure means no resize.
     */
    private boolean getResize(DocumentToUpload file) {
        if (file.isImage()) {
            // we decode the bitmap and compare its dimensions with the limits

            int minDimension;
            int maxDimension;
            try{
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), file.getUri());

                minDimension = Math.min(bitmap.getWidth(), bitmap.getHeight());
                maxDimension = Math.max(bitmap.getWidth(), bitmap.getHeight());
            } catch (IOException e) {
                Log.d("EB-DOCUMENTS", "Error while deciding resize action: \n" + e);
                return false;
            }


            return (minDimension > 1660 || maxDimension > 2340);
        } else {
            return false;
        }
    }

    /**
     * Scales to fit 1660 wide by 2340 high, keeping the aspect ratio with integer division. For
     * example, 3000x2000 becomes 1660x1106. For 2000x4000, scaling by width first gives a height
     * of 3320, which is too tall, so the result is 1170x2340.
     */
    private Bitmap resizeImage(DocumentToUpload file) throws IOException {
        Bitmap b = MediaStore.Images.Media.getBitmap(context.getContentResolver(), file.getUri());

        int width = b.getWidth();
        int height = b.getHeight();

        int resizedWidth;
        int resizedHeight;

        if (width > 1660 && height < 2340) {
            // this means that the width doesn't meet the condition
            resizedWidth = 1660;
            resizedHeight = height * 1660 / width;
        } else if (width < 1660 && height > 2340) {
            // this means that the height doesn't meet the condition
            resizedHeight = 2340;
            resizedWidth = width * 2340 / height;
        } else {
            // otherwise we scale by the width first:
            resizedWidth = 1660;
            resizedHeight = height * 1660 / width;
            if (resizedHeight > 2340) {
                // this means using this width, the height will go beyond the limit
                // so we will try with the height
                resizedHeight = 2340;
                resizedWidth = width * 2340 / height;
            }
        }

        return Bitmap.createScaledBitmap(b, resizedWidth, resizedHeight, true);
    }

    /**
     * Returns 0, 90, 180 or 270. It gives 0 for non-images, a missing tag or a read error.
     * TRANSPOSE and TRANSVERSE map to 90.
     */
    private int getExifRotation(DocumentToUpload file) {
        int rotate = 0;
        if (file.isImage()) {
            try{
                InputStream rotateInputStream = context.getContentResolver().openInputStream(file.getUri());
                int orientation;
                try {
                    ExifInterface exif = new ExifInterface(rotateInputStream);
                    orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                } catch (Throwable r) {
                    if (rotateInputStream != null) {
                        try {
                            rotateInputStream.close();
                        } catch (Throwable closeError) {
                            r.addSuppressed(closeError);
                        }
                    }
                    throw r;
                }

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                }

                if (rotateInputStream != null) {
                    rotateInputStream.close();
                }
            } catch (IOException e) {
                Log.d("EB-DOCUMENTS", "Error while getting rotation for document: \n" + e);
            }
        }

        return rotate;
    }

    /**
     * 19922944 bytes is 19 × 1024 × 1024, and a file of exactly that size passes.
     */
    private boolean fileHasValidSize(long fileSize) {
        // we have a 19 mb limit for each of the files we upload
        if (fileSize > 19922944L) {
            Log.d("E-BLOC.RO: CONTACT", "file size exceeds 19Mb. File size is " + fileSize + " bytes");
        }

        return fileSize <= 19922944L;
    }
}
