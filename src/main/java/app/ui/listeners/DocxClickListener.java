/*
 * Click handler that calls MainActivity.openFiles with the lowercase key "docx", matching the
 * extension-style keys used by the pdf, pptx, xlsx and txt listeners.
 */
package app.ui.listeners;

import android.view.View;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.MainActivity;

public class DocxClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DocxClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFiles("docx");
    }
}
