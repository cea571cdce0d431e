/*
 * Live search for Zip_Unzip_FilesActivity: each text change wraps the activity's current adapter
 * in a new ContextFileFilter and filters it by the typed text, so no filter object is kept between
 * keystrokes.
 */
package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

import app.files.adapter.ContextFileFilter;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.Zip_Unzip_FilesActivity;

public class ZipFilesSearchListener implements SearchView.OnQueryTextListener {

    public final Zip_Unzip_FilesActivity activity;

    public ZipFilesSearchListener(Zip_Unzip_FilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // While the activity has no adapter yet, typing filters nothing but is still reported as
        // handled.
        if (activity.adapter != null) {
            ContextFileFilter searchFilter = new ContextFileFilter(activity.adapter);
            searchFilter.filter(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering has
        // already run on each change.
        return false;
    }
}
