/*
 * Fetches the ad list for a position from AdApi and returns its first entry, with index 0 and the
 * list size. The fetch is one bulk call when the poster feature is enabled, and otherwise a series
 * of single fetches. Nothing is cached between calls: the ads field is created empty, and no code
 * here adds to it.
 */
package com.alipay.mapp.content.loop.queue;

import com.alipay.mapp.content.client.model.ContentItem;
import com.alipay.mapp.content.display.AdApi;
import com.alipay.mapp.content.display3.PosterFeatureManager;
import com.alipay.mapp.content.model.AdType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdQueue {

    public static class AdSelection {
        public ContentItem ad;
        public int index;
        public int total;
    }

    public List<ContentItem> ads;

    public AdApi source;

    public AdQueue(AdApi api) {
        this.source=api;
        this.ads = new ArrayList<>();
    }

    /**
     * sort the list by item's heights
     */
    private void sortByIndex(List<ContentItem> list) {

        if(list!=null&&list.size()>0) {
            Collections.sort(list, new Comparator<ContentItem>() {
                @Override
                public int compare(ContentItem card1, ContentItem card2) {
                    return card1.height - card2.height;
                }
            });
        }
    }

    /**
     * Items count as the same when their version values match; null or empty input gives false.
     */
    private boolean containsAd(ContentItem ad, List<ContentItem> array){

        if(ad==null||array==null||array.size()==0){
            return false;
        }

        for(ContentItem contentItem : array){
            if(contentItem.version==ad.version){
                return true;
            }
        }

        return false;
    }

    private List<ContentItem> queryAds(String adPos) {

        List<ContentItem> adLst;

        if (PosterFeatureManager.isEnabled()) {
            adLst = source.fetchAllAds(adPos);
        } else {
            adLst = new ArrayList<ContentItem>();
            ContentItem contentItem;
            // Stops when a fetch returns null, when a version already held comes back (only then
            // is the list sorted by height), or when 20 items are held, in which case the next
            // fetched item is not added.
            do {
                contentItem = source.fetchAd(adPos, AdType.IMAGE_VIDEO);
                if (contentItem != null) {
                    if (containsAd(contentItem, adLst)) {
                        sortByIndex(adLst);

                        return adLst;
                    }

                    if (adLst.size() >= 20) {
                        return adLst;
                    }

                    adLst.add(contentItem);
                }
            } while (contentItem != null);
        }

        return adLst;
    }

    /**
     * Returns null when the query yields no items, and queries the source anew on every call.
     */
    public AdSelection getFirstAd(String adPos) {

        AdSelection adSelection=null;

        List<ContentItem> adLst=queryAds(adPos);

        if(adLst!=null&&adLst.size()>0) {

            adSelection=new AdSelection();
            adSelection.ad=adLst.get(0);
            adSelection.index=0;
            adSelection.total=adLst.size();
        }

        return adSelection;
    }

}
