package com.garvinix.XAPKInstallerJava;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garvinix.databinding.ActivityXapkBinding;
import com.garvinix.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Lists the files of the type given in the "type" extra (e.g. ".apk") found anywhere on the
 * device's storage, and hands the tapped one to the system package installer.
 */
public class XAPKActivity extends AppCompatActivity {

    ActivityXapkBinding binding;
    XAPKAdapter adapter;
    String type;
    ArrayList<String> fileNames = new ArrayList<>();
    ArrayList<String> fileSize = new ArrayList<>();
    private ArrayList<File> fileList = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityXapkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        type = getIntent().getStringExtra("type");
        adapter = new XAPKAdapter(this, fileNames, fileSize);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> Utils.installApk(this, fileList.get(position)));

        // Walking the whole storage takes a while on a device, so it runs off the main thread.
        File root = Environment.getExternalStorageDirectory();
        new Thread(() -> {
            ArrayList<File> found = new ArrayList<>();
            getFiles(root, found);
            Collections.sort(found, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            runOnUiThread(() -> show(found));
        }).start();
    }

    /**
     * Folders the app may not read (listFiles gives null) are skipped.
     */
    private void getFiles(File dir, ArrayList<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                getFiles(file, found);
            } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(type)) {
                found.add(file);
            }
        }
    }

    private void show(ArrayList<File> found) {
        for (File file : found) {
            fileList.add(file);
            fileNames.add(file.getName());
            fileSize.add(Formatter.formatFileSize(this, file.length()));
        }
        adapter.notifyDataSetChanged();
        binding.activityXapkNoAppsTextview.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
