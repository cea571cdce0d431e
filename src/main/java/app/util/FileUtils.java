/*
 * File helpers over external storage. They extract a zip archive with zip4j into a folder chosen
 * by item type, send the selected items to other apps through a content-URI intent, and create
 * folders under the storage root. compressDir names the root where the compress side writes its
 * archives.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.model2.FileItem;

import net.lingala.zip4j.core.ZipFile;

import java.io.File;
import java.util.ArrayList;

public class FileUtils {
    /**
     * Built once when the class loads, from the external storage root, and it ends in a slash;
     * callers append type subfolders such as "/images/" to it.
     */
    public static String compressDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Zip Unzip/compress bin/";

    /**
     * Output goes under "uncompress bin/" plus the item type with an "s" appended, so type "image"
     * extracts into ".../images/". Returns false when the archive could not be extracted.
     */
    public static boolean extractFile(FileItem archive, String pwd) {
        String uncompressDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Zip Unzip/uncompress bin/" + archive.type + "s/";
        String fileName = archive.path;

        try {
            ZipFile zip_file = new ZipFile(fileName);
            // pwd is passed to the archive only when isEncrypted() returns true. Otherwise it is ignored.
            if (zip_file.isEncrypted()) {
                zip_file.setPassword(pwd);
            }
            zip_file.extractAll(uncompressDir);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only items whose selected flag is true are sent, and each must have a non-null selected
     * value, because it is unboxed. With nothing selected, the chooser intent still starts with an
     * empty stream list.
     */
    public static void shareFiles(ArrayList<FileItem> files, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
        // The wildcard type lets any receiving app accept a selection that mixes images, audio and
        // documents.
        intent.setType("*/*");
        ArrayList<Uri> filesToSend = new ArrayList<>();

        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).selected) {
                File f = new File(files.get(i).path);
                // Each path becomes a content URI from FileProvider, with the app's package name
                // as the authority, so a provider with that authority must be declared for the
                // app.
                filesToSend.add(FileProvider.getUriForFile(context, context.getPackageName(), f));
            }
        }

        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, filesToSend);


        context.startActivity(intent);
    }

    public static void createFolder(String dir) {
        // dir is relative to the storage root: "a/b" becomes root + "/a/b".
        File directory = new File(Environment.getExternalStorageDirectory().toString() + "/" + dir);
        // An existing folder is left alone. mkdirs also creates any missing parents, and a failure
        // is only logged, so the caller is not told.
        if (!directory.exists())
            if (!directory.mkdirs()) {
                Log.e("DirectoryLog :: ", "Problem creating folder");
            }
    }
}
