/*
 * Narrows a ContextFileAdapter's items to those whose name contains the query, ignoring case, then
 * hands the result to the adapter. performFiltering builds the list; publishResults installs it
 * and rebinds.
 */
package app.files.adapter;

import android.widget.Filter;

import app.model2.FileItem;

import java.util.ArrayList;

public class ContextFileFilter extends Filter {
    public final ContextFileAdapter adapter;

    public ContextFileFilter(ContextFileAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        // Both query and names are lowercased: "ZIP" matches "backup.zip". A null constraint would
        // throw at toString.
        String filterString = constraint.toString().toLowerCase();
        // Built on the filter's own thread; only publishResults hands it to the adapter.
        ArrayList<FileItem> filteredItems;
        if (filterString.isEmpty()) {
            // An empty query hands back the items list itself, restoring the full view.
            filteredItems = adapter.items;
        } else {
            filteredItems = new ArrayList<>();
            for (FileItem item : adapter.items) {
                if (item.name.toLowerCase().contains(filterString)) {
                    // Matches keep their order from items, in a newly built list.
                    filteredItems.add(item);
                }
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = filteredItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Sets the list that performFiltering returned, then calls adapter.notifyDataSetChanged().
        adapter.filteredItems = (ArrayList<FileItem>) results.values;
        // A full rebind also refreshes each row's lock icon and check listener position.
        adapter.notifyDataSetChanged();
    }
}
