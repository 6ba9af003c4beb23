/*
 * Edits one photo taken from AppConstants.bitmap. The photo is shown in frameView inside
 * canvasLayout. The user can apply GPUImage filters, mirror it, pick a background overlay, and add
 * stickers or rendered text as OverlayView layers, then save everything drawn in canvasLayout as a
 * PNG. baseBitmap keeps the unfiltered image, sourceBitmap is the filter input, and
 * selectedOverlay is the one layer in edit mode. Opening one bottom panel (effects, stickers,
 * overlays) hides the other two. After a save, either the interstitial ad is shown and
 * showAdAfterSave is set, or SaveActivity is opened directly with the file path.
 */
package com.solrevel.photoframe;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.photoeditor.famousplacesphotoframes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import com.solrevel.photoframe.widget.MultiTouchListener;
import com.solrevel.photoframe.widget.OverlayView;
import jp.co.cyberagent.android.gpuimage.GPUImage;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private HorizontalScrollView effectsScroll;
    private ImageView frameView;
    /**
     * Path of the last PNG written by saveImage, handed to SaveActivity under the "filepath123"
     * extra.
     */
    String savedPath;
    /**
     * Thumbnails for the overlay picker, filled in onCreate; entry 0 is the "none" item that hides
     * overlayBackground instead of showing an image.
     */
    public ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * The one overlay in edit mode; selectOverlay and the panel buttons take edit mode off it
     * before another action.
     */
    OverlayView selectedOverlay;
    private ImageView overlayButton;
    private ImageView effectsButton;
    ProgressDialog progressDialog;
    /**
     * Every OverlayView added through addOverlay, in the order added; it is created in onCreate,
     * so addOverlay depends on onCreate having run.
     */
    ArrayList<View> overlayViews;
    /**
     * Unfiltered image, shown again by the "none" effect and mirrored together with the display on
     * each flip.
     */
    private Bitmap baseBitmap;
    private DiscreteSeekBar textSizeSeekBar;
    RecyclerView overlayList;
    /**
     * Input that applyFilter always starts from; after a flip it holds the flipped bitmap that was
     * on screen, so a filter applied then works on that image.
     */
    private Bitmap sourceBitmap;
    private InterstitialAd interstitialAd;
    /**
     * Set true only when saveImage shows the interstitial instead of opening SaveActivity itself.
     */
    boolean showAdAfterSave = false;
    private ImageView overlayBackground;
    private ImageView stickerButton;
    private ImageView flipButton;
    LinearLayout stickerPanel;
    RecyclerView stickerList;
    OverlayAdapter overlayAdapter;

    // type 1 flips vertically, type 2 horizontally
    public static Bitmap flipBitmap(Bitmap src, int type) {
        // Any type other than 1 or 2 returns null before a bitmap is built; preScale with -1 on
        // one axis mirrors that axis, and createBitmap with filtering gives a new bitmap of the
        // same width and height.
        Matrix matrix = new Matrix();
        if (type == 1) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type != 2) {
            return null;
        } else {
            matrix.preScale(-1.0f, 1.0f);
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * resourceId is read only when bitmap is null; the text dialog passes 0 together with a
     * rendered bitmap, while other callers can pass a drawable id and null.
     */
    void addOverlay(int resourceId, Bitmap bitmap) {
        OverlayView imageOverlay = new OverlayView(this);
        if (bitmap == null) {
            imageOverlay.setImageResource(resourceId);
        } else {
            imageOverlay.setBitmap(bitmap);
        }
        // Each overlay gets its own listener that knows both this activity and the overlay it
        // belongs to.
        imageOverlay.setOperationListener(new OverlayOperationListener(this, imageOverlay));
        // It is added after the frame, so it draws above it and is included in the saved image.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        canvasLayout.addView(imageOverlay, params);
        // Recorded after it is attached, so the list mirrors the stacking order in canvasLayout.
        overlayViews.add(imageOverlay);
        // The new overlay takes edit mode from the previously selected one.
        selectOverlay(imageOverlay);
    }

    RelativeLayout canvasLayout;
    private ImageView textButton;

    private void showBitmap(Bitmap bitmap) {
        frameView.setImageBitmap(bitmap);
    }

    /**
     * ov must not be null, since edit mode is switched on through it; the old selection, if any,
     * is switched off first so only one overlay is in edit mode.
     */
    void selectOverlay(OverlayView ov) {
        if (this.selectedOverlay != null) {
            this.selectedOverlay.setInEdit(false);
        }
        this.selectedOverlay = ov;
        ov.setInEdit(true);
    }


    /**
     * Resolves a drawable by its resource name; for example "o3" becomes "<package>:drawable/o3",
     * and getIdentifier returns 0 when no such drawable exists.
     */
    int resourceIdFor(String termName) {
        Resources resources = getResources();
        return resources.getIdentifier(getPackageName() + ":drawable/" + termName, null, null);
    }

    /**
     * Shows the interstitial only if one has finished loading and reports whether it did, so the
     * caller knows whether it still has to open the next screen itself.
     */
    private boolean showAdIfLoaded() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }

    /**
     * The path goes under the "filepath123" key and the string "No" under "isfrom_gallery";
     * savedPath must already be set by saveImage.
     */
    final void openSaveActivity() {
        Intent intent = new Intent(MainActivity.this, SaveActivity.class);
        intent.putExtra("filepath123", savedPath);
        intent.putExtra("isfrom_gallery", "No");
        startActivity(intent);
    }

    /**
     * Captures whatever canvasLayout currently draws (the frame, the background overlay and every
     * added overlay) through the drawing cache and writes it to a new PNG file on external storage.
     * On a write failure the partial file is deleted, a toast says so, and nothing is broadcast or
     * handed on.
     */
    private void saveImage() {
        // The cache has to be enabled before getDrawingCache returns a snapshot of the layout with
        // all its children drawn in.
        canvasLayout.setDrawingCacheEnabled(true);
        Bitmap mergedImages = canvasLayout.getDrawingCache();
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + AppConstants.FOLDER_NAME);
        myDir.mkdirs();
        // The current time in milliseconds makes each file name new, so repeated saves do not
        // overwrite each other.
        File file = new File(myDir, AppConstants.FILE_PREFIX + System.currentTimeMillis() + ".png");
        String filePath = file.getPath();
        if (file.exists()) {
            file.delete();
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream ostream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 10 is ignored; compress returns false
            // when the bitmap could not be written to the stream.
            boolean written = mergedImages.compress(Bitmap.CompressFormat.PNG, 10, ostream);
            ostream.close();
            // A false result is turned into an exception so that this failure and an I/O error
            // both reach the same cleanup in the catch block.
            if (!written) {
                throw new IOException("Could not write " + filePath);
            }
            canvasLayout.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            Toast.makeText(this, "Could not save the picture.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The media scanner broadcast makes the new file visible to gallery apps without waiting
        // for a rescan.
        Intent refresh = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        refresh.setData(Uri.fromFile(new File(filePath)));
        sendBroadcast(refresh);
        savedPath = filePath;
        // When the ad is shown, SaveActivity is not opened here; the flag records that a save is
        // waiting behind the ad.
        if (showAdIfLoaded()) {
            showAdAfterSave = true;
        } else {
            openSaveActivity();
        }
    }

    /**
     * Always filters sourceBitmap rather than what is on screen, so picking one effect after
     * another replaces the earlier one instead of stacking on it. Only frameView gets the result;
     * baseBitmap and sourceBitmap stay as they were. Nothing happens while sourceBitmap is null.
     */
    public void applyFilter(FilterFactory.FilterType filterType) {
        if (sourceBitmap != null) {
            GPUImage gpuImage = new GPUImage(this);
            gpuImage.setImage(sourceBitmap);
            gpuImage.setFilter(FilterFactory.create(this, filterType));
            showBitmap(gpuImage.getBitmapWithFilterApplied());
        }
    }

    public void buttonClicked(View view) {
        // A new progress dialog is created on every click and kept in the field, where
        // ResetRunnable can reach it through the activity.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Applying Effect");
        progressDialog.show();
        // effect_none has its own if and matches none of the ids in the chain below, so it only
        // restores baseBitmap.
        if (view.getId() == R.id.effect_none) {
            showBitmap(baseBitmap);
        }
        if (view.getId() == R.id.e_amatorka) {
            applyFilter(FilterFactory.FilterType.LOOKUP_AMATORKA);
        } else if (view.getId() == R.id.e_colorbalance) {
            applyFilter(FilterFactory.FilterType.COLOR_BALANCE);
        } else if (view.getId() == R.id.e_contrast) {
            applyFilter(FilterFactory.FilterType.CONTRAST);
        } else if (view.getId() == R.id.e_emboss) {
            applyFilter(FilterFactory.FilterType.EMBOSS);
        } else if (view.getId() == R.id.e_exposure) {
            applyFilter(FilterFactory.FilterType.EXPOSURE);
        } else if (view.getId() == R.id.e_falsecolor) {
            applyFilter(FilterFactory.FilterType.FALSE_COLOR);
        } else if (view.getId() == R.id.e_gamma) {
            applyFilter(FilterFactory.FilterType.GAMMA);
        } else if (view.getId() == R.id.e_haze) {
            applyFilter(FilterFactory.FilterType.HAZE);
        } else if (view.getId() == R.id.e_hightlightshadow) {
            applyFilter(FilterFactory.FilterType.HIGHLIGHT_SHADOW);
        } else if (view.getId() == R.id.e_hue) {
            applyFilter(FilterFactory.FilterType.HUE);
        } else if (view.getId() == R.id.e_kuwahra) {
            applyFilter(FilterFactory.FilterType.KUWAHARA);
        } else if (view.getId() == R.id.e_monochrome) {
            applyFilter(FilterFactory.FilterType.MONOCHROME);
        } else if (view.getId() == R.id.e_posterize) {
            applyFilter(FilterFactory.FilterType.POSTERIZE);
        } else if (view.getId() == R.id.e_saturation) {
            applyFilter(FilterFactory.FilterType.SATURATION);
        } else if (view.getId() == R.id.e_sepia) {
            applyFilter(FilterFactory.FilterType.SEPIA);
        } else if (view.getId() == R.id.e_sharpness) {
            applyFilter(FilterFactory.FilterType.SHARPEN);
        } else if (view.getId() == R.id.e_tonecurve) {
            applyFilter(FilterFactory.FilterType.TONE_CURVE);
        } else if (view.getId() == R.id.e_vintage) {
            // e_vintage is mapped to the VIGNETTE filter type.
            applyFilter(FilterFactory.FilterType.VIGNETTE);
        }
        // The filter has already run on the UI thread by this point, so the one-second delay
        // before ResetRunnable is counted from after filtering.
        new Handler().postDelayed(new ResetRunnable(this), 1000);
    }

    @Override
    public void onBackPressed() {
        if (this.effectsScroll.getVisibility() == View.VISIBLE) {
            this.effectsScroll.setVisibility(View.GONE);
        } else if (this.stickerPanel.getVisibility() == View.VISIBLE) {
            this.stickerPanel.setVisibility(View.GONE);
        } else if (this.overlayList.getVisibility() == View.VISIBLE) {
            this.overlayList.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the effects strip, hides the other two panels and takes edit mode off the
            // selected overlay.
            case R.id.ivEffects:
                if (this.selectedOverlay != null) {
                    this.selectedOverlay.setInEdit(false);
                }
                this.overlayList.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                if (this.effectsScroll.getVisibility() == View.VISIBLE) {
                    this.effectsScroll.setVisibility(View.GONE);
                    return;
                } else {
                    this.effectsScroll.setVisibility(View.VISIBLE);
                    return;
                }
            case R.id.ivFlip:
                this.stickerPanel.setVisibility(View.GONE);
                this.effectsScroll.setVisibility(View.GONE);
                this.overlayList.setVisibility(View.GONE);
                // Takes the bitmap currently shown, which may already be filtered; the cast holds
                // because frameView is only given bitmaps through setImageBitmap.
                Bitmap bitmap = ((BitmapDrawable) this.frameView.getDrawable()).getBitmap();
                // baseBitmap is mirrored too, so "none" still matches the orientation on screen; a
                // second flip brings both back to the original orientation.
                this.baseBitmap = flipBitmap(this.baseBitmap, 2);
                this.frameView.setImageBitmap(flipBitmap(bitmap, 2));
                // The flipped screen image becomes the new filter input.
                this.sourceBitmap = ((BitmapDrawable) this.frameView.getDrawable()).getBitmap();
                return;
            // Toggles the overlay picker and hides the other panels.
            case R.id.ivOverlay:
                if (this.selectedOverlay != null) {
                    this.selectedOverlay.setInEdit(false);
                }
                if (this.overlayList.getVisibility() == View.VISIBLE) {
                    this.overlayList.setVisibility(View.GONE);
                } else {
                    this.overlayList.setVisibility(View.VISIBLE);
                }
                this.stickerPanel.setVisibility(View.GONE);
                this.effectsScroll.setVisibility(View.GONE);
                return;
            // Toggles the sticker panel after hiding the other two; the selected overlay leaves
            // edit mode in either case.
            case R.id.ivSticker:
                this.effectsScroll.setVisibility(View.GONE);
                this.overlayList.setVisibility(View.GONE);
                if (this.stickerPanel.getVisibility() == View.VISIBLE) {
                    this.stickerPanel.setVisibility(View.GONE);
                } else {
                    this.stickerPanel.setVisibility(View.VISIBLE);
                }
                if (this.selectedOverlay != null) {
                    this.selectedOverlay.setInEdit(false);
                    return;
                }
                return;
            // Closes all panels and opens the text dialog, whose OK button adds the rendered text
            // as a new overlay.
            case R.id.ivText:
                if (this.selectedOverlay != null) {
                    this.selectedOverlay.setInEdit(false);
                }
                this.overlayList.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.effectsScroll.setVisibility(View.GONE);
                new TextDialog(this).show();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The home arrow ends up in onOptionsItemSelected, which passes it to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Edit Photo");
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
        this.canvasLayout = (RelativeLayout) findViewById(R.id.rlMain);
        this.frameView = (ImageView) findViewById(R.id.ivFrame);
        this.effectsButton = (ImageView) findViewById(R.id.ivEffects);
        this.overlayButton = (ImageView) findViewById(R.id.ivOverlay);
        this.textButton = (ImageView) findViewById(R.id.ivText);
        this.effectsScroll = (HorizontalScrollView) findViewById(R.id.scrollEffects);
        this.stickerPanel = (LinearLayout) findViewById(R.id.ll_bottomview);
        this.stickerList = (RecyclerView) findViewById(R.id.rv_sticker);
        this.stickerButton = (ImageView) findViewById(R.id.ivSticker);
        this.flipButton = (ImageView) findViewById(R.id.ivFlip);
        this.overlayList = (RecyclerView) findViewById(R.id.mRecycleview);
        this.overlayBackground = (ImageView) findViewById(R.id.bgOverlay);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        // AppConstants.bitmap has to be set before this activity starts; baseBitmap and
        // sourceBitmap begin as that same object.
        this.frameView.setImageBitmap(AppConstants.bitmap);
        this.baseBitmap = AppConstants.bitmap;
        this.sourceBitmap = this.baseBitmap;
        this.frameView.setOnTouchListener(new CanvasTouchListener(this));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        this.overlayList.setLayoutManager(mLayoutManager);
        LinearLayoutManager stickerLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        this.stickerList.setLayoutManager(stickerLayoutManager);
        // Sticker names come from StickerCatalog and are turned into drawable ids only when each
        // row is bound.
        this.stickerList.setAdapter(new StickerAdapter(StickerCatalog.names()));
        this.stickerList.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.two)));
        // The order of this list is the order of the picker; position 0 must stay the "none" entry
        // because OverlayHolder treats position 0 as "hide the background".
        this.overlayItems.add(new OverlayItem(R.drawable.enone));
        this.overlayItems.add(new OverlayItem(R.drawable.o1));
        this.overlayItems.add(new OverlayItem(R.drawable.o2));
        this.overlayItems.add(new OverlayItem(R.drawable.o3));
        this.overlayItems.add(new OverlayItem(R.drawable.o4));
        this.overlayItems.add(new OverlayItem(R.drawable.o5));
        this.overlayItems.add(new OverlayItem(R.drawable.o6));
        this.overlayItems.add(new OverlayItem(R.drawable.o7));
        this.overlayItems.add(new OverlayItem(R.drawable.o8));
        this.overlayItems.add(new OverlayItem(R.drawable.o9));
        this.overlayItems.add(new OverlayItem(R.drawable.o10));
        this.overlayItems.add(new OverlayItem(R.drawable.o11));
        this.overlayItems.add(new OverlayItem(R.drawable.o12));
        // The adapter keeps a reference to overlayItems itself, so both share one list.
        this.overlayAdapter = new OverlayAdapter(this.overlayItems);
        this.overlayList.setAdapter(this.overlayAdapter);
        this.overlayList.setVisibility(View.GONE);
        Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show();
        this.overlayButton.setOnClickListener(this);
        this.effectsButton.setOnClickListener(this);
        this.textButton.setOnClickListener(this);
        this.stickerButton.setOnClickListener(this);
        this.flipButton.setOnClickListener(this);
        ((ImageView) findViewById(R.id.setImageText)).setOnTouchListener(new MultiTouchListener());
        // Must exist before any overlay is added through addOverlay.
        this.overlayViews = new ArrayList<>();
        // The interstitial is built and its first ad requested at startup, so one may already be
        // loaded when the user saves.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.intertial_id));
        this.interstitialAd.setAdListener(new InterstitialAdListener(this));
        loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home) {
            if (id == R.id.save) {
                if (this.selectedOverlay != null) {
                    this.selectedOverlay.setInEdit(false);
                }
                this.stickerPanel.setVisibility(View.GONE);
                this.effectsScroll.setVisibility(View.GONE);
                this.overlayList.setVisibility(View.GONE);
                saveImage();
            }
        } else {
            onBackPressed();
        }
        // The super call runs for every item, including after a save or home.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Lists sticker thumbnails from drawable names; clicks go to DisplayClickListener, which gets
     * both the holder and this adapter.
     */
    public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<String> stickerNames;

        public StickerAdapter(ArrayList<String> stickerNames) {
            this.stickerNames = stickerNames;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StickerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.displayview, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof StickerHolder) {
                StickerHolder sticker = (StickerHolder) holder;
                // Same lookup as resourceIdFor; a name with no matching drawable gives id 0.
                int location = MainActivity.this.getResources().getIdentifier(MainActivity.this.getPackageName() + ":drawable/" + this.stickerNames.get(position), null, null);
                RequestBuilder<Drawable> request = Glide.with(MainActivity.this).load(Integer.valueOf(location));
                // ThumbLoadListener is attached to every thumbnail request before Glide loads it
                // into the row.
                request.listener(new ThumbLoadListener(this));
                request.into(sticker.imageView);
            }
        }

        @Override
        public int getItemCount() {
            return this.stickerNames.size();
        }

        public class StickerHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public StickerHolder(View itemView) {
                super(itemView);
                this.imageView = (ImageView) itemView.findViewById(R.id.img_display);
                this.imageView.setOnClickListener(new DisplayClickListener(this, StickerAdapter.this));
            }

        }
    }

    /**
     * Shows the background-overlay thumbnails; a tap sets or hides overlayBackground rather than
     * adding an OverlayView.
     */
    public class OverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<OverlayItem> overlays;

        @Override
        public int getItemCount() {
            return this.overlays.size();
        }

        private OverlayAdapter(ArrayList<OverlayItem> overlays) {
            this.overlays = overlays;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OverlayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OverlayHolder overlayHolder = (OverlayHolder) holder;
            // Each row loads the drawable id of its OverlayItem through Glide.
            Glide.with(MainActivity.this).load(Integer.valueOf(this.overlays.get(position).resourceId)).into(overlayHolder.imageView);
        }

        public class OverlayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView imageView;

            private OverlayHolder(View itemView) {
                super(itemView);
                this.imageView = (ImageView) itemView.findViewById(R.id.ivImage);
                this.imageView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.ivImage) {
                    // Position 0 is the "none" entry: it hides the background and returns; any
                    // other position shows that item's drawable.
                    if (getAdapterPosition() == 0) {
                        MainActivity.this.overlayBackground.setVisibility(View.GONE);
                        return;
                    }
                    MainActivity.this.overlayBackground.setVisibility(View.VISIBLE);
                    MainActivity.this.overlayBackground.setImageResource(OverlayAdapter.this.overlays.get(getAdapterPosition()).resourceId);
                }
            }
        }
    }

    /**
     * Holds one drawable id for the overlay picker.
     */
    public class OverlayItem {
        int resourceId;

        OverlayItem(int resourceId) {
            this.resourceId = resourceId;
        }
    }

    /**
     * Collects text with alignment, style, font and color in a preview layout. On OK it draws that
     * preview into a bitmap and hands it to addOverlay.
     */
    public class TextDialog extends Dialog implements View.OnClickListener {
        public Activity activity;
        private ImageView boldButton;
        private ImageView boldItalicButton;
        public TextView cancelButton;
        private ImageView colorButton;
        private RelativeLayout previewLayout;
        private ImageView normalButton;
        public TextView okButton;
        private ImageView italicButton;
        private ImageView alignLeftButton;
        private ImageView alignCenterButton;
        private ImageView alignRightButton;
        private Spinner fontSpinner;
        EditText textInput;
        Typeface typeface;

        public TextDialog(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        /**
         * Changes only the text color of the input field; the preview draws whatever color the
         * field has when OK is pressed.
         */
        final void applyTextColor(int color) {
            this.textInput.setTextColor(color);
        }

        /**
         * Builds the result by drawing previewLayout, as currently laid out, into an ARGB_8888
         * bitmap of the same size, keeping the transparent parts. The layout must already be
         * measured, because createBitmap throws for a width or height of 0.
         */
        public Bitmap renderText(String str, float textSize, int color, Typeface typeface) {
            Bitmap bitmap = Bitmap.createBitmap(this.previewLayout.getWidth(), this.previewLayout.getHeight(), Bitmap.Config.ARGB_8888);
            this.previewLayout.draw(new Canvas(bitmap));
            return bitmap;
        }

        /**
         * The picker starts at white, with the flower wheel and density 12; the chosen color is
         * delivered through the three listeners, each of which gets this dialog.
         */
        public void showColorPicker() {
            ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(MainActivity.this);
            builder.setTitle("Choose color");
            builder.initialColor(Color.WHITE);
            builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
            builder.density(12);
            builder.setOnColorSelectedListener(new ColorSelectedListener(this));
            builder.setPositiveButton("ok", new OkColorListener(this));
            builder.setNegativeButton("cancel", new CancelColorListener(this));
            builder.build().show();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.acenter:
                    this.textInput.setGravity(Gravity.CENTER);
                    return;
                case R.id.alignleft:
                    this.textInput.setGravity(Gravity.LEFT);
                    return;
                case R.id.aright:
                    this.textInput.setGravity(Gravity.RIGHT);
                    return;
                case R.id.imgtextcolor:
                    showColorPicker();
                    return;
                case R.id.llcancelbutton:
                    dismiss();
                    return;
                // OK checks the text first, then renders the preview and adds it to the canvas
                // before closing.
                case R.id.llokbutton:
                    // Empty text is rejected with a toast and the dialog stays open.
                    if (this.textInput.getText().toString().equals("")) {
                        Toast.makeText(MainActivity.this.getApplicationContext(), "Please write text.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The cursor is hidden first so it is not drawn into the rendered bitmap.
                    this.textInput.setCursorVisible(false);
                    // Passes 0 as the resource id because a rendered bitmap is always supplied.
                    MainActivity.this.addOverlay(0, renderText(this.textInput.getText().toString(), this.textInput.getTextSize(), this.textInput.getCurrentTextColor(), this.textInput.getTypeface()));
                    dismiss();
                    return;
                case R.id.textstypebold:
                    // The styles are applied to the currently chosen font.
                    this.textInput.setTypeface(this.typeface, Typeface.BOLD);
                    return;
                case R.id.textstypebolditalik:
                    this.textInput.setTypeface(this.typeface, Typeface.BOLD_ITALIC);
                    return;
                case R.id.textstypeitalik:
                    this.textInput.setTypeface(this.typeface, Typeface.ITALIC);
                    return;
                case R.id.textstypenormal:
                    this.textInput.setTypeface(this.typeface, Typeface.NORMAL);
                    return;
                default:
                    return;
            }
        }

        /**
         * Supplies the font spinner rows, each label written in its own font from assets/fonts.
         */
        class FontAdapter extends BaseAdapter {
            Context context;
            List<String> fonts;

            public FontAdapter(Context context, List<String> fonts) {
                this.context = context;
                this.fonts = fonts;
            }

            @Override
            public int getCount() {
                return this.fonts.size();
            }

            @Override
            public Object getItem(int position) {
                return this.fonts.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View spView, ViewGroup parent) {
                FontViewHolder holder;
                // A new row is inflated only when no recycled view is passed in; a recycled row
                // reuses the holder stored in its tag.
                if (spView == null) {
                    holder = new FontViewHolder();
                    spView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.spinneritem, parent, false);
                    holder.label = (TextView) spView.findViewById(R.id.txttype);
                    spView.setTag(holder);
                } else {
                    holder = (FontViewHolder) spView.getTag();
                }
                // Drops the first character and the last four, so a name such as "aFont.ttf" (9
                // characters) becomes substring(1, 5), "Font". A name shorter than 5 characters
                // would make substring throw.
                holder.label.setText(this.fonts.get(position).substring(1, this.fonts.get(position).length() - 4));
                // The typeface is loaded from assets again every time a row is bound.
                Typeface myTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + this.fonts.get(position));
                holder.label.setTypeface(myTypeface);
                return spView;
            }

            class FontViewHolder {
                TextView label;
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            List<String> fontCategory;
            super.onCreate(savedInstanceState);
            // It has to be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.popupdialogtext);
            // The same list goes to the adapter and to the selection listener, so a spinner
            // position refers to the same font in both.
            fontCategory = Arrays.asList(MainActivity.this.getResources().getStringArray(R.array.fontcategory));
            this.previewLayout = (RelativeLayout) findViewById(R.id.imglayout);
            this.okButton = (TextView) findViewById(R.id.llokbutton);
            this.textInput = (EditText) findViewById(R.id.tatootext);
            this.colorButton = (ImageView) findViewById(R.id.imgtextcolor);
            this.cancelButton = (TextView) findViewById(R.id.llcancelbutton);
            this.boldButton = (ImageView) findViewById(R.id.textstypebold);
            this.italicButton = (ImageView) findViewById(R.id.textstypeitalik);
            this.boldItalicButton = (ImageView) findViewById(R.id.textstypebolditalik);
            this.normalButton = (ImageView) findViewById(R.id.textstypenormal);
            this.alignLeftButton = (ImageView) findViewById(R.id.alignleft);
            this.alignCenterButton = (ImageView) findViewById(R.id.acenter);
            this.alignRightButton = (ImageView) findViewById(R.id.aright);
            this.fontSpinner = (Spinner) findViewById(R.id.buttonchange);
            this.fontSpinner.setAdapter(new FontAdapter(MainActivity.this.getApplicationContext(), fontCategory));
            this.fontSpinner.setOnItemSelectedListener(new FontSelectedListener(this, fontCategory));
            this.alignRightButton.setOnClickListener(this);
            this.alignLeftButton.setOnClickListener(this);
            this.alignCenterButton.setOnClickListener(this);
            this.okButton.setOnClickListener(this);
            this.cancelButton.setOnClickListener(this);
            this.colorButton.setOnClickListener(this);
            this.boldButton.setOnClickListener(this);
            this.italicButton.setOnClickListener(this);
            this.boldItalicButton.setOnClickListener(this);
            this.normalButton.setOnClickListener(this);
            // The seek bar is stored in an activity field although it belongs to this dialog's
            // layout; it starts at 25 and reports changes to TextSizeListener.
            MainActivity.this.textSizeSeekBar = (DiscreteSeekBar) findViewById(R.id.seekbarbrightness);
            MainActivity.this.textSizeSeekBar.setProgress(25);
            MainActivity.this.textSizeSeekBar.setOnProgressChangeListener(new TextSizeListener(this));
        }
    }

    /**
     * Requests a fresh interstitial; showAdIfLoaded can only show one after a request like this
     * has finished loading.
     */
    public void loadAd() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
