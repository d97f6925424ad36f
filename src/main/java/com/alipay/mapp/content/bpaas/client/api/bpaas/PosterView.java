/*
 * Lays out a poster area as a full-size container for played content, with a full-size default
 * image stacked above it. The controller places content in getPosterContainer and calls
 * setDefaultPosterVisible to show or hide the default image. getDefaultIconId picks the image
 * resource from a named resource or, failing that, from the width and height recorded in
 * onSizeChanged.
 */
package com.alipay.mapp.content.bpaas.client.api.bpaas;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.util.ResourceUtil;

public class PosterView extends RelativeLayout {
    public int adjustHeight;
    public int adjustWidth;
    public Context context;
    public ImageView defaultView;
    public String logTag = PosterView.class.getSimpleName();
    public RelativeLayout posterContainer;

    public PosterView(Context context) {
        super(context);
        this.logTag += "_" + hashCode();
        this.context = context;
        init();
    }

    /**
     * The container is added first and the default image second, so the image is drawn on top and
     * hides the container until it is set gone.
     */
    private void init() {
        createPosterContainer();
        createDefaultView();
    }

    private void createPosterContainer() {
        this.posterContainer = new RelativeLayout(getContext());
        addView(this.posterContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void createDefaultView() {
        this.defaultView = new ImageView(getContext());
        this.defaultView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.defaultView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(this.defaultView);
    }

    private void refreshDefaultIcon() {
        if (this.posterContainer != null && this.defaultView != null) {
            try {
                this.defaultView.setImageResource(getDefaultIconId());
            } catch (Exception e) {
                Logger2.logDebugTagged(this.logTag, "adjust error");
            }
        }
    }

    /**
     * Equal sides count as landscape; before the first size change both values are 0, so the
     * landscape image is chosen.
     */
    private boolean isPortrait() {
        return this.adjustWidth < this.adjustHeight;
    }

    /**
     * A poster_default_background resource takes priority, and only a negative id falls back to
     * the orientation-specific one. Returns -1 when a lookup throws.
     */
    private int getDefaultIconId() {
        int iconId = -1;
        try {
            iconId = ResourceUtil.getInstance(this.context).getResourceId("poster_default_background");
            if (iconId < 0) {
                if (isPortrait()) {
                    iconId = ResourceUtil.getInstance(this.context).getResourceId("mapp_poster_default_port");
                } else {
                    iconId = ResourceUtil.getInstance(this.context).getResourceId("mapp_poster_default_land");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iconId;
    }

    public ImageView getDefaultView() {
        return this.defaultView;
    }

    public ViewGroup getPosterContainer() {
        return this.posterContainer;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Logs the previous size, because the fields are updated only on the following lines.
        Logger2.logDebugTagged(this.logTag, "onSizeChanged adjustWidth: " + this.adjustWidth + " adjustHeight: " + this.adjustHeight);
        this.adjustWidth = w;
        this.adjustHeight = h;
        // Picks the default image again, so a change in orientation swaps the portrait and
        // landscape variants.
        refreshDefaultIcon();
    }

    /**
     * Showing the image also reloads its resource, so it matches the size known at that moment.
     */
    public void setDefaultPosterVisible(boolean visible) {
        if (this.defaultView != null) {
            if (visible) {
                this.defaultView.setVisibility(VISIBLE);
                this.defaultView.setImageResource(getDefaultIconId());
                return;
            }
            this.defaultView.setVisibility(GONE);
        }
    }
}
