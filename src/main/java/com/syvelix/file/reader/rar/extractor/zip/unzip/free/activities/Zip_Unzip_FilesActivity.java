/*
 * Lists the files in one of eight folders under external storage, chosen by the "Type" intent
 * extra, and runs extract, share and delete actions on them. onCreate binds the views and fills
 * the files list through loadFiles. It hands that same list object to ContextFileAdapter, so
 * removals from it followed by notifyDataSetChanged keep the data and the screen in step.
 * Extraction and deletion run in AsyncTask subclasses: a non-cancelable progress dialog is shown
 * on the UI thread while the file loop runs on a worker thread. The password field is written by
 * the unzip dialog and read by ExtractTask, and close and show switch one of two button rows
 * depending on type.
 */
package com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ZipFilesSearchListener;
import app.ui.binding.SearchFilesBinding;
import app.files.adapter.ContextFileAdapter;
import app.model2.ButtonVisibilityListener;
import app.model2.FileItem;
import app.util.FileUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.syvelix.file.reader.rar.extractor.zip.unzip.free.R;

import dev.shreyaspatil.MaterialDialog.MaterialDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements the ButtonVisibilityListener callbacks close and show below; the activity is passed
 * twice to ContextFileAdapter, once as context and once more.
 */
public class Zip_Unzip_FilesActivity extends AppCompatActivity implements ButtonVisibilityListener {
    public SearchFilesBinding binding;
    /**
     * Backing list shared with the adapter; the action handlers read each item's selected flag
     * from it, and DeleteTask removes items from it.
     */
    public ArrayList<FileItem> files;
    /**
     * Value of the "Type" extra; it picks the folder, the adapter mode string, the toolbar title
     * and which button row close and show affect. It stays null if the intent has no extras.
     */
    public String type;
    public ContextFileAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the last password typed in the unzip dialog; it starts empty, and the NO path of the
     * unzip prompt leaves it unchanged.
     */
    public String password = "";


    @Override
    public void onBackPressed() {
       BackPressHandler.handle();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent; the root is later cast to RelativeLayout for the binding.
        View view = layoutInflater.inflate(R.layout.activity_zip__unzip__files, null, false);
        // id of the first required view that the layout lacks
        int missingId;
        // Each lookup stores its id in missingId before its null check, so a break leaves binding
        // null with missingId naming the absent view. For example, a layout without a toolbar
        // breaks at the toolbar check with missingId equal to R.id.toolbar.
        bind:
        {
            missingId = R.id.delete_btn;
            TextView deleteBtn = view.findViewById(R.id.delete_btn);
            if (deleteBtn == null) {
                break bind;
            }
            missingId = R.id.linera_buttons;
            LinearLayout lineraButtons = view.findViewById(R.id.linera_buttons);
            if (lineraButtons == null) {
                break bind;
            }
            missingId = R.id.linera_buttons_zip;
            LinearLayout lineraButtonsZip = view.findViewById(R.id.linera_buttons_zip);
            if (lineraButtonsZip == null) {
                break bind;
            }
            missingId = R.id.rev;
            RecyclerView rev = view.findViewById(R.id.rev);
            if (rev == null) {
                break bind;
            }
            missingId = R.id.share_btn;
            TextView shareBtn = view.findViewById(R.id.share_btn);
            if (shareBtn == null) {
                break bind;
            }
            missingId = R.id.toolbar;
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break bind;
            }
            missingId = R.id.unZip_btn;
            TextView unZipBtn = view.findViewById(R.id.unZip_btn);
            if (unZipBtn == null) {
                break bind;
            }
            missingId = R.id.unzip_delete_btn;
            TextView unzipDeleteBtn = view.findViewById(R.id.unzip_delete_btn);
            if (unzipDeleteBtn == null) {
                break bind;
            }
            missingId = R.id.unzip_share_btn;
            TextView unzipShareBtn = view.findViewById(R.id.unzip_share_btn);
            if (unzipShareBtn == null) {
                break bind;
            }
            // The constructor takes unzipShareBtn before unzipDeleteBtn, the reverse of the lookup
            // order above.
            binding = new SearchFilesBinding((RelativeLayout) view, deleteBtn, lineraButtons, lineraButtonsZip, rev,
                    shareBtn, toolbar, unZipBtn, unzipShareBtn, unzipDeleteBtn);
        }
        // binding is assigned only at the end of the block, so null here means a break happened;
        // getResourceName turns the numeric id into its full resource name for the message.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(binding.root);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The extra is read through the untyped get and cast, so a non-String value would fail
            // here.
            type = (String) extras.get("Type");
        }

        files = new ArrayList<>();
        // The toolbar title is the raw type string, for example "Zip Photos".
        binding.toolbar.setTitle(type);
        setSupportActionBar(binding.toolbar);
        // The support action bar can be null, so the up-button setup is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // A grid with a span count of 1 lays the items out in a single column.
        layoutManager = new GridLayoutManager(this, 1);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The "Zip ..." cases read the "compress bin" subfolders and use adapter mode "zipFiles";
        // the "UnZip ..." cases read the "uncompress bin" subfolders with other mode strings. A
        // type matching no case leaves files empty and sets no adapter.
        switch (type){
            case "Zip Photos":
                // The path is the external storage root plus "/Zip Unzip/compress bin/images"; the
                // second argument becomes each FileItem's type string.
                files = loadFiles(Environment.getExternalStorageDirectory().toString() + "/Zip Unzip/compress bin/images", "image");
                adapter = new ContextFileAdapter(this, files, this, "zipFiles");
                binding.recyclerView.setAdapter(adapter);
                break;
            case "Zip Videos":
                files = loadFiles(Environment.getExternalStorageDirectory().toString() + "/Zip Unzip/compress bin/videos", "video");
                adapter = new ContextFileAdapter(this, files, this, "zipFiles");
                binding.recyclerView.setAdapter(adapter);
                break;
            case "Zip Audios":
                files = loadFiles(Environment.getExternalStorageDirectory().toString() + "/Zip Unzip/compress bin/audios", "audio");
                adapter = new ContextFileAdapter(this, files, this, "zipFiles");
                binding.recyclerView.setAdapter(adapter);
                break;
            case "Zip Documents":
                files = loadFiles(Environment.getExternalStorageDirectory().toString() + "/Zip Unzip/compress bin/documents", "document");
                adapter = new ContextFileAdapter(this, files, this, "zipFiles");
                binding.recyclerView.setAdapter(adapter);
                break;
            case "UnZip Photos":
                files = loadFiles(Environment.getExternalStorageDirectory().toString() + "/Zip Unzip/uncompress bin/images", "image");
                adapter = new ContextFileAdapter(this, files, this, "image");
                binding.recyclerView.setAdapter(adapter);
                break;
            case "UnZip Videos":
                files = loadFiles(Environment.getExternalStorageDirectory().toString() + "/Zip Unzip/uncompress bin/videos", "video");
                adapter = new ContextFileAdapter(this, files, this, "video");
                binding.recyclerView.setAdapter(adapter);
                break;
            case "UnZip Audios":
                files = loadFiles(Environment.getExternalStorageDirectory().toString() + "/Zip Unzip/uncompress bin/audios", "audio");
                adapter = new ContextFileAdapter(this, files, this, "mp3");
                binding.recyclerView.setAdapter(adapter);
                break;
            case "UnZip Documents":
                files = loadFiles(Environment.getExternalStorageDirectory().toString() + "/Zip Unzip/uncompress bin/documents", "document");
                adapter = new ContextFileAdapter(this, files, this, "mp3");
                binding.recyclerView.setAdapter(adapter);
                break;
        }
        // Asks whether the archives are secured. YES opens a password dialog before extracting,
        // while NO extracts the selected items at once.
        binding.unzipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // YES path: builds a masked single-field password dialog on top of the library
                // dialog.
                MaterialDialog.OnClickListener onYes = new MaterialDialog.OnClickListener() {
                    @Override
                    public void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialog, int which) {
                        {
                            //Instantiate builder variable
                            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(Zip_Unzip_FilesActivity.this,
                                    R.style.MaterialAlertDialog);
                            builder.setTitle("Enter Password");
                            // Set up the input
                            final EditText input = new EditText(Zip_Unzip_FilesActivity.this);
                            // Specify the type of input expected; this, for example, sets the input
                            // as a password, and it will mask the text
                            input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            // The field always opens empty rather than showing the stored
                            // password.
                            input.setText("");
                            input.setLayoutParams(new LinearLayout.LayoutParams
                                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            builder.setView(input);
                            //perform positive button operations
                            DialogInterface.OnClickListener OkOnClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // An empty entry only shows a toast and starts no task; the
                                    // AlertDialog still closes, because its buttons dismiss it by
                                    // default.
                                    if(input.getText().toString().equals("")){
                                        Toast.makeText(Zip_Unzip_FilesActivity.this, "can not Unzip! enter password", Toast.LENGTH_SHORT).show();

                                    }
                                    else {
                                        // Stored in the field before the task starts, because
                                        // ExtractTask.doInBackground reads the outer password.
                                        password=input.getText().toString();
                                        // Snapshots the selected items at click time into a new
                                        // list, so the task works on a fixed set.
                                        ArrayList<FileItem> toExtract = new ArrayList<>();
                                        for (FileItem file : files)
                                            if (file.selected)
                                                toExtract.add(file);
                                        // A fresh task is created per click because an AsyncTask
                                        // instance can be executed only once.
                                        new ExtractTask(toExtract).execute();
                                    }
                                }
                            };
                            builder.setPositiveButton("Unzip", OkOnClickListener);

                            //perform negative button operations
                            DialogInterface.OnClickListener NoOnClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            };
                            builder.setNegativeButton("Cancel", NoOnClickListener);
                            builder.show();
                            // Closes the "Secure!" prompt after the password dialog has been
                            // shown.
                            dialog.dismiss();
                        }
                    }
                };

                MaterialDialog.OnClickListener onNo = new MaterialDialog.OnClickListener() {
                    @Override
                    public void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialog, int which) {
                        // NO path: extracts with whatever the password field currently holds.
                        ArrayList<FileItem> toExtract = new ArrayList<>();
                        for (FileItem file : files)
                            if (file.selected)
                                toExtract.add(file);
                        new ExtractTask(toExtract).execute();
                        dialog.dismiss();
                    }
                };
                // Cancelable, so dismissing the prompt by touching outside it starts nothing.
                new MaterialDialog.Builder(Zip_Unzip_FilesActivity.this).setTitle("Secure!")
                        .setMessage("Enter password if it is secured?").setCancelable(true)
                        .setPositiveButton("YES", R.drawable.ic_yes, onYes).setNegativeButton("NO", R.drawable.ic_no, onNo).build().show();
            }
        });
        // Passes the full files list, selected or not, to FileUtils.shareFiles.
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtils.shareFiles(files, Zip_Unzip_FilesActivity.this);
            }
        });
        // This confirmation is not cancelable, so only Delete or Cancel closes it.
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog.OnClickListener onYes = new MaterialDialog.OnClickListener() {
                    @Override
                    public void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialog, int which) {
                        // Same selected-flag snapshot as the extract path, taken when Delete is
                        // pressed.
                        ArrayList<FileItem> toDelete = new ArrayList<>();
                        for(FileItem file : files)
                            if(file.selected)
                                toDelete.add(file);
                        new DeleteTask(toDelete).execute();
                        dialog.dismiss();
                    }
                };

                // Cancel only shows a toast; nothing is removed.
                MaterialDialog.OnClickListener onNo = new MaterialDialog.OnClickListener() {
                    @Override
                    public void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), "Cancelled!",
                                Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                };
                new MaterialDialog.Builder(Zip_Unzip_FilesActivity.this).setTitle("Delete?")
                        .setMessage("Are you sure want to delete seleted files?").setCancelable(false)
                        .setPositiveButton("Delete", R.drawable.ic_delete, onYes).setNegativeButton("Cancel", R.drawable.ic_no, onNo).build().show();
            }
        });
        // Same share call as the other share button, again with the full list.
        binding.unzipShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtils.shareFiles(files, Zip_Unzip_FilesActivity.this);
            }
        });
        // Same delete flow as the other delete button, except that this confirmation can be
        // dismissed by touching outside it.
        binding.unzipDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog.OnClickListener onYes = new MaterialDialog.OnClickListener() {
                    @Override
                    public void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialog, int which) {
                        ArrayList<FileItem> toDelete = new ArrayList<>();
                        for(FileItem file : files)
                            if(file.selected)
                                toDelete.add(file);
                        new DeleteTask(toDelete).execute();
                        dialog.dismiss();
                    }
                };

                MaterialDialog.OnClickListener onNo = new MaterialDialog.OnClickListener() {
                    @Override
                    public void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), "Cancelled!",
                                Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                };
                new MaterialDialog.Builder(Zip_Unzip_FilesActivity.this).setTitle("Delete?")
                        .setMessage("Are you sure want to delete seleted files?").setCancelable(true)
                        .setPositiveButton("Delete", R.drawable.ic_delete, onYes).setNegativeButton("Cancel", R.drawable.ic_no, onNo).build().show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates main_menu, and the search item's action view gets a ZipFilesSearchListener
        // built with this activity.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new ZipFilesSearchListener(this));
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * For the four "Zip ..." types this hides buttonsLayout, and otherwise optionsLayout;
     * INVISIBLE keeps the row's space in the layout.
     */
    @Override
    public void close() {
        (type.equals("Zip Photos") || type.equals("Zip Videos") || type.equals("Zip Audios") || type.equals("Zip Documents") ? binding.buttonsLayout : binding.optionsLayout).setVisibility(View.INVISIBLE);
    }

    /**
     * Mirror of close: makes the same row visible, using the same type test.
     */
    @Override
    public void show() {
        (type.equals("Zip Photos") || type.equals("Zip Videos") || type.equals("Zip Audios") || type.equals("Zip Documents") ? binding.buttonsLayout : binding.optionsLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds one FileItem per directory entry, storing the name, the size in bytes as a string,
     * the path, the given type and the extension.
     */
    public final ArrayList<FileItem> loadFiles(String thePath,String filtersType){
        ArrayList<FileItem> files = new ArrayList<>();
        File dir = new File(thePath);
        // listFiles returns null when the path is missing or not a directory, and an empty list is
        // returned in that case.
        File[] filelist = dir.listFiles();
        if(filelist!=null) {
            for(int i = 0;i<filelist.length;i++)
                files.add(new FileItem(filelist[i].getName(), String.valueOf(filelist[i].length()), filelist[i].getPath(), filtersType, filelist[i].getAbsolutePath().substring(filelist[i].getAbsolutePath().lastIndexOf(".") + 1)));
        }
        return files;
    }
    /**
     * Its files field shadows the activity's list, so inside this task files means the snapshot of
     * selected items.
     */
    public class ExtractTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<FileItem> files;
        // false once an archive fails to extract
        public boolean extracted = true;

        public ExtractTask(ArrayList<FileItem> files) {
            this.files = files;
        }

        public ProgressDialog progressDialog;
        @Override
        public Void doInBackground(Void... voids) {
            // The non-short-circuit &= still calls extractFile for every item. Results of true,
            // false and true leave extracted false, although all three archives are attempted.
            for(FileItem file : files)
                extracted &= FileUtils.extractFile(file,password);
            return null;
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Created in onPreExecute on the UI thread before doInBackground starts, and dismissed
            // in onPostExecute.
            progressDialog = new ProgressDialog(Zip_Unzip_FilesActivity.this);
            progressDialog.setMessage("Extracting...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        public void onPostExecute(Void abc) {
            super.onPostExecute(abc);
            progressDialog.dismiss();
            // This message appears after the loop ends and says whether every item was extracted.
            Toast.makeText(Zip_Unzip_FilesActivity.this, extracted ? "Files Extracted" : "Files not extracted", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Deletes the snapshot of selected items from disk, then removes them from the shared list.
     */
    public class DeleteTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<FileItem> files;

        public DeleteTask(ArrayList<FileItem> files) {
            this.files = files;
        }

        public ProgressDialog progressDialog;
        @Override
        public Void doInBackground(Void... voids) {
            for(FileItem file : files) {
                // Each path is deleted on the worker thread; the list is not touched here, because
                // list and adapter changes must happen on the UI thread.
                new File(file.path).delete();
            }
            return null;
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Zip_Unzip_FilesActivity.this);
            progressDialog.setMessage("Deleting...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        public void onPostExecute(Void abc) {
            super.onPostExecute(abc);
            // The shown list loses exactly the items passed in, here on the UI thread.
            Zip_Unzip_FilesActivity.this.files.removeAll(files);
            // removeAll matches with equals, and the snapshot holds the same references taken from
            // the list, so each one is found. The adapter shares that list, so
            // notifyDataSetChanged is what redraws it.
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
            Toast.makeText(Zip_Unzip_FilesActivity.this, "Files Deleted", Toast.LENGTH_SHORT).show();
        }
    }

}
