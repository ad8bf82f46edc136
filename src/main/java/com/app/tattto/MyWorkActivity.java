/*
 * Lists the image files saved in the app's TattooEditor folder as a grid and opens a viewer for
 * the one tapped. The folder is under the public Pictures directory on Android 11 and later, and
 * at the root of external storage before that. The list is rebuilt on every onResume, so files
 * added elsewhere appear on return, and the empty view is toggled after each rebuild.
 */
package com.app.tattto;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.app.tattto.adapter.PathAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tatoo.tattoo.design.R;

public class MyWorkActivity extends BaseActivity {
    private ArrayList<String> filePaths = new ArrayList<>();
    private File[] files;
    private GridView gridView;
    private PathAdapter adapter;
    private TextView emptyView;

    private void onLayoutReady() {
    }

    private void refreshList() {
        loadFiles();
        // The adapter always receives the list rebuilt just before this call.
        adapter.setPaths(filePaths);
    }

    private void bindViews() {
        emptyView = findViewById(R.id.txt_no_item);
        gridView = findViewById(R.id.listView);
        adapter = new PathAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> openViewer(position));
    }

    private void openViewer(int index) {
        try {
            Intent intent = new Intent(getActivity(), MyWorkViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // Copies every path into a String array and adds the tapped index, so the viewer
            // receives the whole folder and the item to start from.
            List<String> pathList = new ArrayList<>();
            pathList.clear();
            pathList.addAll(filePaths);
            intent.putExtra("img_path", pathList.toArray(new String[pathList.size()]));
            intent.putExtra("position", index);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadFiles() {
        try {
            // Cleared first so that repeated resumes do not add duplicate entries.
            filePaths.clear();
            File appDir;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                appDir = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/TattooEditor"
                );
            } else {
                appDir = new File(Environment.getExternalStorageDirectory(),
                        "TattooEditor");
            }

            if (appDir.isDirectory()) {
                // Paths keep listFiles order, which is not sorted. A missing folder leaves the
                // list empty, and an error is printed with the list left as built so far.
                files = appDir.listFiles();

                for (int i = 0; i < files.length; i++) {
                    filePaths.add(files[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateEmptyState();
        // Screen tracking runs inside loadFiles, so it fires on every resume.
        trackScreen(getLocalClassName(), null);
    }

    public void updateEmptyState() {
        boolean hasFiles = filePaths != null & filePaths.size() > 0;
        if (hasFiles) {
            gridView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        bindViews();
        onLayoutReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }
}
