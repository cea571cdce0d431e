/*
 * Dexter multi-permission callback that, once a permission check completes, requests the app's
 * working folder tree: a "Zip Unzip" root holding "compress bin" and "uncompress bin", each with
 * images, videos, documents and audios subfolders.
 */
package app.ui.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.MainActivity;

import app.util.FileUtils;

import java.util.List;

public class StoragePermissionListener extends BaseMultiplePermissionsListener {

    public StoragePermissionListener(MainActivity activity) {
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The report is only forwarded to the base class; nothing here reads which permissions it
        // lists.
        super.onPermissionsChecked(report);
        // Set up the app's working folders
        FileUtils.createFolder("Zip Unzip");
        // Each parent path is requested before its children, e.g. "Zip Unzip" before "Zip
        // Unzip/compress bin" before "Zip Unzip/compress bin/images".
        FileUtils.createFolder("Zip Unzip/compress bin");
        FileUtils.createFolder("Zip Unzip/compress bin/images");
        FileUtils.createFolder("Zip Unzip/compress bin/videos");
        FileUtils.createFolder("Zip Unzip/compress bin/documents");
        FileUtils.createFolder("Zip Unzip/compress bin/audios");
        FileUtils.createFolder("Zip Unzip/uncompress bin");
        FileUtils.createFolder("Zip Unzip/uncompress bin/audios");
        FileUtils.createFolder("Zip Unzip/uncompress bin/images");
        FileUtils.createFolder("Zip Unzip/uncompress bin/videos");
        FileUtils.createFolder("Zip Unzip/uncompress bin/documents");
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Only defers to the base listener's rationale handling; no rationale is shown here.
        super.onPermissionRationaleShouldBeShown(permissions, token);
    }
}
