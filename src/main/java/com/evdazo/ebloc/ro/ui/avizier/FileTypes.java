/*
 * Maps document metadata to drawable ids for list rows. A file extension gives a file-type icon,
 * and a numeric upload type gives a scanned, generated or attached badge. Both methods are static
 * lookups with no state, called from the avizier adapters on every bind.
 */
package com.evdazo.ebloc.ro.ui.avizier;

import com.evdazo.ebloc.ro.R;

public class FileTypes {

    public static int getImageResourceBasedOnExtension(String extesie){
        int imageResource;
        // Matching ignores case, so "PDF" and "pdf" give the same icon. The extension must have no
        // leading dot: ".pdf" matches nothing and falls through to the unknown-type icon.
        if(extesie.equalsIgnoreCase("jpg") || extesie.equalsIgnoreCase("jpeg") || extesie.equalsIgnoreCase("png"))
            imageResource = R.drawable.ic_image_file;
        else if(extesie.equalsIgnoreCase("pdf"))
            imageResource = R.drawable.ic_pdf_file;
        else if(extesie.equalsIgnoreCase("txt") || extesie.equalsIgnoreCase("doc") || extesie.equalsIgnoreCase("docx"))
            imageResource = R.drawable.ic_txt_file;
        else if(extesie.equalsIgnoreCase("xls") || extesie.equalsIgnoreCase("xlsx"))
            imageResource = R.drawable.ic_xls_file;
        else if(extesie.equalsIgnoreCase("mpg") || extesie.equalsIgnoreCase("mp4") ||
                extesie.equalsIgnoreCase("mov") || extesie.equalsIgnoreCase("3gp") ||
                extesie.equalsIgnoreCase("avi") || extesie.equalsIgnoreCase("wmv") ||
                extesie.equalsIgnoreCase("flv"))
            imageResource =R.drawable.ic_movie_file;
        else if(extesie.equalsIgnoreCase("zip"))
            imageResource =R.drawable.ic_archive_file;
        else
            imageResource =R.drawable.ic_unknown_file_type;

        return imageResource;
    }


    /**
    Parametru folosit pentru a cunoaste care este tipul documentului:
    1 - Document scanat
    2 - Document generat
    alte valori - Document atasat
    */
    public static int imageResourceUploadType(int type) {
        int imageResource;

        // Example: 1 gives doc_scanat and 2 gives doc_generat, while 0, 3 or a negative value all
        // reach default and give doc_atasat.
        switch (type) {
            case 1:
                imageResource = R.drawable.doc_scanat;
                break;
            case 2:
                imageResource = R.drawable.doc_generat;
                break;
            default:
                imageResource = R.drawable.doc_atasat;
        }

        return imageResource;
    }
}
