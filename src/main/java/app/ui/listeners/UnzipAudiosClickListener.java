/*
 * Click handler that calls the static Zip_Unzip_Activity.loadFiles with its held activity and the
 * label "UnZip Audios", spelled with a capital Z like the other unzip labels.
 */
package app.ui.listeners;

import android.view.View;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.Zip_Unzip_Activity;

public class UnzipAudiosClickListener implements View.OnClickListener {

    public final Zip_Unzip_Activity activity;

    public UnzipAudiosClickListener(Zip_Unzip_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Zip_Unzip_Activity.loadFiles(activity, "UnZip Audios");
    }
}
