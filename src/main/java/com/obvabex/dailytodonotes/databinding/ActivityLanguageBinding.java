/*
 * Typed access to the language screen's views. inflate builds the layout and passes its root to
 * bind, which looks up thirty required children by id in a fixed order. It throws at the first
 * absent one, naming it, and returns a binding only when all are found. The languages come as
 * pairs of a row layout and its image, listed in the same order in the fields, the constructor and
 * bind.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;
import com.obvabex.dailytodonotes.ads.TemplateView;

/**
 * Binds the language screen: thirteen rows, each with its selection image, the back and done icons and the native ad slot. The root is also main.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Not looked up by id: bind fills it with the root view itself, so changes made through main
     * and through rootView act on one view.
     */
    @NonNull
    public final LinearLayout main;

    /**
     * icBack and ivDone are looked up first, so a layout lacking either fails before any language
     * row is checked.
     */
    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView ivDone;

    /**
     * Each language row is followed by its image; the English image is named ivEng, while the
     * others repeat the language name in full.
     */
    @NonNull
    public final LinearLayout llEnglish;

    @NonNull
    public final ImageView ivEng;

    @NonNull
    public final LinearLayout llPortuguese;

    @NonNull
    public final ImageView ivPortuguese;

    @NonNull
    public final LinearLayout llSpanish;

    @NonNull
    public final ImageView ivSpanish;

    @NonNull
    public final LinearLayout llGerman;

    @NonNull
    public final ImageView ivGerman;

    @NonNull
    public final LinearLayout llFrench;

    @NonNull
    public final ImageView ivFrench;

    @NonNull
    public final LinearLayout llRussian;

    @NonNull
    public final ImageView ivRussian;

    @NonNull
    public final LinearLayout llHindi;

    @NonNull
    public final ImageView ivHindi;

    @NonNull
    public final LinearLayout llFilipino;

    @NonNull
    public final ImageView ivFilipino;

    @NonNull
    public final LinearLayout llChinese;

    @NonNull
    public final ImageView ivChinese;

    @NonNull
    public final LinearLayout llItalian;

    @NonNull
    public final ImageView ivItalian;

    @NonNull
    public final LinearLayout llIndonesian;

    @NonNull
    public final ImageView ivIndonesian;

    @NonNull
    public final LinearLayout llAfrikaans;

    @NonNull
    public final ImageView ivAfrikaans;

    @NonNull
    public final LinearLayout llArabic;

    @NonNull
    public final ImageView ivArabic;

    /**
     * Held as a RelativeLayout; the generic lookup in bind casts to the declared type, so a
     * different view class under this id throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout nativeAdContainer;

    /**
     * TemplateView inflates its own ad layout in its constructor, so the ad slot's child views
     * exist as soon as this layout is inflated, before any ad is set.
     */
    @NonNull
    public final TemplateView nativeTemplate;

    /**
     * Takes thirty-two views: the root twice, the two icons, thirteen row and image pairs, then
     * the ad container and the ad view. The argument order must match the order bind passes them
     * in, because all images are ImageViews and all rows LinearLayouts, so a swap would still
     * compile.
     */
    public ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main, @NonNull ImageView icBack, @NonNull ImageView ivDone, @NonNull LinearLayout llEnglish, @NonNull ImageView ivEng, @NonNull LinearLayout llPortuguese, @NonNull ImageView ivPortuguese, @NonNull LinearLayout llSpanish, @NonNull ImageView ivSpanish, @NonNull LinearLayout llGerman, @NonNull ImageView ivGerman, @NonNull LinearLayout llFrench, @NonNull ImageView ivFrench, @NonNull LinearLayout llRussian, @NonNull ImageView ivRussian, @NonNull LinearLayout llHindi, @NonNull ImageView ivHindi, @NonNull LinearLayout llFilipino, @NonNull ImageView ivFilipino, @NonNull LinearLayout llChinese, @NonNull ImageView ivChinese, @NonNull LinearLayout llItalian, @NonNull ImageView ivItalian, @NonNull LinearLayout llIndonesian, @NonNull ImageView ivIndonesian, @NonNull LinearLayout llAfrikaans, @NonNull ImageView ivAfrikaans, @NonNull LinearLayout llArabic, @NonNull ImageView ivArabic, @NonNull RelativeLayout nativeAdContainer, @NonNull TemplateView nativeTemplate) {
        this.rootView = rootView;
        this.main = main;
        this.icBack = icBack;
        this.ivDone = ivDone;
        this.llEnglish = llEnglish;
        this.ivEng = ivEng;
        this.llPortuguese = llPortuguese;
        this.ivPortuguese = ivPortuguese;
        this.llSpanish = llSpanish;
        this.ivSpanish = ivSpanish;
        this.llGerman = llGerman;
        this.ivGerman = ivGerman;
        this.llFrench = llFrench;
        this.ivFrench = ivFrench;
        this.llRussian = llRussian;
        this.ivRussian = ivRussian;
        this.llHindi = llHindi;
        this.ivHindi = ivHindi;
        this.llFilipino = llFilipino;
        this.ivFilipino = ivFilipino;
        this.llChinese = llChinese;
        this.ivChinese = ivChinese;
        this.llItalian = llItalian;
        this.ivItalian = ivItalian;
        this.llIndonesian = llIndonesian;
        this.ivIndonesian = ivIndonesian;
        this.llAfrikaans = llAfrikaans;
        this.ivAfrikaans = ivAfrikaans;
        this.llArabic = llArabic;
        this.ivArabic = ivArabic;
        this.nativeAdContainer = nativeAdContainer;
        // The constructor itself checks nothing; only the lookups in bind ensure that no field is
        // null.
        this.nativeTemplate = nativeTemplate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view as main.
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the view is added below, not by the
        // inflater.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it is still set to the id that
        // failed, which the error message below reads.
        int id;
        // Every failed lookup breaks out of this labelled block to the shared error path, instead
        // of each check throwing on its own.
        missing: {
            id = R.id.icBack;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missing;
            }
            id = R.id.ivDone;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missing;
            }
            // Rows are checked before their images: if llEnglish is present but ivEng is not, the
            // message names ivEng and no later row is searched.
            id = R.id.llEnglish;
            LinearLayout llEnglish = ViewBindings.findChildViewById(rootView, id);
            if (llEnglish == null) {
                break missing;
            }
            id = R.id.ivEng;
            ImageView ivEng = ViewBindings.findChildViewById(rootView, id);
            if (ivEng == null) {
                break missing;
            }
            id = R.id.llPortuguese;
            LinearLayout llPortuguese = ViewBindings.findChildViewById(rootView, id);
            if (llPortuguese == null) {
                break missing;
            }
            id = R.id.ivPortuguese;
            ImageView ivPortuguese = ViewBindings.findChildViewById(rootView, id);
            if (ivPortuguese == null) {
                break missing;
            }
            id = R.id.llSpanish;
            LinearLayout llSpanish = ViewBindings.findChildViewById(rootView, id);
            if (llSpanish == null) {
                break missing;
            }
            id = R.id.ivSpanish;
            ImageView ivSpanish = ViewBindings.findChildViewById(rootView, id);
            if (ivSpanish == null) {
                break missing;
            }
            id = R.id.llGerman;
            LinearLayout llGerman = ViewBindings.findChildViewById(rootView, id);
            if (llGerman == null) {
                break missing;
            }
            id = R.id.ivGerman;
            ImageView ivGerman = ViewBindings.findChildViewById(rootView, id);
            if (ivGerman == null) {
                break missing;
            }
            id = R.id.llFrench;
            LinearLayout llFrench = ViewBindings.findChildViewById(rootView, id);
            if (llFrench == null) {
                break missing;
            }
            id = R.id.ivFrench;
            ImageView ivFrench = ViewBindings.findChildViewById(rootView, id);
            if (ivFrench == null) {
                break missing;
            }
            id = R.id.llRussian;
            LinearLayout llRussian = ViewBindings.findChildViewById(rootView, id);
            if (llRussian == null) {
                break missing;
            }
            id = R.id.ivRussian;
            ImageView ivRussian = ViewBindings.findChildViewById(rootView, id);
            if (ivRussian == null) {
                break missing;
            }
            id = R.id.llHindi;
            LinearLayout llHindi = ViewBindings.findChildViewById(rootView, id);
            if (llHindi == null) {
                break missing;
            }
            id = R.id.ivHindi;
            ImageView ivHindi = ViewBindings.findChildViewById(rootView, id);
            if (ivHindi == null) {
                break missing;
            }
            id = R.id.llFilipino;
            LinearLayout llFilipino = ViewBindings.findChildViewById(rootView, id);
            if (llFilipino == null) {
                break missing;
            }
            id = R.id.ivFilipino;
            ImageView ivFilipino = ViewBindings.findChildViewById(rootView, id);
            if (ivFilipino == null) {
                break missing;
            }
            id = R.id.llChinese;
            LinearLayout llChinese = ViewBindings.findChildViewById(rootView, id);
            if (llChinese == null) {
                break missing;
            }
            id = R.id.ivChinese;
            ImageView ivChinese = ViewBindings.findChildViewById(rootView, id);
            if (ivChinese == null) {
                break missing;
            }
            id = R.id.llItalian;
            LinearLayout llItalian = ViewBindings.findChildViewById(rootView, id);
            if (llItalian == null) {
                break missing;
            }
            id = R.id.ivItalian;
            ImageView ivItalian = ViewBindings.findChildViewById(rootView, id);
            if (ivItalian == null) {
                break missing;
            }
            id = R.id.llIndonesian;
            LinearLayout llIndonesian = ViewBindings.findChildViewById(rootView, id);
            if (llIndonesian == null) {
                break missing;
            }
            id = R.id.ivIndonesian;
            ImageView ivIndonesian = ViewBindings.findChildViewById(rootView, id);
            if (ivIndonesian == null) {
                break missing;
            }
            id = R.id.llAfrikaans;
            LinearLayout llAfrikaans = ViewBindings.findChildViewById(rootView, id);
            if (llAfrikaans == null) {
                break missing;
            }
            id = R.id.ivAfrikaans;
            ImageView ivAfrikaans = ViewBindings.findChildViewById(rootView, id);
            if (ivAfrikaans == null) {
                break missing;
            }
            id = R.id.llArabic;
            LinearLayout llArabic = ViewBindings.findChildViewById(rootView, id);
            if (llArabic == null) {
                break missing;
            }
            // Once ivArabic is found, all thirteen language pairs exist; the remaining checks
            // cover only the ad slot.
            id = R.id.ivArabic;
            ImageView ivArabic = ViewBindings.findChildViewById(rootView, id);
            if (ivArabic == null) {
                break missing;
            }
            // The ad container and the ad view are required like the rows; a layout without these
            // ids makes bind throw here.
            id = R.id.nativeAdContainer;
            RelativeLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missing;
            }
            id = R.id.nativeTemplate;
            // findChildViewById searches the whole tree below rootView, so the TemplateView may
            // sit inside nativeAdContainer or anywhere else under the root.
            TemplateView nativeTemplate = ViewBindings.findChildViewById(rootView, id);
            if (nativeTemplate == null) {
                break missing;
            }
            // Only reached when all thirty lookups succeeded; the root is cast twice to
            // LinearLayout for rootView and main, and a different root type throws
            // ClassCastException.
            return new ActivityLanguageBinding((LinearLayout) rootView, (LinearLayout) rootView, icBack, ivDone, llEnglish, ivEng, llPortuguese, ivPortuguese, llSpanish, ivSpanish, llGerman, ivGerman, llFrench, ivFrench, llRussian, ivRussian, llHindi, ivHindi, llFilipino, ivFilipino, llChinese, ivChinese, llItalian, ivItalian, llIndonesian, ivIndonesian, llAfrikaans, ivAfrikaans, llArabic, ivArabic, nativeAdContainer, nativeTemplate);
        }
        // getResourceName gives package:type/name, so a missing Arabic image shows as
        // com.obvabex.dailytodonotes:id/ivArabic.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException rather than a checked exception, so callers need no catch, and a
        // broken layout stops the screen as it is built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
