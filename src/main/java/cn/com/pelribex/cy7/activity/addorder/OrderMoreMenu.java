/*
 * Popup menu of order actions: refresh, chose, verify, verify-juhe, modified open, limited
 * sell-off and copy item. The constructor stores the enable flags and then calls initWindow, which
 * hides each disabled entry and wires every click. Each click forwards to the listener, if one is
 * set, and then dismisses the popup.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BasePopupWindow;
import cn.com.pelribex.cy7.utils.AppPrefs;

/**
 * <pre>
 * 更多操作弹窗
 */

public class OrderMoreMenu extends BasePopupWindow {

    /**
     * Read by initWindow to hide entries. They are only assigned in the constructor, so changing
     * which entries show means building a new menu.
     */
    private boolean verifyEnabled;
    private boolean modifiedOpenEnabled;
    private boolean limitedSellOffEnabled;
    private boolean copyItemEnabled;
    /**
     * Read at click time, not build time, so setListener can be called after construction. If it
     * is null, a click only dismisses the popup.
     */
    private OnMenuActionListener listener;

    private boolean verifyJuheEnabled;

    /**
     * Every optional entry is hidden. Refresh stays, and chose stays unless AppPrefs turns it off.
     */
    public OrderMoreMenu(Context context) {
        this(context,false,false,false, false,false);
    }

    /**
     * Only the modified-open entry can be enabled here.
     */
    public OrderMoreMenu(Context context,boolean modifiedOpenEnabled) {
        this(context,false,modifiedOpenEnabled,false, false,false);
    }

    public OrderMoreMenu(Context context,boolean verifyEnabled,boolean modifiedOpenEnabled,
                         boolean limitedSellOffEnabled,boolean copyItemEnabled,boolean verifyJuheEnabled) {
        super(context);
        this.verifyEnabled = verifyEnabled;
        this.modifiedOpenEnabled = modifiedOpenEnabled;
        this.limitedSellOffEnabled = limitedSellOffEnabled;
        this.copyItemEnabled = copyItemEnabled;
        this.verifyJuheEnabled = verifyJuheEnabled;
        // Must run after the fields are assigned, because it reads them to decide visibility.
        initWindow();
    }

    private void initWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_more,null,false);

        // The chose entry is controlled by a stored preference, not by a constructor flag.
        if (!AppPrefs.isShowChoseItem()){
            view.findViewById(R.id.tv_chose).setVisibility(View.GONE);
        }

        // && binds tighter than ||. Verify is hidden when it is disabled, or when
        // verifyJuheEnabled is set and the stored server version equals that exact string. With
        // verifyEnabled true and verifyJuheEnabled false, it stays visible.
        if (!verifyEnabled ||
                verifyJuheEnabled && AppPrefs.getServerVersion().equals("1.3.8.98")){
            view.findViewById(R.id.tv_verify).setVisibility(View.GONE);
        }
        if (!modifiedOpenEnabled){
            view.findViewById(R.id.tv_modified_open).setVisibility(View.GONE);
        }
        if (!limitedSellOffEnabled){
            view.findViewById(R.id.tv_limited_sell_off).setVisibility(View.GONE);
        }
        if (!copyItemEnabled){
            view.findViewById(R.id.tv_copy_item).setVisibility(View.GONE);
        }
        if (!verifyJuheEnabled){
            view.findViewById(R.id.tv_verify_juhe).setVisibility(View.GONE);
        }
        // Hidden entries still receive click listeners below, but a GONE view can't be tapped.
        setContentView(view);

        view.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            if (listener != null){
                listener.onRefresh();
            }
            // Dismissal follows the callback whether or not a listener is set. Every entry below
            // repeats this pattern.
            dismiss();
        });
        view.findViewById(R.id.tv_chose).setOnClickListener(v -> {
            if (listener != null){
                listener.onChose();
            }
            dismiss();
        });

        view.findViewById(R.id.tv_verify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onVerify();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_modified_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onModifiedOpen();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_limited_sell_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onLimitedSellOff();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_verify_juhe).setOnClickListener(v -> {
            if (listener != null) {
                listener.onVerifyJuhe();
            }
            dismiss();
        });
        view.findViewById(R.id.tv_copy_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCopyItem();
                }
                dismiss();
            }
        });
    }

    public void setListener(OnMenuActionListener listener) {
        this.listener = listener;
    }

    /**
     * One method per menu entry. Each is called once per tap, just before the popup closes.
     */
    public interface OnMenuActionListener{
        void onRefresh();
        void onChose();
        void onVerify();// 核销
        void onVerifyJuhe();
        void onModifiedOpen();
        void onLimitedSellOff();
        void onCopyItem();
    }
}
