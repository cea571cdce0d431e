/*
 * Click handler that calls MainActivity.openFiles with the lowercase key "pdf", one of the
 * extension-style keys shared with the docx, pptx, xlsx and txt listeners.
 */
package app.ui.listeners;

import android.view.View;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.MainActivity;

public class PdfClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PdfClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFiles("pdf");
    }
}
