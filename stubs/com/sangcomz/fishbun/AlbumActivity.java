// Stand-in for the FishBun library: the album, a grid of the images on external storage. A tap
// shows the image whole; OK returns its path in "intent_path".
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sangcomz.fishbun.adapter.image.ImageAdapter;

import java.io.File;
import java.util.ArrayList;

public class AlbumActivity extends Activity implements View.OnClickListener {
    /** Set by the creator: an adapter can't travel in an Intent. */
    static ImageAdapter adapter;
    private final ArrayList<File> files = new ArrayList<>();
    private File chosen;
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        findImages(Environment.getExternalStorageDirectory());
        int columns = getIntent().getIntExtra("columns", 3);
        int cellSize = getResources().getDisplayMetrics().widthPixels / columns;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new ImageView(this);
        root.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1));
        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        grid.setAdapter(new ArrayAdapter<File>(this, 0, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                cell.setLayoutParams(new AbsListView.LayoutParams(-1, cellSize));
                adapter.loadImage(cell, Uri.fromFile(files.get(position)));
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            chosen = files.get(position);
            adapter.loadDetailImage(preview, Uri.fromFile(chosen));
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(this);
        root.addView(ok);
        setContentView(root);
    }

    /**
     * Walks every folder under external storage and keeps names ending in png, jpg or jpeg, in any
     * case; the library lists images from the media store instead.
     */
    private void findImages(File folder) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                findImages(child);
            } else if (child.getName().matches("(?i).*\\.(png|jpe?g)")) {
                files.add(child);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (chosen == null) {
            Toast.makeText(this, getIntent().getStringExtra("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(chosen.getAbsolutePath());
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("intent_path", paths));
        finish();
    }
}
