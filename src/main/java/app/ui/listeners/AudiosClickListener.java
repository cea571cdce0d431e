/*
 * Click handler that calls MainActivity.openFiles with the literal "Audios", capitalised, unlike
 * lowercase extension keys such as "pdf" or "docx" used by sibling listeners.
 */
package app.ui.listeners;

import android.view.View;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.MainActivity;

public class AudiosClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public AudiosClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFiles("Audios");
    }
}
