/*
 * Click handler that calls MainActivity.openFiles with the literal "Photos", capitalised like
 * "Audios" and "Videos" rather than lowercase like the document extension keys.
 */
package app.ui.listeners;

import android.view.View;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.MainActivity;

public class PhotosClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PhotosClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFiles("Photos");
    }
}
