/*
 * Maps a function id to the drawable shown for it. Both the point-screen function grid and the
 * function settings rows call it, so the same id shows the same icon in both places. It is a pure
 * lookup with no state.
 */
package cn.com.pelribex.cy7.activity.point;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.utils.FunctionIds;

public class FunctionIconMapper {

    /**
     * Several ids share an icon: 5 and 16 the change icon, 6 and 19 the users icon, 9 and
     * FunctionIds.CLOSE_TABLE_ID the close icon. Any id not listed, including negatives, falls
     * back to the bell icon that id 10 also uses.
     */
    public static int getIconRes(int id) {
        int iconRes;
        switch (id) {
            case 0:
                iconRes = R.drawable.ic_more_p;
                break;
            case 1: //加菜
                iconRes = R.drawable.ic_fun_plus;
                break;
            case 2: //买单
                iconRes = R.drawable.ic_fun_pay;
                break;
            case 3: //赠送
                iconRes = R.drawable.ic_fun_gift;
                break;
            case 4: //取消
                iconRes = R.drawable.ic_fun_cancel;
                break;
            case 5:
                iconRes = R.drawable.ic_fun_change;
                break;
            case 6:
                iconRes = R.drawable.ic_fun_users;
                break;
            case 7: //称重
                iconRes = R.drawable.ic_fun_weight;
                break;
            case 8: //打印
                iconRes = R.drawable.ic_fun_print;
                break;
            case 9: //关闭
                iconRes = R.drawable.ic_fun_close;
                break;
            case 10: //呼叫
                iconRes = R.drawable.ic_fun_bell;
                break;
            case 11: //弃菜
                iconRes = R.drawable.ic_fun_qicai;
                break;
            case 12: //单品转台
                iconRes = R.drawable.ic_fun_danpinzhuantai;
                break;
            case 13: //上菜
                iconRes = R.drawable.ic_fun_shangcai;
                break;
            case 14: //并账
                iconRes = R.drawable.ic_fun_bingzhang;
                break;
            case 15: //会员
                iconRes = R.drawable.ic_fun_huiyuan;
                break;
            case 16:
                iconRes = R.drawable.ic_fun_change;
                break;
            // This label must be a compile-time constant that differs from every other case here,
            // otherwise the switch does not compile.
            case FunctionIds.CLOSE_TABLE_ID:
                iconRes = R.drawable.ic_fun_close;
                break;
            case 18:
                iconRes = R.drawable.ic_fun_bianjia;
                break;
            case 19:
                iconRes = R.drawable.ic_fun_users;
                break;
            case 20:
                iconRes = R.drawable.ic_account;
                break;
            case 21: //停菜
                iconRes = R.drawable.ic_stop_food;
                break;
            case 22:
                iconRes = R.drawable.ic_makeup_pkg;
                break;
            case 23:
                iconRes = R.drawable.ic_check_account;
                break;
            case 24:
                iconRes = R.drawable.ic_scan_add;
                break;
            default:
                iconRes = R.drawable.ic_fun_bell;
                break;
        }

        return iconRes;
    }
}
