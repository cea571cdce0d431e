/*
 * Models one media or document entry for the file lists. The main constructor derives a display
 * extension and a readable size text, and the Parcelable half lets an item be passed between
 * components. selected and flagged start false and are public, so callers set them directly on the
 * shared objects.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;

public class FileItem implements Parcelable {

    public String name, path, type, sizeText;
    public Boolean selected;
    public Boolean flagged;
    public String extension;

    public FileItem(String name, String size, String path, String type, String ext) {
        this.name = name;
        this.path = path;
        // For images and videos, ext is a MIME type and only the part after its last slash is
        // kept, so "image/jpeg" becomes "jpeg"; any other type keeps ext as given.
        this.extension = type.equalsIgnoreCase("image") || type.equalsIgnoreCase("video")
                ? ext.substring(ext.lastIndexOf("/") + 1) : ext;
        this.type = type;
        flagged = selected = false;
        // size must be a numeric string: a non-number throws NumberFormatException out of the
        // constructor, and a null size throws too.
        final Float size_ = Float.parseFloat(size);

        if (size_ != null) {
            DecimalFormat df = new DecimalFormat("0.00");
            // The thresholds are binary. "500" prints the raw float as "500.0Bytes", "2048" gives
            // 2048/1024 = "2.00KB", and "5242880" gives "5.00MB".
            if (size_ < 1024)
                sizeText = size_ + "Bytes";
            else if (size_ < 1024 * 1024) {
                float sizeInKb = size_ / 1024;
                sizeText = df.format(sizeInKb) + "KB";
            } else {
                float sizeInMb = size_ / (1024 * 1024);
                sizeText = df.format(sizeInMb) + "MB";

            }
        }
    }

    public FileItem() {

    }

    /**
     * Reads in writeToParcel's order. extension is not in the parcel, so it is null on the rebuilt
     * item.
     */
    public FileItem(Parcel in) {
        name = in.readString();
        path = in.readString();
        sizeText = in.readString();
        type = in.readString();
        selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        flagged = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(sizeText);
        dest.writeString(type);
        dest.writeValue(selected);
        dest.writeValue(flagged);
    }

    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            return new FileItem(in);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };
}
