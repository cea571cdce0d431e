/*
 * Holds the display screen's views as final fields, so the activity looks each one up only once.
 * The constructor only assigns its arguments and checks nothing, so the caller must confirm that
 * every view was found before building it.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class DisplayFilesBinding {
    public final RelativeLayout root;

    public final TextView compressButton;

    /**
     * The row holding the compress and share buttons, which the display activity's close() and
     * show() hide and reveal.
     */
    public final LinearLayout buttonsLayout;

    public final RecyclerView recyclerView;

    public final TextView shareButton;

    public final Toolbar toolbar;

    public DisplayFilesBinding(RelativeLayout root,
                               TextView compressButton,
                               LinearLayout buttonsLayout,
                               RecyclerView recyclerView,
                               TextView shareButton,
                               Toolbar toolbar,
                               TextView tvNoFiles) {
        this.root = root;
        this.compressButton = compressButton;
        this.buttonsLayout = buttonsLayout;
        this.recyclerView = recyclerView;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
    }
}
