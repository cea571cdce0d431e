/*
 * Shows one of two hubs, chosen by the "Type" extra. With "Zip", the four tiles open archive
 * lists; with any other value, including a missing extra, they open extracted-file lists. Each
 * tile listener receives this activity. loadFiles is the static helper that starts
 * Zip_Unzip_FilesActivity with a type, and the up arrow finishes the screen.
 */
package com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.listeners.UnzipAudiosClickListener;
import app.ui.listeners.UnzipDocumentsClickListener;
import app.ui.listeners.UnzipPhotosClickListener;
import app.ui.listeners.UnzipVideosClickListener;
import app.ui.listeners.ZipAudiosClickListener;
import app.ui.listeners.ZipDocumentsClickListener;
import app.ui.listeners.ZipPhotosClickListener;
import app.ui.listeners.ZipVideosClickListener;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.R;

/**
 * The Zip or Unzip hub, by the "Type" extra: four tiles that open the archive lists ("Zip ...")
 * or the extracted-file lists ("UnZip ...").
 */
public class Zip_Unzip_Activity extends AppCompatActivity {
    /**
     * Read from the intent in onCreate and shown as the toolbar title; it is null when the extra
     * is absent.
     */
    public String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zip__unzip_);
        type = getIntent().getStringExtra("Type");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(type);
        setSupportActionBar(toolbar);
        // Guards against a missing support action bar. The up arrow enabled here is handled in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // "Zip".equals doesn't throw on a null type, which falls to the Unzip branch. The match is
        // case-sensitive, so "zip" also gets the Unzip listeners.
        if ("Zip".equals(type)) {
            findViewById(R.id.photos).setOnClickListener(new ZipPhotosClickListener(this));
            findViewById(R.id.videos).setOnClickListener(new ZipVideosClickListener(this));
            findViewById(R.id.audios).setOnClickListener(new ZipAudiosClickListener(this));
            findViewById(R.id.documents).setOnClickListener(new ZipDocumentsClickListener(this));
        } else {
            findViewById(R.id.photos).setOnClickListener(new UnzipPhotosClickListener(this));
            findViewById(R.id.videos).setOnClickListener(new UnzipVideosClickListener(this));
            findViewById(R.id.audios).setOnClickListener(new UnzipAudiosClickListener(this));
            findViewById(R.id.documents).setOnClickListener(new UnzipDocumentsClickListener(this));
        }
    }

    /**
     * Opens the list screen of one kind; type is the "Type" key that Zip_Unzip_FilesActivity reads.
     */
    public static void loadFiles(Zip_Unzip_Activity activity, String type) {
        // The tests expect types such as "Zip Photos" or "UnZip Documents", which become the list
        // screen's type and its title.
        Intent intent = new Intent(activity, Zip_Unzip_FilesActivity.class);
        intent.putExtra("Type", type);
        activity.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the hub but still passes the item to the superclass, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
