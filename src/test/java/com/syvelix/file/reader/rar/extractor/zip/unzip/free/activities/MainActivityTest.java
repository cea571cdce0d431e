/*
 * Checks the launcher right after setup: the drawer parts, the visible texts in order and the
 * eight working folders. It also checks that each tile and hub opens its list screen with the
 * expected type string.
 */
package com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.R;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class MainActivityTest extends Screens {

    @Test
    public void startShowsDrawerTilesAndMakesTheWorkingFolders() {
        assertNotNull(main.binding.navigationView);
        assertNotNull(main.binding.contentBinding.toolbar.getNavigationIcon());
        // All shown texts of the window in layout order: the toolbar title first, then the eleven
        // tiles.
        assertEquals(Arrays.asList("Zip Unzip", "Photos", "Videos", "Audios", "Word", "PowerPoint", "Excel",
                "Text", "PDF", "All documents", "Zip", "Unzip"), texts(main.getWindow().getDecorView()));
        // Two bins times four kinds gives eight folders under Zip Unzip, all of which must exist
        // right after start.
        for (String bin : new String[]{"compress bin", "uncompress bin"}) {
            for (String kind : new String[]{"images", "videos", "documents", "audios"}) {
                assertTrue(bin + "/" + kind, new File(Environment.getExternalStorageDirectory(),
                        "Zip Unzip/" + bin + "/" + kind).isDirectory());
            }
        }
    }

    @Test
    public void eachTileOpensItsListWithItsType() {
        int[] tiles = {R.id.photos, R.id.videos, R.id.audios, R.id.word, R.id.powerpoint, R.id.excel,
                R.id.text, R.id.pdf, R.id.all_docs};
        // Media tiles pass a capitalised word, document tiles a lowercase extension, and all
        // documents passes all_docs.
        String[] types = {"Photos", "Videos", "Audios", "docx", "pptx", "xlsx", "txt", "pdf", "all_docs"};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(types[i], open(main, tiles[i], Display_Files_Activity.class).fileType);
        }
    }

    @Test
    public void hubsOpenTheEightListScreens() {
        int[] tiles = {R.id.photos, R.id.videos, R.id.audios, R.id.documents};
        String[] kinds = {"Photos", "Videos", "Audios", "Documents"};
        // Each pair is the hub's title and the prefix its lists get; the Unzip hub's lists use
        // UnZip, as in UnZip Audios.
        String[][] hubs = {{"Zip", "Zip"}, {"Unzip", "UnZip"}};
        for (String[] hub : hubs) {
            Zip_Unzip_Activity hubScreen = open(main, hub[0].equals("Zip") ? R.id.zip : R.id.unzip, Zip_Unzip_Activity.class);
            // Each list gets the prefix, a space and the kind as both its type and its toolbar
            // title.
            assertEquals(hub[0], hubScreen.getSupportActionBar().getTitle());
            for (int i = 0; i < tiles.length; i++) {
                Zip_Unzip_FilesActivity list = open(hubScreen, tiles[i], Zip_Unzip_FilesActivity.class);
                assertEquals(hub[1] + " " + kinds[i], list.type);
                assertEquals(hub[1] + " " + kinds[i], list.getSupportActionBar().getTitle());
            }
        }
    }
}
