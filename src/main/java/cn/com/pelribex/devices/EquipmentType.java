package cn.com.pelribex.devices;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 设备类型
 *         1:联动优势设备
 *         2:旺POS
 *         3:掌贝科技
 *         4:和自支付
 *         5:商米
 *         6:美团
 *         7:银商
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({Constants.NORMAL, Constants.LKL, Constants.JALRARIX, Constants.ZHANGBEI,
        Constants.HEZIZHIFU, Constants.SHANGMI, Constants.MEITUAN,Constants.UMS})
public @interface EquipmentType {
}
