/*
 * Shows a saved image with its path, a row of share options, a banner ad and navigation buttons.
 * onCreate reads the "path_new" extra. A null or empty path posts an ErrorEvent and finishes the
 * activity before anything else is wired. The three parallel share arrays go to
 * ShareOptionsAdapter with the parsed Uri. Each clickable view gets a SavedPreviewClickListener
 * with its own selector from 0 to 4, and the listener decides the action.
 */
package com.ixladex.imagecompressorwithads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityStack;

import app.builders.AdRequestBuilder;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdView;
import com.ixladex.imagecompressorwithads.App.AppController;

import app.events.ErrorEvent;
import app.events.LogHelper;

import app.listeners.BaseActivity;
import app.listeners.SavedPreviewClickListener;

import app.gallery.ShareOptionsAdapter;

import app.adrequest.AdLoadRequest;

public class SavedPreviewActivity extends BaseActivity {

    public String imagePath;
    public ImageView imgTmp, iv_shareImage;
    public TextView tv_imgPath;
    public ViewGroup vg_rate;
    /**
     * The three share arrays are read by index, so all must keep the same length (seven) and
     * order. Index 1 of shareColors is a drawable resource rather than a color.
     */
    public final String[] shareLabels = new String[]{"Other", "Instagram", "Whatsapp", "Facebook", "Messenger", "Twitter", "Mail"};
    public final int[] shareIcons = new int[]{R.drawable.share_icon, R.drawable.instagram_icon, R.drawable.whatsapp_icon, R.drawable.fb_icon, R.drawable.messenger_icon, R.drawable.twitter_icon, R.drawable.gmail_icon};
    public final int[] shareColors = new int[]{R.color.Dark_Slate_Grey, R.drawable.instagram_bg, R.color.whatsapp_color, R.color.facebook_color, R.color.messenger_color, R.color.twitter_color, R.color.gmail_color};
    /**
     * Selector 0 is also the first share entry, "Other".
     */
    public static final int defaultShareIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_preview);
        imagePath = getIntent().getStringExtra("path_new");

        imgTmp = findViewById(R.id.imageView);
        tv_imgPath = findViewById(R.id.tv_image_path);
        iv_shareImage = findViewById(R.id.iv_share_image);
        vg_rate = findViewById(R.id.vg_rate);


        setupActivity(this);
        setScreenName("SavedPreviewActivity");


        // Both invalid-path branches return early, so no ad, click listener or preview is set up.
        if(imagePath == null) {
            LogHelper logHelper = LogHelper.INSTANCE;
            ActivityStack.postEvent(new ErrorEvent("Path is corrupted"));
            finish();
            return;

        } else if (imagePath.isEmpty()) {
            LogHelper logHelper = LogHelper.INSTANCE;
            ActivityStack.postEvent(new ErrorEvent("Path is corrupted"));
            finish();
            return;

        } else {

            RecyclerView shareRecyclerView = findViewById(R.id.rv_shareOptions);
            // The path becomes a Uri for the share adapter, while Glide below loads the raw
            // string.
            Uri imageUri = Uri.parse(imagePath);
            ShareOptionsAdapter shareAdapter = new ShareOptionsAdapter(this, shareLabels, shareIcons, shareColors, imageUri);
            shareRecyclerView.setAdapter(shareAdapter);
        }
        AdView mAdView = findViewById(R.id.adView);
        // Purchasers get no ad request, and the banner is removed from the layout.
        if (!AppController.isInAppPurchased) {
            AdRequestBuilder adRequest = new AdRequestBuilder(12);
            mAdView.loadAd(new AdLoadRequest(adRequest));
        } else {
            mAdView.setVisibility(View.GONE);
        }
        iv_shareImage.setOnClickListener(new SavedPreviewClickListener(this, defaultShareIndex));
        findViewById(R.id.btn_back).setOnClickListener(new SavedPreviewClickListener(this, 1));
        findViewById(R.id.btn_finish).setOnClickListener(new SavedPreviewClickListener(this, 2));
        vg_rate.setOnClickListener(new SavedPreviewClickListener(this,3));
        imgTmp.setOnClickListener(new SavedPreviewClickListener(this, 4));

        tv_imgPath.setText(imagePath);
        // Glide.with(this) ties the image load to this activity's lifecycle.
        RequestManager requestManager = Glide.with(this);
        requestManager.load(imagePath).into(imgTmp);
    }

}
