/*
 * Static helpers that apply one action to every ContentItem under a parent view. forEachChild
 * looks only at the parent's direct ContentContainer children and, inside each of them, at views
 * whose tag is a ContentItem, which is how ContentItem.attachView marks its view. The show, pause,
 * hide, remove and animated-show helpers each pass a visitor to it.
 */
package com.alipay.mapp.content.display3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class ContentContainer extends RelativeLayout {

    public static final String TAG = ContentContainer.class.getSimpleName();

    public ContentContainer(Context context) {
        super(context);
    }

    /**
     * showAll and pauseAll pass a null parent straight to forEachChild, which returns at once.
     */
    public static void showAll(ViewGroup parent) {
        forEachChild(parent, new ChildVisitor() {
            @Override
            public void visit(ContentContainer parent, ContentItem child) {
                child.show();
            }
        });
    }

    public static void pauseAll(ViewGroup parent) {
        forEachChild(parent, new ChildVisitor() {
            @Override
            public void visit(ContentContainer parent, ContentItem child) {
                child.pause();
            }
        });
    }

    public static void hideAll(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        forEachChild(parent, new ChildVisitor() {
            @Override
            public void visit(ContentContainer parent, ContentItem child) {
                child.hide();
                // This runs once per item, so a container becomes invisible as soon as any of its
                // items is visited; a container with no tagged items keeps its visibility.
                parent.setVisibility(INVISIBLE);
            }
        });
    }

    public static void removeAll(final ViewGroup parent) {
        if (parent == null) {
            return;
        }
        forEachChild(parent, new ChildVisitor() {
            @Override
            public void visit(ContentContainer container, ContentItem child) {
                child.destroy();
                parent.removeView(child.createView());
            }
        });
        // After the items are destroyed, every child of parent is removed, including views that
        // are not ContentContainers.
        parent.removeAllViews();
    }

    public static void showAllAnimated(ViewGroup parent, final ContentParams params, final Runnable endAction) {
        if (parent == null) {
            return;
        }
        forEachChild(parent, new ChildVisitor() {
            @Override
            public void visit(final ContentContainer parent, ContentItem child) {
                child.bind(params);
                // Each item binds immediately and its container turns visible 1000 ms later;
                // endAction runs once per visited item, not once overall.
                parent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        parent.setVisibility(VISIBLE);
                        if (endAction != null) {
                            endAction.run();
                        }
                    }
                }, 1000);
            }
        });
    }

    public static void forEachChild(ViewGroup parent, ChildVisitor visitor) {
        if (parent == null || visitor == null) {
            return;
        }

        int containerCount = parent.getChildCount();
        if (containerCount <= 0) {
            return;
        }

        for (int i = 0; i < containerCount; i++) {
            View view = parent.getChildAt(i);
            // Only direct children that are ContentContainers are searched, and inside them only
            // child views tagged with a ContentItem; deeper nesting and other views are skipped.
            if (view instanceof ContentContainer) {
                ContentContainer container = (ContentContainer) view;
                int childCount = container.getChildCount();
                for (int k = 0; k < childCount; k++) {
                    View child = container.getChildAt(k);
                    Object holder = child.getTag();
                    if (holder instanceof ContentItem) {
                        visitor.visit(container, (ContentItem) holder);
                    }
                }
            }
        }
    }

    public interface ChildVisitor {
        void visit(ContentContainer parent, ContentItem child);
    }
}
