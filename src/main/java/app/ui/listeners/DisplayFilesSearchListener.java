/*
 * Live search for Display_Files_Activity: each text change wraps the activity's current adapter in
 * a new ActivityFileFilter and filters it by the typed text, so no filter object is kept between
 * keystrokes.
 */
package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

import app.files.adapter.ActivityFileFilter;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.Display_Files_Activity;

public class DisplayFilesSearchListener implements SearchView.OnQueryTextListener {

    public final Display_Files_Activity activity;

    public DisplayFilesSearchListener(Display_Files_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // While the activity has no adapter yet, typing filters nothing but is still reported as
        // handled.
        if (activity.adapter != null) {
            ActivityFileFilter searchFilter = new ActivityFileFilter(activity.adapter);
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
