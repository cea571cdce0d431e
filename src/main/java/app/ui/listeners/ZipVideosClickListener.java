/*
 * Click handler that calls the static Zip_Unzip_Activity.loadFiles with its held activity and the
 * label "Zip Videos", the zip counterpart of the "UnZip Videos" label.
 */
package app.ui.listeners;

import android.view.View;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.Zip_Unzip_Activity;

public class ZipVideosClickListener implements View.OnClickListener {

    public final Zip_Unzip_Activity activity;

    public ZipVideosClickListener(Zip_Unzip_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Zip_Unzip_Activity.loadFiles(activity, "Zip Videos");
    }
}
