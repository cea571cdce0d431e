/*
 * Narrows an ActivityFileAdapter's items to those whose name contains the typed text, ignoring
 * case. performFiltering builds the matching list and publishResults stores it in the adapter and
 * triggers a full rebind.
 */
package app.files.adapter;

import android.widget.Filter;

import app.model2.FileItem;

import java.util.ArrayList;

public class ActivityFileFilter extends Filter {

    public final ActivityFileAdapter adapter;

    public ActivityFileFilter(ActivityFileAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Lowercasing both sides makes the match case-insensitive: "Rep" matches
        // "Annual_Report.pdf". A null constraint makes toString throw.
        String filterString = constraint.toString().toLowerCase();
        // Built on the filter's own thread; only publishResults hands it to the adapter.
        ArrayList<FileItem> filteredItems;
        if (filterString.isEmpty()) {
            // An empty query returns the items list object itself, so the adapter goes back to
            // showing every item in order.
            filteredItems = adapter.items;
        } else {
            filteredItems = new ArrayList<>();
            for (FileItem item : adapter.items) {
                if (item.name.toLowerCase().contains(filterString)) {
                    // Matches keep their order from items; each list built here is new.
                    filteredItems.add(item);
                }
            }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Sets the list built in performFiltering, then calls adapter.notifyDataSetChanged().
        adapter.filteredItems = (ArrayList<FileItem>) results.values;
        // Every row is rebound, which also gives each check listener its new position.
        adapter.notifyDataSetChanged();
    }
}
