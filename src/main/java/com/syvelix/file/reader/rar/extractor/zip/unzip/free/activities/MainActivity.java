/*
 * Builds the launcher from one inflated layout and wraps the found views in ActionBarToggle and
 * DrawerBinding. It then sets up the drawer and its toolbar toggle, gives each category tile a
 * listener built with this activity, and asks Dexter for both storage permissions. openFiles is
 * the public way to start Display_Files_Activity with a type string. The tests show the tiles
 * opening that screen with types such as docx or all_docs. All wiring happens in onCreate, so
 * binding is null until it has run.
 */
package com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.ActionBarToggle;
import app.ui.binding.DrawerBinding;
import app.ui.listeners.AllDocsClickListener;
import app.ui.listeners.AudiosClickListener;
import app.ui.listeners.DocxClickListener;
import app.ui.listeners.PdfClickListener;
import app.ui.listeners.PhotosClickListener;
import app.ui.listeners.PptxClickListener;
import app.ui.listeners.StoragePermissionListener;
import app.ui.listeners.TxtClickListener;
import app.ui.listeners.UnzipClickListener;
import app.ui.listeners.VideosClickListener;
import app.ui.listeners.XlsxClickListener;
import app.ui.listeners.ZipClickListener;

import com.karumi.dexter.Dexter;
import com.syvelix.file.reader.rar.extractor.zip.unzip.free.R;

/**
 * The launcher: a drawer around the category tiles. It asks for storage access, and the
 * permission listener builds the working folders.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set once in onCreate. It is public, and the tests read navigationView and contentBinding
     * through it.
     */
    public DrawerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no parent, the root's XML layout params aren't applied here; setContentView below
        // is what attaches the view to the window.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each findViewById result is passed in unchecked. A missing id leaves that field null,
        // and the failure shows up later at the toolbar or listener call.
        ActionBarToggle content = new ActionBarToggle(view.findViewById(R.id.content),
                view.findViewById(R.id.toolbar), view.findViewById(R.id.photos),
                view.findViewById(R.id.videos), view.findViewById(R.id.audios),
                view.findViewById(R.id.word), view.findViewById(R.id.powerpoint),
                view.findViewById(R.id.excel), view.findViewById(R.id.text),
                view.findViewById(R.id.pdf), view.findViewById(R.id.all_docs),
                view.findViewById(R.id.zip), view.findViewById(R.id.unzip));
        // The root DrawerLayout is both the layout and the drawer container.
        binding = new DrawerBinding((DrawerLayout) view, (DrawerLayout) view, content,
                view.findViewById(R.id.nav_view));
        setContentView(binding.drawerLayout);

        setSupportActionBar(binding.contentBinding.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.contentBinding.toolbar, R.string.open_drawer, R.string.close_drawer);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState after addDrawerListener makes the toolbar icon match the drawer's current
        // state; MainActivityTest checks that the toolbar has a navigation icon.
        toggle.syncState();

        // Each tile maps to one type string, for example word to docx and all_docs to all_docs, as
        // MainActivityTest asserts.
        binding.contentBinding.photos.setOnClickListener(new PhotosClickListener(this));
        binding.contentBinding.videos.setOnClickListener(new VideosClickListener(this));
        binding.contentBinding.audios.setOnClickListener(new AudiosClickListener(this));
        binding.contentBinding.word.setOnClickListener(new DocxClickListener(this));
        binding.contentBinding.powerPoint.setOnClickListener(new PptxClickListener(this));
        binding.contentBinding.excel.setOnClickListener(new XlsxClickListener(this));
        binding.contentBinding.text.setOnClickListener(new TxtClickListener(this));
        binding.contentBinding.pdf.setOnClickListener(new PdfClickListener(this));
        binding.contentBinding.allDocs.setOnClickListener(new AllDocsClickListener(this));
        binding.contentBinding.zip.setOnClickListener(new ZipClickListener(this));
        binding.contentBinding.unzip.setOnClickListener(new UnzipClickListener(this));

        // Both permissions are requested together on every create, and StoragePermissionListener
        // receives the result. The tests expect the compress bin and uncompress bin folders to
        // exist right after start.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new StoragePermissionListener(this))
                .check();
    }

    /**
     * Opens the file list of one kind; type is the "Type" key that Display_Files_Activity reads.
     */
    public void openFiles(String type) {
        Intent intent = new Intent(this, Display_Files_Activity.class);
        intent.putExtra("Type", type);
        startActivity(intent);
    }
}
