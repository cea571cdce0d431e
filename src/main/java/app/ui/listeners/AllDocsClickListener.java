/*
 * Click handler that asks the held MainActivity to open its file list for the key "all_docs", the
 * same call the other type buttons make with their own key.
 */
package app.ui.listeners;

import android.view.View;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.MainActivity;

public class AllDocsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public AllDocsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFiles("all_docs");
    }
}
