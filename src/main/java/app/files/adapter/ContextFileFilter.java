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
        // Matching ignores case and finds the text anywhere in the name. For example, "PDF"
        // becomes "pdf" and matches "Report.pdf".
        String filterString = constraint.toString().toLowerCase();
        if (filterString.isEmpty()) {
            // An empty query restores the same items list itself, not a copy.
            adapter.filteredItems = adapter.items;
        } else {
            ArrayList<FileItem> filteredItems = new ArrayList<>();
            for (FileItem item : adapter.items) {
                if (item.name.toLowerCase().contains(filterString)) {
                    filteredItems.add(item);
                }
            }
            // The adapter field is set here and again in publishResults with the same list.
            adapter.filteredItems = filteredItems;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = adapter.filteredItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Sets the list that performFiltering returned, then calls adapter.notifyDataSetChanged().
        adapter.filteredItems = (ArrayList<FileItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
