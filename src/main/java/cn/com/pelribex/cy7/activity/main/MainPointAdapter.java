/*
 * Binds point items in a multi-type list, and the adapter starts with no data. Every row shows the
 * name and a VIP mark. Rows of view types 2, 3 and 6 also show the last total, people against
 * default capacity, and an elapsed time. The VIP mark follows the isVIP flag on servers newer than
 * 1.1.6 and a non-empty card number otherwise.
 */
package cn.com.pelribex.cy7.activity.main;

import android.text.TextUtils;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

@Deprecated
public class MainPointAdapter extends BaseMultiItemQuickAdapter {
    protected MainPointAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        final PointBean pointBean = (PointBean) o;
        bindPoint(baseViewHolder,pointBean);
    }

    protected void bindPoint(BaseViewHolder baseViewHolder, PointBean pointBean) {
        baseViewHolder.setText(R.id.tv_name, pointBean.getName());
        // The comparison must be greater than 0, so a server at exactly 1.1.6 still uses the
        // card-number rule.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.6") > 0) {
            baseViewHolder.setVisible(R.id.iv_vip, pointBean.getIsVIP() == 1);
        } else {
            baseViewHolder.setVisible(R.id.iv_vip, !TextUtils.isEmpty(pointBean.getCardNo()));
        }
        // Other view types get only the name and the VIP mark.
        switch (baseViewHolder.getItemViewType()) {
            case 2:
            case 3:
            case 6:
                Double lastTotal = pointBean.getLastTotal();
                // A null total clears the money text of a recycled view.
                if (lastTotal != null) {
                    baseViewHolder.setText(R.id.tv_money, "￥" +  NumberFormatUtils.formatTwoDecimalsTrimmed(lastTotal));
                } else {
                    baseViewHolder.setText(R.id.tv_money, "");
                }
                baseViewHolder
                        .setText(R.id.tv_peo, pointBean.getPeopleQty() + "/" + pointBean.getDefCapacity())
                        .setVisible(R.id.tv_peo, AppPrefs.isShowConsume())
                        .setVisible(R.id.tv_money, AppPrefs.isShowConsume())
                        .setText(R.id.tv_time, formatDuration(pointBean.getAddDuration()))
                        .setVisible(R.id.tv_time, pointBean.getAddDuration() != -1);
                break;
        }
    }

    /**
     * 将500秒转换为08:20这个样式
     */
    private String formatDuration(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        } else {
            // E.g. 500 s gives 8 and 20, shown as 08:20; 3725 s gives 62:05, since minutes are
            // never split into hours.
            int minute = seconds / 60;
            int second = seconds % 60;
            return padTwoDigits(minute) + ":" + padTwoDigits(second);
        }
    }

    private String padTwoDigits(int number) {
        // formatDuration passes only non-negative values here because it maps non-positive
        // durations to 00:00 first.
        if (number < 10 && number >= 0) {
            return "0" + Integer.toString(number);
        }
        return "" + number;
    }
}
