package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the search screen's views as final fields, so each is looked up once. Besides the display
 * screen's views it adds optionsLayout and the name, size and date text views.
 */
public final class SearchFilesBinding {
    public final RelativeLayout root;

    public final TextView compressButton;

    public final LinearLayout buttonsLayout;

    public final LinearLayout optionsLayout;

    public final RecyclerView recyclerView;

    public final TextView shareButton;

    public final Toolbar toolbar;

    public final TextView nameText;

    public final TextView sizeText;

    public final TextView dateText;

    /**
     * Stores each reference as given. Nothing is checked for null here, so a null passed in comes
     * back unchanged from the matching field.
     */
    public SearchFilesBinding(RelativeLayout root,
                              TextView compressButton,
                              LinearLayout buttonsLayout,
                              LinearLayout optionsLayout,
                              RecyclerView recyclerView,
                              TextView shareButton,
                              Toolbar toolbar,
                              TextView nameText,
                              TextView sizeText,
                              TextView dateText) {
        this.root = root;
        this.compressButton = compressButton;
        this.buttonsLayout = buttonsLayout;
        this.optionsLayout = optionsLayout;
        this.recyclerView = recyclerView;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.dateText = dateText;
    }
}
