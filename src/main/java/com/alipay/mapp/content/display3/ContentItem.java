/*
 * Base for one piece of displayed content inside a ContentContainer. Subclasses build the view and
 * handle bind, show, hide, pause and destroy, while this class attaches the view and forwards
 * single taps to a finish listener.
 */
package com.alipay.mapp.content.display3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alipay.mapp.content.util.UiUtils;

public abstract class ContentItem {

    public FinishListener finishListener;
    public ContentParams params;
    public ContentContainer container;
    public ResultListener resultListener;

    /**
     * Container, listener and params are stored as given; attachView adds the item's view to this
     * container.
     */
    public ContentItem(@NonNull ContentContainer container, @NonNull ResultListener resultListener, @NonNull ContentParams params) {
        this.container = container;
        this.resultListener = resultListener;
        this.params = params;
    }

    public void attachView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = createView();
        // The tag ties the view back to this item; ContentContainer.forEachChild finds items only
        // through it.
        view.setTag(this);
        container.addView(view, params);
    }

    public int getMarginPx() {
        // Both sizes come from UiUtils, called with the container's context and the argument 3.
        return UiUtils.getVolume(container.getContext(), 3);
    }

    public int getSpacingPx() {
        return UiUtils.getMaxVolume(container.getContext(), 3);
    }

    public Context getContext5() {
        return container.getContext();
    }

    public void setFinishListener(FinishListener listener) {
        this.finishListener = listener;
    }

    public void onSingleTap() {
        // Without a finish listener, a tap does nothing.
        if (finishListener != null) {
            finishListener.onFinished();
        }
    }

    public interface ResultListener {
        void onResult(boolean success, ContentItem child);
    }

    public interface FinishListener {
        void onFinished();
    }

    public interface LifecycleListener {
        void onVisible();

        void onInvisible();
    }

    public abstract View createView();

    public abstract void bind(ContentParams params);

    public abstract void show();

    public abstract void hide();

    public abstract void pause();

    public abstract void destroy();

}
