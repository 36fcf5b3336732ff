/*
 * Writes downloaded response bodies into the activity's cache directory and reports back through
 * callbacks. downloadFile handles ticket attachments with stepped progress; downloadDocument
 * handles documents and fills in a missing extension from the content type. Both post their work
 * to the main looper, so reading, writing and callbacks all happen on the main thread. Each
 * rejects a name whose canonical path leaves the cache directory and closes the input stream on
 * every path.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evdazo.ebloc.ro.models.Attachement;
import com.evdazo.ebloc.ro.ui.avizier.DocumentDownloadResponse;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadService {

    private final Activity context;
    /**
     * Used both as the BufferedInputStream size and as the copy chunk.
     */
    public static final int READ_BUFFER = 4096;

    public DownloadService(Activity context) {
        this.context = context;
    }

    /*
        run on the ui thread
     */
    public void downloadFile(DownloadResponse downloadResponse, OnDownloadOperation onDownloadOperation){
        new Handler(Looper.getMainLooper()).post(new DownloadService.DownloadRunnable(downloadResponse, onDownloadOperation));
    }

    public void downloadDocument(DocumentDownloadResponse downloadResponse, OnDocsDownload onDocsDownload){

        new Handler(Looper.getMainLooper()).post(()->{
            DownloadDoc doc = downloadResponse.getDoc();
            // An empty extension is taken from the MIME type through
            // AttachementExtensionsProvider, or set to "pdf" when the body has no content type.
            if(doc.getExt().isEmpty()) {
                if(downloadResponse.getFile().contentType() != null) {
                    String ct = downloadResponse.getFile().contentType().toString();
                    AttachementExtensionsProvider provider = new AttachementExtensionsProvider();
                    String ext = provider.fileExtFromMimeType(ct);
                    doc.setExt(ext);
                }
                else
                    doc.setExt("pdf");
            }
            // Spaces and slashes are removed from the title, so "Plan 2/A" with ext pdf becomes
            // "Plan2A.pdf"; a file of the same name in the cache is overwritten.
            String fileName = doc.getTitlu().replace(" ","").replace("/","") + "." + doc.getExt();
            InputStream inputStream = new BufferedInputStream(downloadResponse.getFile().byteStream(), READ_BUFFER);
            File cacheDir = context.getCacheDir();
            File docFile = new File(cacheDir,fileName);

            byte data[] = new byte[READ_BUFFER];
            int count;
            FileOutputStream fileOutputStream = null;
            try {
                if (!isInsideDirectory(cacheDir, docFile)) {
                    onDocsDownload.failed(doc);
                    return;
                }
                fileOutputStream = new FileOutputStream(docFile);
                while ((count = inputStream.read(data)) != -1) {
                    fileOutputStream.write(data, 0, count);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                // Documents get only the final 100 progress, with no intermediate steps.
                onDocsDownload.progress(100, doc);

                onDocsDownload.completed(docFile, doc);

            } catch (IOException e) {
                // If the read or write failed, the output is still open; it is closed before the
                // failure is reported.
                closeQuietly(fileOutputStream);
                onDocsDownload.failed(doc);
            } finally {
                // Runs also after the early return for a path outside the cache.
                closeQuietly(inputStream);
            }
        });
    }

    public boolean checkIfPhoneCanOpen(Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Appending the separator keeps a sibling such as "cache2" from matching "cache". Canonical
     * paths resolve ".." so a name like "../x" fails. An IOException here is reported by the
     * callers as a failed download.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String basePath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    class DownloadRunnable implements Runnable{

        private final DownloadResponse downloadResponse;
        private final OnDownloadOperation onDownloadOperation;
        /**
         * Intermediate progress is reported in steps of 10 percent, starting at 10.
         */
        private final int progressStep = 10;
        private int nextProgressUpdate;

        DownloadRunnable(DownloadResponse downloadResponse, OnDownloadOperation onDownloadOperation){
            this.downloadResponse = downloadResponse;
            this.onDownloadOperation = onDownloadOperation;
            this.nextProgressUpdate = progressStep;
        }

        @Override
        public void run() {


            // The file is named from the attachment's name and extension, replacing any earlier
            // file of that name.
            String fileName = downloadResponse.getAttachement().getFileName() + "." + downloadResponse.getAttachement().getFileExt();
            InputStream inputStream = new BufferedInputStream(downloadResponse.getDownloadResponseBody().byteStream(), READ_BUFFER);
            File cacheDir = context.getCacheDir();
            File file = new File(cacheDir,fileName);

            long fileSize = downloadResponse.getDownloadResponseBody().contentLength();
            long downloadedFileSize = 0;
            byte data[] = new byte[READ_BUFFER];
            int count;
            FileOutputStream fileOutputStream = null;
            try {
                if (!isInsideDirectory(cacheDir, file)) {
                    onDownloadOperation.failed(downloadResponse.getAttachement());
                    return;
                }
                fileOutputStream = new FileOutputStream(file);
                while ((count = inputStream.read(data)) != -1) {
                    fileOutputStream.write(data, 0, count);
                    downloadedFileSize += count;
                    callbackProgress(downloadedFileSize, fileSize, onDownloadOperation, downloadResponse.getAttachement());
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                onDownloadOperation.progress(100, downloadResponse.getAttachement());

                onDownloadOperation.completed(file, downloadResponse.getAttachement());

            } catch (IOException e) {
                closeQuietly(fileOutputStream);
                onDownloadOperation.failed(downloadResponse.getAttachement());
            } finally {
                closeQuietly(inputStream);
            }

        }

        /**
         * The integer percentage reports at most one step per chunk and never 100, which run sends
         * after the copy. For a 10000-byte body, 4096 bytes gives 40, so 10 is reported and the
         * next step becomes 20; 8192 bytes gives 81, so only 20 is reported.
         */
        private void callbackProgress(long downloadedData, long downloadSize, OnDownloadOperation downloadOperation, Attachement attachement){
            long rapport = downloadedData * 100 / downloadSize;
            if(rapport != 100 && rapport >= nextProgressUpdate){
                downloadOperation.progress(nextProgressUpdate, attachement);
                nextProgressUpdate += progressStep;
            }
        }
    }

    /**
     * completed always follows progress(100); failed is sent instead when the path check or any
     * I/O fails.
     */
    public interface OnDownloadOperation{
        void completed(File file, Attachement attachement);
        void failed(Attachement attachement);
        void progress(int progress, Attachement attachement);
    }

    public interface OnDocsDownload{
        void completed(File file, DownloadDoc doc);
        void failed(DownloadDoc doc);
        void progress(int progress, DownloadDoc doc);
    }
}
