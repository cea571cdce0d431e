/*
 * Click handler that calls MainActivity.openFiles with the lowercase key "txt", matching the
 * extension-style keys used by the pdf, docx, pptx and xlsx listeners.
 */
package app.ui.listeners;

import android.view.View;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.MainActivity;

public class TxtClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public TxtClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFiles("txt");
    }
}
