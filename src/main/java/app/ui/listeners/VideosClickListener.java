/*
 * Click handler that calls MainActivity.openFiles with the literal "Videos", capitalised like
 * "Audios" and "Photos" rather than lowercase like the document extension keys.
 */
package app.ui.listeners;

import android.view.View;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.MainActivity;

public class VideosClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public VideosClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFiles("Videos");
    }
}
