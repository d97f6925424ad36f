/*
 * Keeps a cached list of ad items and answers locate, next and previous queries over it, wrapping
 * around at the list ends. locateAd queries the source synchronously and replaces the cache before
 * searching it. nextAd and prevAd read a copy of the current cache and then start a background
 * refresh, so each move uses the list as it stood before that refresh. A query goes through AdApi
 * as one bulk call when the poster feature is enabled, or otherwise as repeated single fetches.
 * Within this class, every read and write of the cache synchronizes on the ads list.
 */
package com.alipay.mapp.content.display;

import android.text.TextUtils;

import com.alipay.mapp.content.client.model.ContentItem;
import com.alipay.mapp.content.display3.PosterFeatureManager;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.model.AdType;
import com.alipay.mapp.content.util.ThreadPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoopAdManager {
    public List<ContentItem> ads;

    public AdApi source;

    public LoopAdManager(AdApi api) {
        this.source=api;
        this.ads = new ArrayList<>();
    }

    public static class AdSelection {
        public ContentItem ad;
        public int index;
        public int total;
    }

    /**
     * The copy is taken under the lock before the refresh is scheduled, so the refresh cannot
     * change the caller's snapshot; its result is seen only by later calls.
     */
    private List<ContentItem> snapshotAds(String adPos) {

        List<ContentItem> snapshot=new ArrayList<ContentItem>();

        synchronized (ads){
            snapshot.addAll(ads);
        }

        refreshAds(adPos);

        return snapshot;
    }

    /**
     * sort the list by item's heights
     */
    private void sortByIndex(List<ContentItem> list) {

        // Sorts in ascending height order; nextAd and prevAd read an item's height as its index in
        // this list.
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
     * Items match on version only; a null item, a null list or an empty list gives false.
     */
    private boolean containsAd(ContentItem ad,List<ContentItem> array){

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

    private void refreshAds(final String adPos){

        // An empty position skips the refresh and leaves the cache as it is.
        if(TextUtils.isEmpty(adPos)){

            Logger2.logDebugTagged("LoopAdManager", "updateAllAd, empty adPos");
            return;
        }

        ThreadPool.INS.executeThenPost(new Runnable() {
            @Override
            public void run() {

                List<ContentItem> temp=queryAds(adPos);

                // Clearing and refilling the cache happen in one locked block, so a reader sees
                // either the old list or the new one, never a partial one.
                synchronized (ads){
                    ads.clear();
                    ads.addAll(temp);
                }

            }
        },null);

    }

    private List<ContentItem> queryAds(String adPos) {

        List<ContentItem> adLst;

        if (PosterFeatureManager.isEnabled()) {
            adLst = source.fetchAllAds(adPos);
        } else {
            adLst = new ArrayList<ContentItem>();
            ContentItem contentItem;
            // Fetches one item per call until the source returns null, returns a version already
            // held, or 20 items are held. Only the repeat path sorts the list by height. For
            // example, a source cycling A, B, C, A yields [A, B, C] sorted. At the cap, the 21st
            // distinct item is not added.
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

    public AdSelection locateAd(ContentItem ad) {
        if(ad==null){
            return null;
        }

        // The item's contentId is passed as the ad position, and the fresh list replaces the cache
        // before the search.
        List<ContentItem> adLst=queryAds(ad.contentId);
        synchronized (ads){
            ads.clear();
            ads.addAll(adLst);
        }

        if(adLst==null||adLst.size()<=0) {
            return null;
        }

        ContentItem target=null;
        // Finds the item by version; index is its position in the fresh list, so a match at
        // position 2 of 5 gives index 2 and total 5.
        for (ContentItem contentItem : adLst) {

            if(contentItem.version==ad.version){
                target=contentItem;
                break;
            }
        }

        if(target!=null){

            AdSelection adSelection=new AdSelection();
            adSelection.ad=target;
            adSelection.index=adLst.indexOf(target);
            adSelection.total=adLst.size();
            return adSelection;
        }

        return null;

    }

    /**
     * get next ad by current ad
     */
    public AdSelection nextAd(ContentItem ad) {
        if(ad==null){
            return null;
        }
        Logger2.logDebugTagged("LoopAdManager", "try to get next ad of %s", ad.contentId);

        List<ContentItem> adLst=snapshotAds(ad.contentId);

        if(adLst==null||adLst.size()<=0){
            return null;
        }

        // The item's height is read as its current index, and a negative value gives no result.
        if(ad.height<0){
            return null;
        }

        // The modulo wraps past the end: height 4 in a 5-item list gives 5 % 5 = 0, the first
        // item.
        int nextIndex=ad.height+1;

        AdSelection adSelection=new AdSelection();
        adSelection.index=nextIndex%adLst.size();

        adSelection.ad=adLst.get(adSelection.index);

        adSelection.total=adLst.size();

        Logger2.logDebugTagged("LoopAdManager", "get next ad of %s with id = %d", adSelection.ad.contentId, adSelection.ad.version);

        return adSelection;
    }

    /**
     * get last ad by current ad
     */
    public AdSelection prevAd(ContentItem ad) {
        if(ad==null){
            return null;
        }
        Logger2.logDebugTagged("LoopAdManager", "try to get last ad of %s", ad.contentId);

        List<ContentItem> adLst=snapshotAds(ad.contentId);

        if(adLst==null||adLst.size()<=0){
            return null;
        }

        if(ad.height<0){
            return null;
        }

        // Adding the size keeps the sum non-negative before the modulo: height 0 in a 5-item list
        // gives 4 % 5 = 4, the last item.
        int lastIndex=ad.height-1+adLst.size();

        AdSelection adSelection=new AdSelection();
        adSelection.index=lastIndex%adLst.size();

        adSelection.ad=adLst.get(adSelection.index);

        adSelection.total=adLst.size();

        Logger2.logDebugTagged("LoopAdManager", "get last ad of %s with id = %d", adSelection.ad.contentId, adSelection.ad.version);

        return adSelection;

    }

}
