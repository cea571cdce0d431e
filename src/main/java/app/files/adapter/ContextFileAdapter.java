/*
 * Shows file items in a RecyclerView the same way as the activity adapter: a full and a filtered
 * list, a selection count, and a ContextCheckListener per row that drives show and close on the
 * ButtonVisibilityListener. It differs in two ways: a listType of "zipFiles" gives every row the
 * archive icon, and every bound row is read as a zip archive to decide whether its lock icon is
 * visible. Filtering goes through ContextFileFilter, which swaps filteredItems and forces a full
 * rebind.
 */
package app.files.adapter;

import android.content.Context;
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

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.util.ArrayList;

public class ContextFileAdapter extends RecyclerView.Adapter implements Filterable {
    public LayoutInflater inflater;
    public Context context;
    public ArrayList<FileItem> items;
    /**
     * Rows on screen; bind positions and the positions in the check listeners index into this
     * list.
     */
    public ArrayList<FileItem> filteredItems;
    public int selectedCount = 0;
    public ButtonVisibilityListener listener;
    /**
     * Compared, ignoring case, with "zipFiles" in onBindViewHolder; any other value takes the
     * media and extension branch.
     */
    public String listType;

    public ContextFileAdapter(Context context, ArrayList<FileItem> items, ButtonVisibilityListener listener, String listType) {
        this.context = context;
        this.items = items;
        // Same list object as items until a filter publishes, so every item shows at first.
        this.filteredItems = items;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.listType = listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.itemlistview, parent, false);
        return new ContextFileHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates ContextFileHolder.
        ContextFileHolder holder = (ContextFileHolder) viewHolder;
        FileItem item = filteredItems.get(position);
        holder.fileName.setText(item.name);
        holder.fileSize.setText("Size: " + item.sizeText);
        // The previous bind's listener is still attached here; it sees an unpressed change, so
        // only its show or close check runs.
        holder.checkBox.setChecked(item.selected);
        holder.fileType.setText("Type: " + item.extension);

        if (listType.equalsIgnoreCase("zipFiles")) {
            // In zip mode the archive icon is used whatever the item's type or extension.
            holder.thumbnail.setImageResource(R.drawable.ic_archive);
        }else {
            // The type test ignores case. The icon tests below compare extension, shown as "Type:",
            // with extensions such as "pdf".
            if (item.type.equalsIgnoreCase("image") || item.type.equalsIgnoreCase("video")) {
                // load a thumbnail of the media file
                RequestManager requestManager = Glide.with(context);
                // Defaults are set before load, so this request caches the original source data on
                // disk.
                requestManager.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA));
                requestManager.load(item.path).into(holder.thumbnail);
            } else if (item.extension.equalsIgnoreCase("pdf")) {
                holder.thumbnail.setImageResource(R.drawable.ic_pdf);
            } else if (item.extension.equalsIgnoreCase("mp3")) {
                holder.thumbnail.setImageResource(R.drawable.ic_music);
            } else if (item.extension.equalsIgnoreCase("docx")) {
                holder.thumbnail.setImageResource(R.drawable.ic_doc);
            } else if (item.extension.equalsIgnoreCase("txt")) {
                holder.thumbnail.setImageResource(R.drawable.ic_txt);
            } else if (item.extension.equalsIgnoreCase("xlsx")) {
                holder.thumbnail.setImageResource(R.drawable.ic_xls);
            } else if (item.extension.equalsIgnoreCase("pptx")) {
                holder.thumbnail.setImageResource(R.drawable.ic_ppt);
            } else {
                // A reused row may still show the image of the file it held before.
                holder.thumbnail.setImageDrawable(null);
            }
        }
        // A fresh listener per bind keeps its position equal to this row's index in filteredItems.
        holder.checkBox.setOnCheckedChangeListener(new ContextCheckListener(this, position));

       // Every bound row is opened as a ZipFile from its path. If isEncrypted() returns true the lock
       // icon is shown. A ZipException is printed and leaves the row without the icon.
       boolean isLocked =false;
        try {
            // Runs inside the bind itself, so the item's file is read each time its row is bound,
            // including when a filter rebinds every row.
            ZipFile archiveFile = new ZipFile(item.path);
            if (archiveFile.isEncrypted()) {
                isLocked = true;
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
        // Visibility is set in both branches, so the icon always reflects the item just bound.
        if (isLocked){
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            // A reused row may still show the icon from an encrypted archive.
            holder.lockIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so it matches the positions passed to onBindViewHolder.
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new ContextFileFilter(this);
    }

    /**
     * Adds lockIcon to the same view lookups the activity holder does; it is a TextView whose
     * visibility alone shows the lock state.
     */
    public static class ContextFileHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileType;
        public TextView lockIcon;
        public CheckBox checkBox;

        public ContextFileHolder(View itemView, ContextFileAdapter contextFileAdapter) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);
            fileName = itemView.findViewById(R.id.file_name);
            checkBox = itemView.findViewById(R.id.checkbox);
            fileSize = itemView.findViewById(R.id.file_size);
            fileType = itemView.findViewById(R.id.file_type);
            lockIcon = itemView.findViewById(R.id.lock_id);
        }
    }
}
