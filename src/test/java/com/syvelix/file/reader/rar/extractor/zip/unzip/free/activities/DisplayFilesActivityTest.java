/*
 * Drives Display_Files_Activity from the main screen's tiles against files written under external
 * storage. The tests check which files each kind lists, how rows read, the action row while rows
 * are ticked, and search. They also cover compression with an optional password and sharing, each
 * test starting from a fresh MainActivity set up by Screens.
 */
package com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.files.adapter.ActivityFileFilter;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.R;

import net.lingala.zip4j.core.ZipFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DisplayFilesActivityTest extends Screens {

    @Test
    public void mediaTilesListTheirOwnKindOnly() throws Exception {
        // The sizes are chosen so each unit shows: 2048 bytes reads as 2.00KB, 3 MiB as 3.00MB and
        // 500 as 500.0Bytes. The pdf checks that documents stay out of the media lists.
        file("DCIM/cat.jpg", 2048);
        file("Movies/clip.mp4", 3 * 1024 * 1024);
        file("Music/song.mp3", 500);
        file("Documents/report.pdf", 10);
        // Rows show the name without its extension, then size and type; a jpg is reported as type
        // jpeg.
        assertEquals(Arrays.asList("cat", "Size: 2.00KB", "Type: jpeg"), rows(open(main, R.id.photos, Display_Files_Activity.class)));
        assertEquals(Arrays.asList("clip", "Size: 3.00MB", "Type: mp4"), rows(open(main, R.id.videos, Display_Files_Activity.class)));
        Display_Files_Activity audios = open(main, R.id.audios, Display_Files_Activity.class);
        assertEquals(Arrays.asList("song", "Size: 500.0Bytes", "Type: mp3"), rows(audios));
        assertEquals(R.drawable.ic_music, icon(audios, "song"));
    }

    @Test
    public void documentTilesListByMimeTypeWithTheKindsIcon() throws Exception {
        // One file per extension, plus an mp3 that no document tile and not the all-documents list
        // may pick up.
        for (String name : new String[]{"a.docx", "b.doc", "c.pptx", "d.ppt", "e.xlsx", "f.xls", "g.txt", "h.pdf", "i.mp3"}) {
            file("Documents/" + name, 10);
        }
        int[] tiles = {R.id.word, R.id.powerpoint, R.id.excel, R.id.text, R.id.pdf};
        // In each tile's expected order, the old-format file (doc, ppt, xls) comes before the new
        // one. Icons are per kind, not per extension.
        String[][] names = {{"b", "a"}, {"d", "c"}, {"f", "e"}, {"g"}, {"h"}};
        int[] icons = {R.drawable.ic_doc, R.drawable.ic_ppt, R.drawable.ic_xls, R.drawable.ic_txt, R.drawable.ic_pdf};
        for (int i = 0; i < tiles.length; i++) {
            Display_Files_Activity screen = open(main, tiles[i], Display_Files_Activity.class);
            assertEquals(names[i].length, screen.files.size());
            for (int row = 0; row < names[i].length; row++) {
                assertEquals(names[i][row], screen.files.get(row).name);
                assertEquals(icons[i], icon(screen, names[i][row]));
            }
        }
        List<String> all = new ArrayList<>();
        open(main, R.id.all_docs, Display_Files_Activity.class).files.forEach(item -> all.add(item.name));
        // All documents lists the five kinds in tile order and leaves out the mp3.
        assertEquals(Arrays.asList("b", "a", "d", "c", "f", "e", "g", "h"), all);
    }

    @Test
    public void tickingShowsTheActionsUntilTheLastIsUnticked() throws Exception {
        file("DCIM/a.jpg", 10);
        file("DCIM/b.png", 10);
        Display_Files_Activity screen = open(main, R.id.photos, Display_Files_Activity.class);
        // linera_buttons is the action row. It stays visible while any row is ticked and returns
        // to GONE only when the ticked count reaches zero.
        View actions = screen.findViewById(R.id.linera_buttons);
        assertEquals(View.GONE, actions.getVisibility());
        tick(screen, "a");
        assertEquals(View.VISIBLE, actions.getVisibility());
        tick(screen, "b");
        tick(screen, "a");
        assertEquals(View.VISIBLE, actions.getVisibility());
        tick(screen, "b");
        assertEquals(View.GONE, actions.getVisibility());
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndClearingRestores() throws Exception {
        file("Documents/Report.txt", 10);
        file("Documents/notes.txt", 10);
        Display_Files_Activity screen = open(main, R.id.text, Display_Files_Activity.class);
        SearchView search = (SearchView) screen.binding.toolbar.getMenu().findItem(R.id.search).getActionView();
        // The filter's own half runs on a worker thread on a device: it leaves the shown list alone.
        new ActivityFileFilter(screen.adapter).performFiltering("rEP");
        assertEquals(2, screen.adapter.getItemCount());
        // Only a query through the search view publishes results. idle lets the posted update run,
        // and the mixed-case query still matches Report.
        search.setQuery("rEP", false);
        idle();
        assertEquals(Arrays.asList("Report", "Size: 10.0Bytes", "Type: txt"), rows(screen));
        // An empty query brings back both files, not just the last match.
        search.setQuery("", false);
        idle();
        assertEquals(2, screen.adapter.getItemCount());
    }

    @Test
    public void compressAsksSecureThenZipsEachSelectedFile() throws Exception {
        File photo = file("DCIM/cat.jpg", 100);
        // The zip is expected in compress bin/images under the Zip Unzip folder, named after the
        // file without its extension.
        File zip = new File(Environment.getExternalStorageDirectory(), "Zip Unzip/compress bin/images/cat.zip");
        Display_Files_Activity screen = open(main, R.id.photos, Display_Files_Activity.class);
        tick(screen, "cat");

        // The first dialog asks whether to secure the archive. Its YES button lives in the
        // dialog's own view, so press finds it there.
        screen.binding.compressButton.performClick();
        assertEquals("YES", ((TextView) dialog().findViewById(R.id.button_positive)).getText().toString());
        // NO skips the password: the zip is written unencrypted, and the success text appears in
        // the window rather than as a toast.
        press(DialogInterface.BUTTON_NEGATIVE, null);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Files compressed successfully"));
        assertFalse(new ZipFile(zip).isEncrypted());
        zip.delete();

        screen.binding.compressButton.performClick();
        // YES opens a second dialog for the password. An empty password is refused with a toast,
        // and no zip is written.
        press(DialogInterface.BUTTON_POSITIVE, null);
        press(DialogInterface.BUTTON_POSITIVE, "");
        assertEquals("can not zip! enter password", ShadowToast.getTextOfLatestToast());
        assertFalse(zip.exists());

        screen.binding.compressButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE, null);
        // With a password, the archive is encrypted; given the same password, it extracts to bytes
        // equal to the original photo.
        press(DialogInterface.BUTTON_POSITIVE, "secret");
        ZipFile archive = new ZipFile(zip);
        assertTrue(archive.isEncrypted());
        archive.setPassword("secret");
        File out = new File(screen.getCacheDir(), "out");
        archive.extractAll(out.getPath());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(out, "cat.jpg").toPath()));

        zip.delete();
        screen.binding.compressButton.performClick();
        press(DialogInterface.BUTTON_NEGATIVE, null);
        assertFalse(new ZipFile(zip).isEncrypted());

        // The zip is deleted first because File.delete removes only empty folders. With images
        // gone, the next compression fails and shows Files not compressed in the window.
        zip.delete();
        zip.getParentFile().delete();
        screen.binding.compressButton.performClick();
        press(DialogInterface.BUTTON_NEGATIVE, null);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Files not compressed"));
    }

    @Test
    public void shareSendsTheSelectedFilesAsContentUris() throws Exception {
        file("Documents/a.pdf", 10);
        file("Documents/b.pdf", 10);
        Display_Files_Activity screen = open(main, R.id.pdf, Display_Files_Activity.class);
        // Only b is ticked, so the stream list holds just its URI, built from the package name and
        // the file's path under external storage.
        tick(screen, "b");
        screen.binding.shareButton.performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals(Arrays.asList(Uri.parse("content://" + screen.getPackageName() + "/external/Documents/b.pdf")),
                sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }
}
