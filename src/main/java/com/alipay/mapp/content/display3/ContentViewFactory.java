/*
 * Wraps content in a new full-size ContentContainer under the given parent and starts the renderer
 * view that matches the content type.
 */
package com.alipay.mapp.content.display3;

import android.content.Context;
import android.view.ViewGroup;

import com.alipay.mapp.content.a.a.a.a.view.LongTermMixMediaTemplateView;
import com.alipay.mapp.content.poster.mixedmedia.PosterTemplateView;

public class ContentViewFactory {

    public void attachContent(ViewGroup parent, ContentParams params, ContentItem.ResultListener listener) {
        Context context = parent.getContext();
        ContentContainer container = new ContentContainer(context);
        // The container is added before the type is checked, so a type with no case below leaves
        // an empty container in parent.
        parent.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        createRenderer(container, params, listener);
    }

    private void createRenderer(ContentContainer parent, ContentParams params, ContentItem.ResultListener listener) {
        // A null content type makes this switch throw a NullPointerException.
        switch (params.getContentType()) {
            case POSTER:
                new PosterTemplateView(parent, listener, params).prepareInflate();
                break;
            case LONG_TERM_MIX_MEDIA:
                new LongTermMixMediaTemplateView(parent, listener, params).prepare();
                break;
        }
    }

}
