/*
 * Binds file items to RecyclerView rows, each showing name, size, extension, a checkbox and either
 * a Glide thumbnail or an icon chosen by extension. The full list lives in items and the shown
 * list in filteredItems; both start as the same list, and the ActivityFileFilter from getFilter
 * later swaps filteredItems and forces a full rebind. Each bound checkbox gets an
 * ActivityCheckListener holding its row position, which flips that item's selected flag, updates
 * selectedCount and calls show or close on the ButtonVisibilityListener.
 */
package app.files.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.ButtonVisibilityListener;
import app.model2.FileItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.R;

import java.util.ArrayList;

public class ActivityFileAdapter extends RecyclerView.Adapter implements Filterable {
    public LayoutInflater inflater;
    public Activity activity;
    public ArrayList<FileItem> items;
    /**
     * Rows on screen; positions in onBindViewHolder and those held by the check listeners index
     * into this list, not into items.
     */
    public ArrayList<FileItem> filteredItems;
    /**
     * Changed only by the check listeners on pressed toggles; a value of 1 leads to show and 0 to
     * close.
     */
    public int selectedCount = 0;
    public ButtonVisibilityListener listener;

    public ActivityFileAdapter(Activity activity, ArrayList<FileItem> items, ButtonVisibilityListener listener) {
        this.activity = activity;
        this.items = items;
        // Starts as the same list object as items, so before any filtering every item is shown in
        // its original order.
        this.filteredItems = items;
        this.inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to RecyclerView.
        View view = inflater.inflate(R.layout.itemlistview, parent, false);
        return new ActivityFileHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ActivityFileHolder holder = (ActivityFileHolder) viewHolder;
        FileItem item = filteredItems.get(position);
        holder.fileName.setText(item.name);
        holder.fileSize.setText("Size: " + item.sizeText);
        holder.fileType.setText("Type: " + item.extension);
        // setChecked runs while the listener from this row's previous bind is still attached; that
        // listener sees an unpressed change, so it alters no item or count but may still call show
        // or close.
        holder.checkBox.setChecked(item.selected);

        // This is not exclusive with the extension chain below: a media item whose extension
        // matches also gets that icon set.
        if (item.type.equalsIgnoreCase("image") || item.type.equalsIgnoreCase("video")) {
            RequestManager requestManager = Glide.with(activity);
            // The default options are set on this RequestManager before load, so this request
            // caches the original source data on disk.
            requestManager.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA));
            // load a thumbnail of the media file
            requestManager.load(item.path).into(holder.thumbnail);
        }
        // Nine extensions get an icon here; for any other extension this chain sets no image.
        if (item.extension.equalsIgnoreCase("pdf")) {
            holder.thumbnail.setImageResource(R.drawable.ic_pdf);
        } else if (item.extension.equalsIgnoreCase("docx") || item.extension.equalsIgnoreCase("doc")) {
            holder.thumbnail.setImageResource(R.drawable.ic_doc);
        } else if (item.extension.equalsIgnoreCase("pptx") || item.extension.equalsIgnoreCase("ppt")) {
            holder.thumbnail.setImageResource(R.drawable.ic_ppt);
        } else if (item.extension.equalsIgnoreCase("txt")) {
            holder.thumbnail.setImageResource(R.drawable.ic_txt);
        } else if (item.extension.equalsIgnoreCase("xlsx") || item.extension.equalsIgnoreCase("xls")) {
            holder.thumbnail.setImageResource(R.drawable.ic_xls);
        } else if (item.extension.equalsIgnoreCase("mp3")) {
            holder.thumbnail.setImageResource(R.drawable.ic_music);
        }

        // Replaced on every bind so the listener's position matches this row's current index in
        // filteredItems.
        holder.checkBox.setOnCheckedChangeListener(new ActivityCheckListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so it matches the positions bound in onBindViewHolder.
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new ActivityFileFilter(this);
    }

    /**
     * Looks up the row's views once when the row is inflated, so each bind only sets their
     * contents.
     */
    public static class ActivityFileHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileType;
        public CheckBox checkBox;

        public ActivityFileHolder(View itemView, ActivityFileAdapter activityFileAdapter) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);
            fileName = itemView.findViewById(R.id.file_name);
            checkBox = itemView.findViewById(R.id.checkbox);
            fileSize = itemView.findViewById(R.id.file_size);
            fileType = itemView.findViewById(R.id.file_type);
        }
    }
}
