/*
 * Wraps one ContentItem with display state for a swipe player: a ready flag, the swipe direction
 * that led to it, and two listener slots. isSameAd compares the wrapped items by their version
 * field alone. getLabel builds a text label from the item's prefix and first parameter, or from
 * its meta value, depending on the content type.
 */
package com.alipay.mapp.content.display;

import android.text.TextUtils;

import com.alipay.mapp.content.client.model.ContentItem;

import java.util.List;

public class AdItem {

    public interface RequestListener extends com.alipay.mapp.content.display3.ContentItem.LifecycleListener{
        void onClick();

        void onFirstFrame();

        void onPlayStart();

        void onSwipeComplete();
    }

    public ContentItem ad;
    public boolean ready;

    public SwipeDirection selection;
    public RequestListener callback;
    public com.alipay.mapp.content.display3.ContentItem.LifecycleListener listener;

    public AdItem(ContentItem ad){
        this.ad=ad;
    }

    /**
     * Returns true only when both wrappers and both wrapped items are non-null and their version
     * values are equal; no other field is compared.
     */
    public static boolean isSameAd(AdItem first,AdItem second){

        if(first==null||second==null){
            return false;
        }

        if(first.ad==null||second.ad==null){
            return false;
        }

        if(first.ad.version==second.ad.version){
            return true;
        }

        return false;
    }

    public static enum SwipeDirection {
        Next,
        Last
    }

    public ContentItem.ContentType getAdType() {
        return this.ad.getType();
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public SwipeDirection getSelection() {
        return selection;
    }

    public void setSelection(SwipeDirection selection) {
        this.selection = selection;
    }

    public String getLabel(){

        // The WEB_URL case has an empty block with no break, so it falls through and uses the
        // MINIAPP logic; for example, prefix "p" with a first param value of "1" gives "p1".
        switch (this.getAdType()) {
            case WEB_URL: {
            }
            case MINIAPP: {
                String prefix=this.ad.prefix;
                if(TextUtils.isEmpty(prefix)){
                    return null;
                }

                // Only the first key-value pair is used, and an empty list yields null.
                List<ContentItem.KeyValue> params = this.ad.params;
                if(params.size()<=0){
                    return null;
                }
                ContentItem.KeyValue param=params.get(0);
                return new StringBuilder(prefix).append(param.value).toString();
            }
            // If meta is null, control leaves the switch and reaches the final null return, as it
            // does for any type not listed.
            case METEXT:{
                ContentItem.ContentMeta meta = this.ad.meta;
                if (meta != null) {
                    return meta.value;
                }
            }

        }

        return null;
    }

    public RequestListener getCallback() {
        return callback;
    }

    public void setCallback(RequestListener callback) {
        this.callback = callback;
    }

    public void setListener(com.alipay.mapp.content.display3.ContentItem.LifecycleListener listener) {
        this.listener = listener;
    }
}
