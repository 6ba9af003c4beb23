/*
 * Lets the user position a photo over one of 24 bundled backgrounds and export the combined image.
 * The photo arrives as the "imageUri" intent extra and is shown in a CollageView with a
 * MultiTouchListener attached. It is also kept as photoBitmap, the source for edge blurring.
 * Buttons toggle a horizontal background strip and a blend-controls panel, or open a gallery
 * picker whose result is loaded back into the photo view. The Next menu item renders the main
 * layout into a bitmap, stores it in AppConstants.bitmap and starts MainActivity.
 */
package com.solrevel.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.FishBunCreator;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import com.photoeditor.famousplacesphotoframes.R;
import com.solrevel.photoframe.widget.MultiTouchListener;

import java.io.File;
import java.util.ArrayList;

import pl.aprilapps.easyphotopicker.EasyImage;

public class BlendActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView frameView, blendButton, backgroundButton, galleryButton;
    /**
     * Read from the photo view once in onCreate; applyBlur always draws from it, so repeated blurs
     * start from this image and do not compound.
     */
    Bitmap photoBitmap;
    CollageView photoView;
    private RecyclerView backgroundList;

    private LinearLayout blendLayout;
    private RelativeLayout mainLayout;
    SeekBar seekBarBlur;

    /**
     * Background choices for the strip; the adapter holds this same list instance, so its order is
     * the thumbnail order.
     */
    public ArrayList<BlendActivity.BackgroundItem> backgrounds = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blend_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Blend Photo");
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));

        mainLayout = (RelativeLayout) findViewById(R.id.rlMain);
        frameView = (ImageView) findViewById(R.id.ivFrame);
        photoView = (CollageView) findViewById(R.id.ivPhto);

        SeekBar seekBarBrightness = (SeekBar) findViewById(R.id.seekbarBrightness);
        seekBarBlur = (SeekBar) findViewById(R.id.seekbarContrast);

        backgroundButton = (ImageView) findViewById(R.id.ivBackground);
        blendButton = (ImageView) findViewById(R.id.ivBlend);
        galleryButton = (ImageView) findViewById(R.id.ivGallery);

        blendLayout = (LinearLayout) findViewById(R.id.llBlend);
        backgroundList = (RecyclerView) findViewById(R.id.mRecycleview);


        // The "imageUri" extra must be present, since its string is parsed straight into a Uri.
        String imgUri = getIntent().getStringExtra("imageUri");
        Uri path = Uri.parse(imgUri);
        photoView.setImageURI(path);
        // The bitmap is read right after setImageURI, so the view's drawable must already be a
        // BitmapDrawable at this point, or the cast fails.
        photoBitmap = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
        photoView.setOnTouchListener(new MultiTouchListener());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        backgroundList.setLayoutManager(layoutManager);

        // Twenty-four entries, each pairing a drawable with its number as label; tapping a
        // thumbnail puts that drawable into frameView.
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg1, "1"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg2, "2"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg3, "3"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg4, "4"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg5, "5"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg6, "6"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg7, "7"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg8, "8"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg9, "9"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg10, "10"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg11, "11"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg12, "12"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg13, "13"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg14, "14"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg15, "15"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg16, "16"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg17, "17"));

        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg18, "18"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg19, "19"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg20, "20"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg21, "21"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg22, "22"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg23, "23"));
        backgrounds.add(new BlendActivity.BackgroundItem(R.drawable.bg24, "24"));


        BlendActivity.BackgroundAdapter adapter = new BlendActivity.BackgroundAdapter(backgrounds);
        backgroundList.setAdapter(adapter);
        // The strip starts hidden; the background button toggles it.
        backgroundList.setVisibility(View.GONE);
        Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show();

        // Both listeners receive this activity, which gives them access to its non-private members
        // such as photoBitmap and applyBlur.
        seekBarBrightness.setOnSeekBarChangeListener(new BrightnessListener(this));
        seekBarBlur.setOnSeekBarChangeListener(new BlurListener(this));

        backgroundButton.setOnClickListener(this);
        blendButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //Capture layout to get image
    public Bitmap captureView(View view) {
        // Uses the view's current laid-out size, so this must run after layout; a zero width or
        // height makes createBitmap throw. A 1080x1200 view gives a bitmap of about 5 MB at 4
        // bytes per pixel. Filling with the background or with white first means transparent areas
        // come out opaque.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();

        if (bgDrawable != null) bgDrawable.draw(canvas);  // if it has background apply it
        else canvas.drawColor(Color.WHITE);  // if not fill with Color.WHITE as default



        // draw() renders the view and all its children, so whatever is visible in the layout at
        // this moment ends up in the image.
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Decides in openImagePicker whether EasyImage's gallery is tried before FishBun.
     */
    private boolean hasStoragePermission() {
        return EasyImage.hasStoragePermission(this);
    }

    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    private void openImagePicker() {
        // Below Jelly Bean, or without storage permission, FishBun's album screen is used. With
        // permission, EasyImage's gallery is tried first, and FishBun is used only if openGallery
        // returns false. Every path uses request code 1, which onActivityResult handles.
        FishBunCreator creator;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            creator = FishBun.with(this).setImageAdapter(new GlideAdapter());
        } else if (hasStoragePermission()) {
            if (EasyImage.openGallery(this, 1)) {
                return;
            }
            creator = FishBun.with(this).setImageAdapter(new GlideAdapter());
        } else {
            creator = FishBun.with(this).setImageAdapter(new GlideAdapter());
        }
        // The FishBun picker is limited to one image, which matches onActivityResult reading only
        // the first returned path.
        creator.c(false);
        creator.setMaxCount(1);
        creator.setRequestCode(1);
        creator.setPickerSpanCount(4);
        creator.setActionBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), false);
        creator.setActionBarTitleColor(Color.parseColor("#ffffff"));
        creator.setAlbumSpanCount(2, 4);
        creator.a(false);
        creator.b(false);
        creator.d(false);
        creator.setAllViewTitle("All");
        creator.setActionBarTitle("Image Library");
        creator.textOnImagesSelectionLimitReached("Do not select more then one");
        creator.textOnNothingSelected("Nothing Selected");
        creator.startAlbum();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home runs the same back logic, so it closes an open panel before it leaves the
            // screen.
            case android.R.id.home:
                onBackPressed();
                break;
            // Closes both panels, captures mainLayout as it is drawn now, and hands the bitmap
            // over through the static AppConstants.bitmap field rather than the intent.
            case R.id.next:
                backgroundList.setVisibility(View.GONE);
                blendLayout.setVisibility(View.GONE);

                Bitmap image = captureView(mainLayout);
                AppConstants.bitmap = image;
                openMainActivity();

                break;

        }
        // Both handled cases still fall through to the base implementation, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage gets every result first through PickerCallback; its gallery was opened with
        // the same request code 1 that the FishBun branch below checks.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new PickerCallback(this));
        // A cancelled pick leaves the photo unchanged. An empty "intent_path" list would throw at
        // get(0).
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<String> paths = data.getStringArrayListExtra("intent_path");
            File file = new File(paths.get(0));
            // Glide loads the first returned path asynchronously into photoView, and
            // PhotoLoadListener receives the outcome.
            RequestBuilder<Drawable> request = Glide.with(this).load(Uri.fromFile(file).toString());
            request.listener(new PhotoLoadListener(this));
            request.into(photoView);
        }
    }

    // Blurs the photo edges by the given radius, masking it with a soft inset rectangle
    public void applyBlur(int radius) {
        try {
            // Draws into a fresh blank bitmap of the same size and config, so photoBitmap itself
            // is never modified.
            Bitmap mutableBitmap = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), photoBitmap.getConfig());
            Canvas tempCanvas = new Canvas(mutableBitmap);
            Paint blurPaint = new Paint();

            blurPaint.setAntiAlias(true);
            blurPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
            // The mask is a rectangle inset by radius on every side and drawn with a NORMAL blur
            // of the same radius, so its alpha fades across the border. For a 400x300 photo and
            // radius 20, the rectangle runs from (20,20) to (380,280), and the fade covers roughly
            // the outer 40 pixels of each edge.
            float inset= radius;
            Path innerPath = new Path();
            innerPath.moveTo(inset, inset);
            innerPath.lineTo(tempCanvas.getWidth() - radius, inset);
            innerPath.lineTo(tempCanvas.getWidth() - radius, tempCanvas.getHeight()- radius);
            innerPath.lineTo(inset, tempCanvas.getHeight() - radius);
            innerPath.lineTo(inset, inset);
            innerPath.close();
            tempCanvas.drawPath(innerPath, blurPaint);
            // SRC_IN keeps the photo's pixels only where the mask has alpha, scaled by that alpha,
            // which produces the soft transparent border.
            blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            tempCanvas.drawBitmap(photoBitmap, 0, 0, blurPaint);

            // Only the displayed image changes; any exception leaves the view showing its previous
            // image.
            photoView.setImageBitmap(mutableBitmap);
        } catch (Exception e) {
        }

    }


    @Override
    public void onBackPressed() {
        // Back closes the blend panel first, then the background strip, and leaves the screen only
        // when neither is visible.
        if (blendLayout.getVisibility() == View.VISIBLE) {
            blendLayout.setVisibility(View.GONE);
        } else if (backgroundList.getVisibility() == View.VISIBLE) {
            backgroundList.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        // The background button toggles the strip and always closes the blend panel, and the blend
        // button does the reverse, so at most one panel is open after any click.
        switch (v.getId()) {
            case R.id.ivBackground:
                blendLayout.setVisibility(View.GONE);
                if (backgroundList.getVisibility() == View.VISIBLE) {
                    backgroundList.setVisibility(View.GONE);
                } else {
                    backgroundList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivBlend:
                if (blendLayout.getVisibility() == View.VISIBLE) {
                    blendLayout.setVisibility(View.GONE);
                } else {
                    blendLayout.setVisibility(View.VISIBLE);
                }
                backgroundList.setVisibility(View.GONE);
                break;
            case R.id.ivGallery:
                // The gallery button closes both panels before opening a picker.
                backgroundList.setVisibility(View.GONE);
                blendLayout.setVisibility(View.GONE);
                openImagePicker();
                break;
        }

    }


    /**
     * Pairs a drawable resource id with its display label.
     */
    public class BackgroundItem {
        int imageRes;
        String label;

        BackgroundItem(int imageRes, String label) {

            this.imageRes = imageRes;
            this.label = label;
        }

    }

    /**
     * Adapter for the background strip, working directly on the list it is given rather than a
     * copy.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<BlendActivity.BackgroundItem> items;

        private BackgroundAdapter(ArrayList<BlendActivity.BackgroundItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BackgroundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BackgroundViewHolder imageHolder = (BackgroundViewHolder) holder;
            BlendActivity.BackgroundItem item = this.items.get(position);
            // The resource id is boxed to Integer so Glide loads it as a drawable resource;
            // BackgroundLoadListener receives the load result.
            RequestBuilder<Drawable> request = Glide.with(BlendActivity.this).load(Integer.valueOf(item.imageRes));
            request.listener(new BackgroundLoadListener(this));
            request.into(imageHolder.imageView);
        }

        /**
         * Holder whose image click applies its item's drawable as the frame.
         */
        public class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView imageView;

            private BackgroundViewHolder(View itemView) {
                super(itemView);
                this.imageView = (ImageView) itemView.findViewById(R.id.ivImage);
                this.imageView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.ivImage) {
                    // getAdapterPosition maps this recycled holder to its current item, and that
                    // item's drawable becomes the frame image.
                    BlendActivity.this.frameView.setImageResource(BlendActivity.BackgroundAdapter.this.items.get(getAdapterPosition()).imageRes);
                }
            }
        }

    }
}
