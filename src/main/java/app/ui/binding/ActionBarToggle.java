/*
 * Groups the main screen's content views so that MainActivity can set up the toolbar and give each
 * tile a click listener after a single inflation. The class only stores references and has no
 * behaviour of its own.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Holds the main screen's content views: the toolbar that carries the drawer toggle and the
 * category tiles. root is the content part inside the drawer.
 */
public final class ActionBarToggle {
    /**
     * The layout found by R.id.content in activity_main. MainActivity passes it in, but it reads
     * only the toolbar and the tiles.
     */
    public final LinearLayout root;

    /**
     * Becomes the support action bar and carries the drawer toggle's navigation icon.
     */
    public final Toolbar toolbar;

    public final TextView photos;

    public final TextView videos;

    public final TextView audios;

    public final TextView word;

    public final TextView powerPoint;

    public final TextView excel;

    public final TextView text;

    public final TextView pdf;

    public final TextView allDocs;

    public final TextView zip;

    public final TextView unzip;

    /**
     * Stores the references as given, without null checks.
     */
    public ActionBarToggle(LinearLayout root, Toolbar toolbar, TextView photos, TextView videos,
                           TextView audios, TextView word, TextView powerPoint, TextView excel,
                           TextView text, TextView pdf, TextView allDocs, TextView zip,
                           TextView unzip) {
        this.root = root;
        this.toolbar = toolbar;
        this.photos = photos;
        this.videos = videos;
        this.audios = audios;
        this.word = word;
        this.powerPoint = powerPoint;
        this.excel = excel;
        this.text = text;
        this.pdf = pdf;
        this.allDocs = allDocs;
        this.zip = zip;
        this.unzip = unzip;
    }
}
