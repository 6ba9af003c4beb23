// Stand-in for the FishBun library: pick one image from a grid of those on external storage.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.sangcomz.fishbun.a.a.a_2;
import java.io.File;
import java.util.ArrayList;

public class AlbumActivity extends Activity {
    static a_2 adapter; // set by e.a(): it can't travel in an Intent
    private final ArrayList<File> files = new ArrayList<>();
    private File chosen;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        Intent in = getIntent();
        int cols = Math.max(1, in.getIntExtra("cols", 3));
        setTitle(in.getStringExtra("title"));
        scan(Environment.getExternalStorageDirectory());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(-1, 0, 1);
        root.addView(preview, half);
        GridView grid = new GridView(this);
        grid.setNumColumns(cols);
        int h = getResources().getDisplayMetrics().widthPixels / cols;
        grid.setAdapter(new ArrayAdapter<File>(this, 0, files) {
            @Override
            public View getView(int i, View v, ViewGroup p) {
                ImageView iv = v != null ? (ImageView) v : new ImageView(getContext());
                iv.setLayoutParams(new AbsListView.LayoutParams(-1, h));
                adapter.b(iv, Uri.fromFile(files.get(i)));
                return iv;
            }
        });
        grid.setOnItemClickListener((p, v, i, id) -> adapter.a(preview, Uri.fromFile(chosen = files.get(i))));
        root.addView(grid, half);
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            if (chosen == null) Toast.makeText(this, in.getStringExtra("msg"), 0).show();
            else {
                ArrayList<String> l = new ArrayList<>();
                l.add(chosen.getAbsolutePath());
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("intent_path", l));
                finish();
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    private void scan(File dir) {
        File[] fs = dir.listFiles();
        if (fs != null) for (File f : fs) {
            if (f.isDirectory()) scan(f);
            else if (f.getName().matches("(?i).*\\.(png|jpe?g)")) files.add(f);
        }
    }
}
