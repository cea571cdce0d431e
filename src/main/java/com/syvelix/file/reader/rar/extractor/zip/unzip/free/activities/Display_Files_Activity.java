/*
 * Lists the device's files of one kind and lets the user zip or share the selected ones. onCreate
 * binds the views, reads the "Type" extra, and fills the shared files list from MediaStore, either
 * directly or through loadDocuments for document types. It then hands that list to the adapter.
 * The compress button asks YES/NO about a password, sets pwd, and starts a CompressTask on the
 * selected items. That task zips each item on a background thread into a per-type folder and
 * reports one overall result in a Snackbar.
 */
package com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.files.adapter.ActivityFileAdapter;
import app.model2.ButtonVisibilityListener;
import app.model2.FileItem;
import app.ui.binding.DisplayFilesBinding;
import app.ui.listeners.DisplayFilesSearchListener;
import app.util.FileUtils;
import app.zip.ZipHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.syvelix.file.reader.rar.extractor.zip.unzip.free.R;

import dev.shreyaspatil.MaterialDialog.MaterialDialog;

import java.util.ArrayList;

/**
 * Implements ButtonVisibilityListener, so the adapter it is handed to can hide or show the buttons
 * row.
 */
public class Display_Files_Activity extends AppCompatActivity implements ButtonVisibilityListener {
    /**
     * Assigned in onCreate before any listener or callback can use it.
     */
    public DisplayFilesBinding binding;

    public String fileType;
    /**
     * The one list that onCreate and loadDocuments append to. The adapter gets the same object,
     * and the compress and share handlers scan it, so the selected flags they read are those on
     * the items shown.
     */
    public ArrayList<FileItem> files;
    public ActivityFileAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Replaced by each CompressTask in onPreExecute and dismissed in its onPostExecute.
     */
    public ProgressDialog dialog;
    /**
     * ZipHelper encrypts only when this is non-empty. It starts empty, is set when a password is
     * confirmed and emptied again when the user chooses NO.
     */
    public String pwd = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is cast to RelativeLayout when the binding is built,
        // and that cast throws ClassCastException if the layout's root is of another kind.
        View view = getLayoutInflater().inflate(R.layout.activity_display__files_, null, false);
        TextView compressButton = view.findViewById(R.id.compress_btn);
        LinearLayout buttonsLayout = view.findViewById(R.id.linera_buttons);
        RecyclerView recyclerView = view.findViewById(R.id.rev);
        TextView shareButton = view.findViewById(R.id.share_btn);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        TextView tvNoFiles = view.findViewById(R.id.tv_no_files);
        // id of the first required view missing from the layout, 0 if none
        int missingId = compressButton == null ? R.id.compress_btn
                : buttonsLayout == null ? R.id.linera_buttons
                : recyclerView == null ? R.id.rev
                : shareButton == null ? R.id.share_btn
                : toolbar == null ? R.id.toolbar
                : tvNoFiles == null ? R.id.tv_no_files
                : 0;
        // When more views are missing, the first one in the order above is reported, and the
        // message carries its full resource name.
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new DisplayFilesBinding((RelativeLayout) view, compressButton, buttonsLayout,
                recyclerView, shareButton, toolbar, tvNoFiles);
        // The view tree must be attached before setSupportActionBar, which uses the bound toolbar.
        setContentView(binding.root);

        // fileType comes only from the "Type" extra and picks both the toolbar title and the query
        // below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fileType = (String) bundle.get("Type");
        }
        binding.toolbar.setTitle(fileType);
        setSupportActionBar(binding.toolbar);

        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which finishes the
        // activity.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        files = new ArrayList<>();
        // One span makes the grid a single-column list.
        layoutManager = new GridLayoutManager(this, 1);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Every case appends to files. A type matching no case falls to default and leaves the
        // list empty.
        switch (fileType) {
            case "Photos":
                Uri storage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = {MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.MIME_TYPE,
                        MediaStore.Images.Media.TITLE};
                // With no selection and a null sort order, this returns all external images in the
                // provider's default order.
                Cursor cur = getContentResolver().query(storage, projection, null, null, null);
                if (cur != null) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent
                    // from the result, rather than returning -1.
                    int data = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int size = cur.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                    int title = cur.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
                    int mimeType = cur.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);

                    while (cur.moveToNext()) {
                        String imgPath = cur.getString(data);
                        String fileTitle = cur.getString(title);
                        String fileSize = cur.getString(size);
                        String fileMimeType = cur.getString(mimeType);


                        // The MIME type goes in as ext, and FileItem cuts it to the subtype, so
                        // "image/png" is stored as "png".
                        FileItem item = new FileItem(fileTitle, fileSize, imgPath, "image", fileMimeType);
                        files.add(item);
                    }
                    cur.close();
                }
                break;
            case "Videos":
                Uri storageVideos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                String[] projectionVideos = {MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.MIME_TYPE,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.TITLE};

                // Newest first, ordered by DATE_TAKEN, unlike the image and audio queries, which
                // pass no order.
                String orderVideos = MediaStore.Video.Media.DATE_TAKEN + " Desc";
                Cursor curr = getContentResolver().query(storageVideos, projectionVideos, null, null, orderVideos);

                if (curr != null) {
                    int dataColumnIndex = curr.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    int sizeColumnIndex = curr.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    int mimeTypeColumnIndex = curr.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE);
                    int titleColumnIndex = curr.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);

                    while (curr.moveToNext()) {
                        //   dataColumnIndex 0 is the video path
                        String dPath = curr.getString(dataColumnIndex);
                        String fileTitle = curr.getString(titleColumnIndex);
                        // The size is read as a long and turned back into text, because FileItem
                        // parses its size from a String.
                        String fileSize = String.valueOf(curr.getLong(sizeColumnIndex));
                        String fileMimeType = curr.getString(mimeTypeColumnIndex);

                        FileItem item = new FileItem(fileTitle, fileSize, dPath, "video", fileMimeType);
                        files.add(item);
                    }
                    curr.close();
                }
                break;

            case "Audios":
                Uri storageAudios = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                String[] projectionAudios = {
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.MIME_TYPE,
                        MediaStore.Audio.Media.TITLE};

                Cursor curAudios = getContentResolver().query(storageAudios, projectionAudios, null, null, null);
                if (curAudios != null) {
                    int data = curAudios.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    int size = curAudios.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
                    int title = curAudios.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);

                    while (curAudios.moveToNext()) {

                        String path = curAudios.getString(data);
                        String filetitle = curAudios.getString(title);
                        String filesize = curAudios.getString(size);

                        // Every audio item is given the fixed extension "mp3", whatever its real
                        // format.
                        FileItem item = new FileItem(filetitle, filesize, path, "audio", "mp3");
                        files.add(item);
                    }
                    curAudios.close();
                }
                break;
            case "docx":
                String[] docx = {"doc", "docx"};
                // The doc and docx queries run one after the other and append in that order, so
                // all .doc items come before the .docx items.
                for (int i = 0; i < docx.length; i++)
                    loadDocuments(docx[i]);
                break;
            case "pptx":
                String[] pptx = {"ppt", "pptx"};
                for (int i = 0; i < pptx.length; i++)
                    loadDocuments(pptx[i]);
                break;
            case "xlsx":
                String[] xlsx = {"xls", "xlsx"};
                for (int i = 0; i < xlsx.length; i++)
                    loadDocuments(xlsx[i]);
                break;
            case "txt":
                loadDocuments("txt");
                break;
            case "pdf":
                loadDocuments("pdf");
                break;
            case "all_docs":
                // Runs eight queries, so the list ends up grouped by extension in this order, not
                // mixed by date or name.
                String[] all = {"doc", "docx", "ppt", "pptx", "xls", "xlsx", "txt", "pdf"};
                for (int i = 0; i < all.length; i++)
                    loadDocuments(all[i]);
                break;
            default:
                break;
        }

        // The adapter receives the same list object, and this activity as its
        // ButtonVisibilityListener.
        adapter = new ActivityFileAdapter(Display_Files_Activity.this, files, this);
        binding.recyclerView.setAdapter(adapter);

        binding.compressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // YES does not compress yet: it opens a second dialog to collect the password.
                MaterialDialog.OnClickListener yes = new MaterialDialog.OnClickListener() {
                    @Override
                    public void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface defaultDialog, int position) {

                        AlertDialog.Builder alert = new MaterialAlertDialogBuilder(Display_Files_Activity.this, R.style.MaterialAlertDialog);
                        alert.setTitle("Enter Password");
                        // Set an EditText view to get user input
                        EditText input = new EditText(Display_Files_Activity.this);
                        // Masks the typed characters.
                        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        input.setText("");
                        input.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,//to cover full width
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        alert.setView(input);
                        alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // An empty password only shows a toast and compresses nothing; the
                                // user must tap compress again.
                                if (input.getText().toString().equals("")) {
                                    Toast.makeText(Display_Files_Activity.this, "can not zip! enter password", Toast.LENGTH_SHORT).show();
                                } else {
                                    // pwd must be set before execute(), because doInBackground
                                    // reads this field, not a copy.
                                    pwd = input.getText().toString();
                                    // The selection is taken at click time, so later changes to
                                    // selected flags do not affect the task that is already
                                    // running.
                                    ArrayList<FileItem> files2Compress = new ArrayList<>();
                                    for (FileItem ob : files) {
                                        if (ob.selected) {
                                            files2Compress.add(ob);
                                        }
                                    }

                                    CompressTask compressTask = new CompressTask(files2Compress);
                                    compressTask.execute();
                                }
                            }
                        });

                        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        });

                        alert.show();
                        // Dismisses the YES/NO dialog once the password dialog is up.
                        defaultDialog.dismiss();

                    }
                };

                MaterialDialog.OnClickListener no = new MaterialDialog.OnClickListener() {
                    @Override
                    public void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface defaultDialog, int position) {
                        // The NO path compresses right away, without a password.
                        pwd = "";
                        // Uses the same selection loop as the YES path, so both paths compress
                        // exactly the items selected at click time.
                        ArrayList<FileItem> files2Compress = new ArrayList<>();
                        for (FileItem ob : files) {
                            if (ob.selected) {
                                files2Compress.add(ob);
                            }
                        }
                        CompressTask compressTask = new CompressTask(files2Compress);
                        compressTask.execute();
                        defaultDialog.dismiss();

                    }
                };

                // Being cancelable means the dialog can be closed without a choice; then nothing
                // is compressed and pwd keeps its earlier value.
                new MaterialDialog.Builder(Display_Files_Activity.this).setTitle("Secure!").setMessage("Do you want to secure your files with password?").setCancelable(true)
                        .setPositiveButton("YES", R.drawable.ic_yes, yes).setNegativeButton("NO", R.drawable.ic_no, no).build().show();
            }
        });

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole list; shareFiles itself keeps only the selected items.
                FileUtils.shareFiles(files, Display_Files_Activity.this);
            }
        });
    }

    /**
     * Maps the extension to a MIME type with MimeTypeMap, for example "pdf" to "application/pdf".
     * It then queries the Files table for that MIME type, appends one document item per row to the
     * shared list, and returns that same list, not a new one.
     */
    public final ArrayList<FileItem> loadDocuments(String type) {

        Uri uri = MediaStore.Files.getContentUri("external");

        // A null projection returns every column, so DATA, SIZE and TITLE are there for the index
        // lookups below.
        Cursor cursor = this.getContentResolver().query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)}, null);
        // With no cursor, the list is returned unchanged.
        if (cursor == null)
            return files;

        int dPath = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        int dSize = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
        int dTitle = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);

        while (cursor.moveToNext()) {
            String path = cursor.getString(dPath);
            String dtitle = cursor.getString(dTitle);
            String dsize = cursor.getString(dSize);

            // Passes "document" as type, so FileItem keeps the extension as it is.
            FileItem doc = new FileItem(dtitle, dsize, path, "document", type);
            files.add(doc);
        }
        cursor.close();

        return files;
    }


    @SuppressLint("StaticFieldLeak")
    public class CompressTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<FileItem> files2compress;
        // false once an item fails to zip
        public boolean compressed = true;

        public CompressTask(ArrayList<FileItem> files2compress) {
            this.files2compress = files2compress;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Each run replaces the activity's dialog field with a new one.
            dialog = new ProgressDialog(Display_Files_Activity.this);
            dialog.setMessage(getString(R.string.compressing));
            dialog.setIndeterminate(false);
            // Not cancelable, so the user cannot dismiss it while the background loop is still
            // running.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Items are zipped one at a time on the background thread. An item whose type matches
            // none of the four strings is skipped and does not change compressed.
            for (FileItem fileItem : files2compress) {
                String base_path = FileUtils.compressDir;

                if (fileItem.type.equalsIgnoreCase("image")) {
                    Log.d("zipcheck", "Zip utilitiy");
                    // An item named "IMG_1" goes to compressDir + "/images/IMG_1.zip"; the other
                    // types differ only in their subfolder.
                    String destFileName = base_path + "/images/" + fileItem.name + ".zip";
                    // Every item in one run uses the same pwd, so they are either all encrypted or
                    // none are.
                    compressed &= ZipHelper.zipPath(fileItem.path, destFileName, pwd);
                }
                if (fileItem.type.equalsIgnoreCase("video")) {
                    String destFileName = base_path + "/videos/" + fileItem.name + ".zip";
                    compressed &= ZipHelper.zipPath(fileItem.path, destFileName, pwd);
                }
                if (fileItem.type.equalsIgnoreCase("document")) {
                    String destFileName = base_path + "/documents/" + fileItem.name + ".zip";
                    compressed &= ZipHelper.zipPath(fileItem.path, destFileName, pwd);
                }
                if (fileItem.type.equalsIgnoreCase("audio")) {
                    String destFileName = base_path + "/audios/" + fileItem.name + ".zip";
                    compressed &= ZipHelper.zipPath(fileItem.path, destFileName, pwd);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground returns, so the dialog closes before
            // the result message appears.
            dialog.dismiss();
            // Shown after every item has been attempted.
            Snackbar.make(findViewById(android.R.id.content), compressed ? "Files compressed successfully" : "Files not compressed", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);

        // The search field's query events go to a listener built with this activity.
        SearchView searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new DisplayFilesSearchListener(Display_Files_Activity.this));

        return true;
    }

    @Override
    public void close() {
        // GONE removes the row from the layout entirely, so the list can take up its space.
        binding.buttonsLayout.setVisibility(View.GONE);
    }


    @Override
    public void show() {
        // Makes the row visible again and puts it back in the layout.
        binding.buttonsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Even after finish(), control still falls through to super, and its result is
            // returned.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
