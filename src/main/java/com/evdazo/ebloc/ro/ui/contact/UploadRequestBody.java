/*
 * Streams a local file as an OkHttp request body while reporting upload progress. contentType
 * guesses the media type from the file name, and contentLength is the file's length on disk.
 * writeTo copies the file to the sink in 2048-byte chunks and posts a ProgressUpdater to the main
 * looper after each read. Each updater turns the running byte count into a rounded percentage and
 * passes it, with the upload id given at construction, to the UploadCallback.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class UploadRequestBody extends RequestBody {

    private final File localFile;
    private final UploadCallback uploadCallback;
    private final int uploadId;

    public UploadRequestBody(File localFile, UploadCallback uploadCallback, int uploadId) {
        this.localFile = localFile;
        this.uploadCallback = uploadCallback;
        this.uploadId = uploadId;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        // the file's type, from its name; none when the name tells none
        String contentType = URLConnection.guessContentTypeFromName(localFile.getName());
        return contentType == null ? null : MediaType.parse(contentType);
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // this creates a bridge to read bytes from the local file and re-serialize them and send them to the server
        FileInputStream fileInputStream = new FileInputStream(localFile);

        Handler handler = new Handler(Looper.getMainLooper());

        try {
        byte[] buffer = new byte[2048]; // maximum buffer size
        // The percentage denominator comes from available() on the freshly opened stream, not from
        // contentLength.
        int totalLength = fileInputStream.available();

        long bytesRead = 0;
        int lengthRead;
        while((lengthRead = fileInputStream.read(buffer)) != -1) {
            bytesRead += lengthRead;
            // Progress is posted before the chunk is written, so it counts bytes read from the
            // file; the Runnable itself runs later on the main thread.
            handler.post(new ProgressUpdater(bytesRead, totalLength));
            sink.write(buffer, 0, lengthRead);
        }
        } finally {
        // we need to close the input stream
        fileInputStream.close();
        }
    }

    @Override
    public long contentLength() {
        return localFile.length();
    }

    public class ProgressUpdater implements Runnable {
        private final long uploaded;
        private final int length;

        public ProgressUpdater(long uploaded, int length) {
            this.uploaded = uploaded;
            this.length = length;
        }

        @Override
        public void run() {
            // For example, 1024 of 4096 bytes gives 0.25 × 100 = 25, rounded to 25.0.
            final float percentage = Math.round(uploaded / (float) length * 100);
            uploadCallback.onProgressUpdate(percentage, uploadId);
        }
    }

    public interface UploadCallback {
        void onProgressUpdate(float percentage, int id);
        void onUploadFailed(int errorStringRes);
    }
}
