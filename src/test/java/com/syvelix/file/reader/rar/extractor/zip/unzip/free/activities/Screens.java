/*
 * Base for the screen tests. Before each test it runs Host.prepare, makes AsyncTask work run
 * inline and takes MainActivity through full setup. The static helpers click a view and build the
 * next screen from the intent the click recorded. They also write files under external storage and
 * read rows, icons and dialogs by walking the view tree.
 */
package com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.R;

import host.Host;
import host.Launcher;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** Starts the app as its user does, from MainActivity, and drives its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    public MainActivity main;

    @Before
    public void start() throws Exception {
        Host.prepare();
        // Runs each AsyncTask's background work on the calling thread instead of a pool. Results
        // posted back to the main looper still need idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks view on from and builds the screen that the click starts. */
    public static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        // The intent comes from the clicked activity's record of started activities, so the click
        // must start exactly the expected screen. A wrong class fails the assertion, and no start
        // at all leaves intent null.
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create through resume with that intent. idle then lets work the screen posted
        // during start finish before the caller reads it.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Advances the main looper's clock by one second, running every task posted or due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static File file(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Parent folders are created as needed, and an existing file is overwritten with all-zero
        // content of the given length.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    public static List<String> texts(View view) {
        return Launcher.texts(view);
    }

    public static List<String> rows(Activity activity) {
        return texts(activity.findViewById(R.id.rev));
    }

    /** The shown row of the file with this name. */
    public static View row(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rev);
        // Only attached children are searched, so a row scrolled out of view isn't found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView fileName = list.getChildAt(i).findViewById(R.id.file_name);
            if (fileName.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Ticks or unticks a row's box as a finger does. */
    public static void tick(Activity activity, String name) {
        View box = row(activity, name).findViewById(R.id.checkbox);
        // The box is pressed only for the length of the click, as with a touch, and is left
        // unpressed afterwards.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    public static int icon(Activity activity, String name) {
        ImageView image = row(activity, name).findViewById(R.id.imageView);
        // Returns the resource id the shown drawable was created from, for comparison with
        // R.drawable ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    public static AlertDialog dialog() {
        // The cast fails if the latest dialog isn't an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the latest dialog; with a password, types it first. */
    public static void press(int button, String password) {
        AlertDialog dialog = dialog();
        if (password != null) {
            // The first EditText found depth-first takes the password. If there is none, find
            // returns null and setText throws.
            EditText input = find(dialog.getWindow().getDecorView());
            input.setText(password);
        }
        // a MaterialDialog shows its own buttons in its view
        View own = dialog.findViewById(button == DialogInterface.BUTTON_POSITIVE ? R.id.button_positive : R.id.button_negative);
        (own != null ? own : dialog.getButton(button)).performClick();
        idle();
    }

    static EditText find(View view) {
        // Searches depth-first in child order and returns null when the tree holds no EditText.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
