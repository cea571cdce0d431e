/*
 * An immutable holder: each field is assigned once in the constructor, which checks nothing, so
 * the caller must find and verify every view before building it.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the search screen's views as final fields, so each is looked up once. Besides the display
 * screen's views it adds the unzip button and optionsLayout with its share and delete buttons.
 */
public final class SearchFilesBinding {
    public final RelativeLayout root;

    /**
     * deleteButton and unzipDeleteButton are separate views. The same holds for shareButton and
     * unzipShareButton, so each row can be wired on its own.
     */
    public final TextView deleteButton;

    /**
     * buttonsLayout and optionsLayout are two separate rows, and each can be shown or hidden
     * without the other.
     */
    public final LinearLayout buttonsLayout;

    public final LinearLayout optionsLayout;

    public final RecyclerView recyclerView;

    public final TextView shareButton;

    public final Toolbar toolbar;

    public final TextView unzipButton;

    public final TextView unzipShareButton;

    public final TextView unzipDeleteButton;

    public SearchFilesBinding(RelativeLayout root,
                              TextView deleteButton,
                              LinearLayout buttonsLayout,
                              LinearLayout optionsLayout,
                              RecyclerView recyclerView,
                              TextView shareButton,
                              Toolbar toolbar,
                              TextView unzipButton,
                              TextView unzipShareButton,
                              TextView unzipDeleteButton) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.buttonsLayout = buttonsLayout;
        this.optionsLayout = optionsLayout;
        this.recyclerView = recyclerView;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.unzipButton = unzipButton;
        this.unzipShareButton = unzipShareButton;
        this.unzipDeleteButton = unzipDeleteButton;
    }
}
