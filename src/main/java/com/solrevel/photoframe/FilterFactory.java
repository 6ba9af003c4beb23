/*
 * Turns an effect choice into a ready-made gpuimage filter. Each call builds a new filter with
 * fixed settings, so callers never share an instance. Most cases pass the setting to the
 * constructor, while lookup, colour balance and tone curve set it after construction.
 */
package com.solrevel.photoframe;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.photoeditor.famousplacesphotoframes.R;

import jp.co.cyberagent.android.gpuimage.filter.*;

/**
 * Makes the gpuimage filter behind each effect button, each with a setting that shows.
 */
public class FilterFactory {

    public enum FilterType {
        LOOKUP_AMATORKA, COLOR_BALANCE, CONTRAST, EMBOSS, EXPOSURE, FALSE_COLOR, GAMMA, HAZE, HIGHLIGHT_SHADOW,
        HUE, KUWAHARA, MONOCHROME, POSTERIZE, SATURATION, SEPIA, SHARPEN, TONE_CURVE, VIGNETTE
    }

    /**
     * A null type throws NullPointerException at the switch, as any Java switch on an enum does.
     */
    public static GPUImageFilter create(Context context, FilterType type) {
        switch (type) {
            case LOOKUP_AMATORKA:
                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                // The lookup picture is decoded from resources on every call, and the filter maps
                // each colour through it.
                lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookup;
            case COLOR_BALANCE:
                GPUImageColorBalanceFilter balance = new GPUImageColorBalanceFilter();
                // One value per colour channel: the first is raised and the third lowered by the
                // same amount, while the second stays unchanged.
                balance.setMidtones(new float[]{0.3f, 0f, -0.3f});
                return balance;
            case CONTRAST:
                return new GPUImageContrastFilter(1.5f);
            case EMBOSS:
                return new GPUImageEmbossFilter(1.0f);
            case EXPOSURE:
                return new GPUImageExposureFilter(0.5f);
            case FALSE_COLOR:
                return new GPUImageFalseColorFilter();
            case GAMMA:
                return new GPUImageGammaFilter(1.8f);
            case HAZE:
                return new GPUImageHazeFilter(0.2f, 0.0f);
            case HIGHLIGHT_SHADOW:
                return new GPUImageHighlightShadowFilter(0.6f, 0.6f);
            case HUE:
                return new GPUImageHueFilter(90.0f);
            case KUWAHARA:
                return new GPUImageKuwaharaFilter(4);
            case MONOCHROME:
                return new GPUImageMonochromeFilter();
            case POSTERIZE:
                return new GPUImagePosterizeFilter(4);
            case SATURATION:
                return new GPUImageSaturationFilter(2.0f);
            case SEPIA:
                return new GPUImageSepiaToneFilter();
            case SHARPEN:
                return new GPUImageSharpenFilter(2.0f);
            case TONE_CURVE:
                GPUImageToneCurveFilter curve = new GPUImageToneCurveFilter();
                // The curve keeps both ends fixed and maps 0.5 to 0.7, so mid tones come out
                // brighter while black and white stay as they are.
                curve.setRgbCompositeControlPoints(new PointF[]{new PointF(0f, 0f), new PointF(0.5f, 0.7f), new PointF(1f, 1f)});
                return curve;
            // VIGNETTE has no case of its own and lands here, as would any constant added later
            // without a case.
            default:
                return new GPUImageVignetteFilter();
        }
    }
}
