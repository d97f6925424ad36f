/*
 * A row of dot images that shows which of several positions is selected. setPosition rebuilds the
 * row only when the total changes, then gives the selected dot the curve drawable and every other
 * dot the point drawable. Each dot is followed by a spacer whose width is a configured fraction of
 * the screen width.
 */
package com.alipay.mapp.content.loop.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.iot.res.Resources2;
import com.alipay.mapp.content.display3.ClientConfigHolder;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SwipeIndicatorView extends LinearLayout {

    /**
     * dots starts empty and is rebuilt by setPosition whenever the count changes.
     */
    public List<ImageView> dots = new ArrayList<>();

    /**
     * The number of dots currently built; it starts at 0, so the first valid setPosition builds
     * the row.
     */
    public int count;

    protected SwipeIndicatorView(Context context){
        super(context);
    }

    /**
     * Adds the given number of dot and spacer pairs, with a spacer after each dot, the last one
     * included.
     */
    private void addDots(int position){

        for(int i=0;i<position;i++) {

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView child = getPointView();
            addView(child, layoutParams);

            dots.add(child);

            // spacer view between dots
            int dividerWidth=(int)(UiUtils.getScreenWidth(getContext())*ClientConfigHolder.INS.getConfig().getDividerRatio());

            ViewGroup.LayoutParams dividerParams = new ViewGroup.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            View divider = getDividerView();

            addView(divider, dividerParams);

        }

    }

    private View getDividerView() {
        return new View(getContext());
    }

    private ImageView getPointView() {
        ImageView view = new ImageView(getContext());
        view.setImageResource(Resources2.DrawableRes2.mapp_poster_swipe_point);
        return view;
    }

    public void setPosition(int selectedIndex,int indexTotal){

        // Out-of-range input is logged and ignored, leaving the row unchanged; for example, index
        // 3 with a total of 3 is rejected.
        if(selectedIndex<0 || indexTotal<1 || selectedIndex>=indexTotal){

            Logger2.logDebugTagged("SwipeIndicatorView", "invalid setup param, selectedIndex = %d, indexTotal = %d",
                    selectedIndex, indexTotal);
            return;
        }

        // A new total removes every child view and rebuilds all pairs, so going from 3 to 5 builds
        // five fresh pairs, while the same total keeps the existing views and only resets their
        // images.
        if(indexTotal!=count){

            removeAllViews();
            dots.clear();

            addDots(indexTotal);

            count=indexTotal;

        }

        for(int i=0;i<dots.size();i++) {

            if(i==selectedIndex){
                dots.get(i).setImageResource(Resources2.DrawableRes2.mapp_poster_swipe_curve);
            }else{
                dots.get(i).setImageResource(Resources2.DrawableRes2.mapp_poster_swipe_point);
            }
        }

    }

}
