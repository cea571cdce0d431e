/*
 * Tests Zip_Unzip_FilesActivity as reached through the main screen's Zip and Unzip hubs. Archives
 * are made with the app's ZipHelper from a 10-byte photo into compress bin/images. Extracted files
 * are written straight into uncompress bin. The tests check row texts and icons, the Locked label
 * on recycled rows, extraction with and without a password, each list's action row, and delete,
 * share, search and closing.
 */
package com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.files.adapter.ContextFileFilter;
import app.zip.ZipHelper;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ZipUnzipFilesActivityTest extends Screens {

    /**
     * Resolves path under the Zip Unzip folder in external storage.
     */
    static File bin(String path) {
        return new File(Environment.getExternalStorageDirectory(), "Zip Unzip/" + path);
    }

    /** Opens hub ("Zip" or "Unzip") and its tile's list. */
    Zip_Unzip_FilesActivity list(int hub, int tile) {
        // hub is the tile id on the main screen, R.id.zip or R.id.unzip, and tile picks the kind
        // inside that hub.
        return open(open(main, hub, Zip_Unzip_Activity.class), tile, Zip_Unzip_FilesActivity.class);
    }

    /** A zip of one photo in compress bin/images, with the app's own ZipHelper. */
    static File archive(String name, String password) throws Exception {
        File photo = file("DCIM/" + name + ".jpg", 10);
        File zip = bin("compress bin/images/" + name + ".zip");
        // In these tests an empty password gives an unencrypted archive, and any other password
        // encrypts it.
        ZipHelper.zipPath(photo.getPath(), zip.getPath(), password);
        return zip;
    }

    @Test
    public void archiveListShowsTheArchiveIconAndTheLockOnEncryptedOnly() throws Exception {
        archive("locked", "pw");
        File open = archive("open", "");
        Zip_Unzip_FilesActivity screen = list(R.id.zip, R.id.photos);
        // Rows here keep the extension, and an encrypted archive gets a fourth text, Locked, after
        // its type.
        assertEquals("Type: zip", texts(row(screen, "locked.zip")).get(2));
        assertEquals("Locked", texts(row(screen, "locked.zip")).get(3));
        // The size text is the archive's byte length followed by .0Bytes, so a length of 150 would
        // read Size: 150.0Bytes. The open archive has exactly three texts.
        assertEquals(Arrays.asList("open.zip", "Size: " + open.length() + ".0Bytes", "Type: zip"), texts(row(screen, "open.zip")));
        assertEquals(R.drawable.ic_archive, icon(screen, "locked.zip"));
        assertEquals(R.drawable.ic_archive, icon(screen, "open.zip"));
    }

    @Test
    public void reusedRowsShowTheLockOnEncryptedOnly() throws Exception {
        // Thirty archives make the list scroll; even numbers are encrypted and odd ones aren't.
        for (int i = 0; i < 30; i++) {
            archive("z" + i, i % 2 == 0 ? "pw" : "");
        }
        Zip_Unzip_FilesActivity screen = list(R.id.zip, R.id.photos);
        RecyclerView list = screen.findViewById(R.id.rev);
        assertTrue(list.canScrollVertically(1));
        while (list.canScrollVertically(1)) {
            // Each half-screen step brings new rows into reused views, which must drop or gain the
            // Locked label to match their archive.
            list.scrollBy(0, list.getHeight() / 2);
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> row = texts(list.getChildAt(i));
                // The name's digits give the number: z12.zip yields 12, which is even, so that row
                // must show Locked, while z7.zip yields 7 and must not.
                boolean encrypted = Integer.parseInt(row.get(0).replaceAll("\\D", "")) % 2 == 0;
                assertEquals(row.toString(), encrypted, row.contains("Locked"));
            }
        }
    }

    @Test
    public void extractAsksSecureThenExtractsWithThePassword() throws Exception {
        archive("locked", "pw");
        archive("open", "");
        File fromOpen = bin("uncompress bin/images/open.jpg");
        File fromLocked = bin("uncompress bin/images/locked.jpg");
        Zip_Unzip_FilesActivity screen = list(R.id.zip, R.id.photos);

        // NO in the Secure! dialog extracts without a password into uncompress bin/images, under
        // the entry's own name.
        tick(screen, "open.zip");
        screen.binding.unzipButton.performClick();
        assertEquals("Secure!", texts(dialog().getWindow().getDecorView()).get(0));
        press(DialogInterface.BUTTON_NEGATIVE, null);
        assertEquals("Files Extracted", ShadowToast.getTextOfLatestToast());
        assertTrue(fromOpen.isFile());

        // Ticking open.zip again unticks it, so only locked.zip is selected for the next three
        // tries.
        tick(screen, "open.zip");
        tick(screen, "locked.zip");
        screen.binding.unzipButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE, null);
        // An empty password is refused with a toast, and a wrong one fails extraction. The
        // selection stays ticked between tries, so each retry needs only the button.
        press(DialogInterface.BUTTON_POSITIVE, "");
        assertEquals("can not Unzip! enter password", ShadowToast.getTextOfLatestToast());
        screen.binding.unzipButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE, null);
        press(DialogInterface.BUTTON_POSITIVE, "wrong");
        assertEquals("Files not extracted", ShadowToast.getTextOfLatestToast());
        screen.binding.unzipButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE, null);
        press(DialogInterface.BUTTON_POSITIVE, "pw");
        // The right password writes the 10-byte photo out of the locked archive.
        assertEquals(10, fromLocked.length());
    }

    @Test
    public void extractedListShowsTheKindsIcon() throws Exception {
        // Files placed straight in uncompress bin stand for extracted ones, and the Unzip hub's
        // documents and audios tiles list them.
        file("Zip Unzip/uncompress bin/documents/report.pdf", 10);
        file("Zip Unzip/uncompress bin/audios/song.mp3", 10);
        Zip_Unzip_FilesActivity documents = list(R.id.unzip, R.id.documents);
        // Extracted rows keep the extension too and get the icon of the file's kind.
        assertEquals(Arrays.asList("report.pdf", "Size: 10.0Bytes", "Type: pdf"), rows(documents));
        assertEquals(R.drawable.ic_pdf, icon(documents, "report.pdf"));
        assertEquals(R.drawable.ic_music, icon(list(R.id.unzip, R.id.audios), "song.mp3"));
    }

    @Test
    public void tickingShowsTheActionRowOfTheListsKind() throws Exception {
        archive("a", "");
        file("Zip Unzip/uncompress bin/images/b.jpg", 10);
        Zip_Unzip_FilesActivity archives = list(R.id.zip, R.id.photos);
        tick(archives, "a.zip");
        // On the archive list, the action row shows while a row is ticked and becomes INVISIBLE,
        // not GONE, when none is.
        assertEquals(View.VISIBLE, archives.binding.buttonsLayout.getVisibility());
        tick(archives, "a.zip");
        assertEquals(View.INVISIBLE, archives.binding.buttonsLayout.getVisibility());
        Zip_Unzip_FilesActivity extracted = list(R.id.unzip, R.id.photos);
        tick(extracted, "b.jpg");
        // The extracted list shows linera_buttons_zip instead and keeps buttonsLayout GONE.
        assertEquals(View.VISIBLE, extracted.findViewById(R.id.linera_buttons_zip).getVisibility());
        assertEquals(View.GONE, extracted.binding.buttonsLayout.getVisibility());
    }

    @Test
    public void deleteAsksThenRemovesTheSelectedFromDiskAndList() throws Exception {
        File zip = archive("a", "");
        archive("b", "");
        Zip_Unzip_FilesActivity archives = list(R.id.zip, R.id.photos);
        // delete_btn serves the archive list and unzip_delete_btn the extracted list; both ask
        // Delete? first.
        tick(archives, "a.zip");
        archives.findViewById(R.id.delete_btn).performClick();
        assertEquals("Delete?", texts(dialog().getWindow().getDecorView()).get(0));
        // Declining keeps the file and shows Cancelled!. Confirming removes it from disk and from
        // the adapter, leaving b.zip as the only row.
        press(DialogInterface.BUTTON_NEGATIVE, null);
        assertEquals("Cancelled!", ShadowToast.getTextOfLatestToast());
        assertTrue(zip.exists());
        archives.findViewById(R.id.delete_btn).performClick();
        press(DialogInterface.BUTTON_POSITIVE, null);
        assertEquals("Files Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(zip.exists());
        assertEquals("b.zip", rows(archives).get(0));
        assertEquals(1, archives.adapter.getItemCount());

        File photo = file("Zip Unzip/uncompress bin/images/c.jpg", 10);
        Zip_Unzip_FilesActivity extracted = list(R.id.unzip, R.id.photos);
        tick(extracted, "c.jpg");
        extracted.findViewById(R.id.unzip_delete_btn).performClick();
        press(DialogInterface.BUTTON_POSITIVE, null);
        assertFalse(photo.exists());
        assertEquals(0, extracted.adapter.getItemCount());
    }

    @Test
    public void bothShareButtonsSendTheSelectedFiles() throws Exception {
        archive("a", "");
        file("Zip Unzip/uncompress bin/images/c.jpg", 10);
        Zip_Unzip_FilesActivity archives = list(R.id.zip, R.id.photos);
        Zip_Unzip_FilesActivity extracted = list(R.id.unzip, R.id.photos);
        // Each case holds the screen, its share button, the expected path under Zip Unzip with
        // spaces percent-encoded, and the row to tick.
        Object[][] cases = {{archives, R.id.share_btn, "compress%20bin/images/a.zip", "a.zip"},
                {extracted, R.id.unzip_share_btn, "uncompress%20bin/images/c.jpg", "c.jpg"}};
        for (Object[] sharing : cases) {
            Zip_Unzip_FilesActivity screen = (Zip_Unzip_FilesActivity) sharing[0];
            tick(screen, (String) sharing[3]);
            screen.findViewById((int) sharing[1]).performClick();
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
            // Only the ticked file is sent, as a content URI made of the package name and its
            // external path.
            assertEquals(Arrays.asList(Uri.parse("content://" + screen.getPackageName() + "/external/Zip%20Unzip/" + sharing[2])),
                    sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void searchFiltersTheArchiveList() throws Exception {
        archive("Holiday", "");
        archive("work", "");
        Zip_Unzip_FilesActivity screen = list(R.id.zip, R.id.photos);
        SearchView search = (SearchView) screen.binding.toolbar.getMenu().findItem(R.id.search).getActionView();
        // The filter's own half runs on a worker thread on a device: it leaves the shown list alone.
        new ContextFileFilter(screen.adapter).performFiltering("HOLI");
        assertEquals(2, screen.adapter.getItemCount());
        // Matching ignores case, so HOLI keeps only Holiday.zip once the posted update has run;
        // clearing the query restores both.
        search.setQuery("HOLI", false);
        idle();
        assertEquals("Holiday.zip", rows(screen).get(0));
        assertEquals(1, screen.adapter.getItemCount());
        search.setQuery("", false);
        idle();
        assertEquals(2, screen.adapter.getItemCount());
    }

    @Test
    public void upArrowAndBackCloseTheListScreens() {
        Zip_Unzip_FilesActivity archives = list(R.id.zip, R.id.photos);
        // Back finishes the archive list, and the up arrow finishes the extracted list and
        // Display_Files_Activity as well.
        archives.onBackPressed();
        assertTrue(archives.isFinishing());
        Zip_Unzip_FilesActivity extracted = list(R.id.unzip, R.id.photos);
        shadowOf(extracted).clickMenuItem(android.R.id.home);
        assertTrue(extracted.isFinishing());
        Display_Files_Activity photos = open(main, R.id.photos, Display_Files_Activity.class);
        shadowOf(photos).clickMenuItem(android.R.id.home);
        assertTrue(photos.isFinishing());
    }
}
