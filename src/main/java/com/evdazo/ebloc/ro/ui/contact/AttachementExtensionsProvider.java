package com.evdazo.ebloc.ro.ui.contact;

import android.webkit.MimeTypeMap;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.avizier.FileTypes;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Extensions (without the dot) of attachments and downloaded documents: their MIME types and row
 * icons. The table holds the types the icons know; other extensions are asked of the platform's
 * MimeTypeMap. Matching ignores case.
 */
public class AttachementExtensionsProvider {

    /**
     * Insertion order matters for the reverse lookup: "image/jpeg" gives "jpg", not "jpeg".
     */
    private static final Map<String, String> MIME_TYPES = new LinkedHashMap<>();

    static {
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("doc", "application/msword");
        MIME_TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put("xls", "application/vnd.ms-excel");
        MIME_TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put("mpg", "video/mpeg");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("mov", "video/quicktime");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("avi", "video/x-msvideo");
        MIME_TYPES.put("wmv", "video/x-ms-wmv");
        MIME_TYPES.put("flv", "video/x-flv");
        MIME_TYPES.put("zip", "application/zip");
    }

    /**
     * An unknown extension gives the wildcard type, so any viewer may be offered.
     */
    public String fileExtToMimeType(String ext) {
        String key = ext.toLowerCase(Locale.ROOT);
        String mimeType = MIME_TYPES.get(key);
        if (mimeType == null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(key);
        }
        return mimeType != null ? mimeType : "*/*";
    }

    /**
     * Takes a Content-Type value; parameters such as "; charset=utf-8" are ignored. An unknown
     * type gives "".
     */
    public String fileExtFromMimeType(String mimeType) {
        String type = mimeType.split(";")[0].trim().toLowerCase(Locale.ROOT);
        for (Map.Entry<String, String> entry : MIME_TYPES.entrySet()) {
            if (entry.getValue().equals(type)) {
                return entry.getKey();
            }
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        return ext != null ? ext : "";
    }

    /**
     * The text after the last dot, in lower case: "Poza.JPG" gives "jpg". A name without a dot
     * gives "".
     */
    public String fromFileName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    /**
     * Same icons as the document rows (FileTypes); extensions they do not know get the generic
     * attachment icon, as in the ticket replies.
     */
    public int getIconBasedOnExtension(String ext) {
        int icon = FileTypes.getImageResourceBasedOnExtension(ext);
        return icon == R.drawable.ic_unknown_file_type ? R.drawable.ic_attachment : icon;
    }
}
