/*
 * Binds a sectioned list of make-method groups. Header rows show the group title, a star when the
 * group is required and a limit note when it has a limit. Item rows show each method's name, white
 * when selected and dark grey otherwise, with a red price suffix for methods that have a raise.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.text.Html;
import android.text.Spanned;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.section.MethodGroupSection;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MethodGroupAdapter extends BaseSectionQuickAdapter<MethodGroupSection, BaseViewHolder> {

    /**
     * Rebuilt on every bindItem call and read only there.
     */
    private Spanned label;

    public MethodGroupAdapter(List data) {
        super(R.layout.item_method_group_normal, R.layout.item_method_group_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MethodGroupSection item) {
        bindItem(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MethodGroupSection item) {
        bindHeader(helper, item);
    }

    protected void bindHeader(BaseViewHolder helper, MethodGroupSection item) {
        helper.setText(R.id.header, item.header);
        // A limit of 0 means no limit, so the note text is set and shown only for nonzero values;
        // setGone shows a view when its flag is true and hides it otherwise.
        if (item.getLimitedQty() != 0) {
            helper.setText(R.id.limited_qty, MyApplication.getInstance().getString(R.string.limited_select_num, item.getLimitedQty()));
        }
        helper.setGone(R.id.star, item.isNeed())
                .setGone(R.id.limited_qty, item.getLimitedQty() != 0);
    }

    protected void bindItem(BaseViewHolder helper, MethodGroupSection item) {
        MakeMethod makeMethod = item.t;

        // Selection only picks the name colour. The raise suffix is red in both states, with the
        // price formatted by NumberFormatUtils after the fullwidth currency sign.
        if (makeMethod.isSelected()) {
            if (makeMethod.isHaveRaise()) {
                label = Html.fromHtml("<font color=\"#ffffff\">" + makeMethod.getName() +
                        "</font><font color=\"#ff0000\">(+\uffe5" + NumberFormatUtils.formatTwoDecimalsTrimmed(makeMethod.getRaisePrice()) + ")" + "</font>");
            } else {
                label = Html.fromHtml("<font color=\"#ffffff\">" + makeMethod.getName());
            }
        } else {
            if (makeMethod.isHaveRaise()) {
                label = Html.fromHtml("<font color=\"#333333\">" + makeMethod.getName() +
                        "</font><font color=\"#ff0000\">(+\uffe5" + NumberFormatUtils.formatTwoDecimalsTrimmed(makeMethod.getRaisePrice()) + ")" + "</font>");
            } else {
                label = Html.fromHtml("<font color=\"#333333\">" + makeMethod.getName());
            }
        }

        helper.setText(R.id.tv_name, label);
        // Also sets the view's selected state, so any state-list background or text colour on
        // tv_name follows the selection.
        helper.getView(R.id.tv_name).setSelected(makeMethod.isSelected());
    }

}
