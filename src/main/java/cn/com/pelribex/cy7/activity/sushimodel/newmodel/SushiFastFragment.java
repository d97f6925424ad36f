/*
 * Runs the sushi-mode ordering screen. It shows the item list, a number keyboard for the guest
 * count, a sale-type switch, a cart panel it can open and close, and the submit, print and settle
 * steps. The activity-scoped AddOrderViewModel drives the screen through LiveData: item lists,
 * deletions, clear signals, prompts, bill items and finished orders. User actions go back out
 * through OrderCallback, which is the host activity cast in bindContext, so that cast must happen
 * before any click handler runs. The handlers share focusedPosition, orderType and
 * shopCardFragment, and results from the three launched activities come back through
 * onActivityResult.
 */
package cn.com.pelribex.cy7.activity.sushimodel.newmodel;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.ClassViewModel;
import cn.com.pelribex.cy7.activity.addorder.OrderCallback;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity;
import cn.com.pelribex.cy7.activity.chose.ChoseItemActivity;
import cn.com.pelribex.cy7.activity.settle.SettleActivity;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.FragmentSushiFastBinding;
import cn.com.pelribex.cy7.print.PrinterFactory;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.views.InputDialog;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyDisplayView;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyboardView;
import cn.com.pelribex.devices.NotSupportException;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlemex.LiveDataBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 寿司模式点餐界面
 */

public class SushiFastFragment extends BaseBindingFragment<FragmentSushiFastBinding, ClassViewModel> {
    /**
     * Set in bindContext by casting the host activity, so the activity must implement
     * OrderCallback or the cast throws ClassCastException.
     */
    private OrderCallback orderCallback;
    private SushiFastAdapter adapter;
    private SushiFastShopCardFragment shopCardFragment;
    /**
     * Updated by the adapter through onPositionFocused. onQtyChanged redraws only this row, so it
     * must point at the row being edited.
     */
    private int focusedPosition = 1;

    /**
     * Hold the ACTION_DOWN position so ACTION_UP can tell a tap from a scroll.
     */
    private float touchX;
    private float touchY;
    private AddOrderViewModel addOrderViewModel;
    /**
     * Created once in initView from PrinterFactory and used by every printItems call, retries
     * included.
     */
    private TcslPrinter printer;

    /**
     * 1 for dine-in, 2 for takeaway. It is passed to onItemChanged on submit and to SettleActivity
     * as the "type" extra.
     */
    private int orderType =1; //1：堂吃

    /**
     * The arguments bundle is empty; the fragment reads all of its state from AppPrefs and the
     * shared view models.
     */
    public static SushiFastFragment newInstance() {
        Bundle args = new Bundle();
        SushiFastFragment fragment = new SushiFastFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Taken from the activity's provider, so this is the same instance the activity and its
        // other fragments get, and the LiveData observed below is shared with them.
        addOrderViewModel = ViewModelProviders.of(activity).get(AddOrderViewModel.class);
        binding.setAddOrderViewModel(addOrderViewModel);
        binding.setClassViewModel(viewModel);
        // Applies the two variables now instead of on the next frame, so the views are bound
        // before the listeners below are attached.
        binding.executePendingBindings();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCallback.onBack();
            }
        });
        //判断是否展示小程序选品界面入口
        if (AppPrefs.isShowChoseItem()) {
            binding.btnChoseItem.setVisibility(View.VISIBLE);
        } else {
            binding.btnChoseItem.setVisibility(View.GONE);
        }

        // The submit label is only refreshed when the stored server version is 1.1.7 or later,
        // compared part by part as numbers.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.7") >= 0) {
            //版本号大于等于1.1.7,需要判断是下单还是下单结账按钮
            refreshSubmitText();
        }

        binding.btnChoseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPageForResult(ChoseItemActivity.class, 1);
            }
        });
        printer = PrinterFactory.create(activity);

        // Sale type 0 checks rb_shop with orderType 1, and 1 checks rb_take with orderType 2. Any
        // other value leaves the radio group alone and orderType at its default of 1. The listener
        // is attached only afterwards, so orderType is set here by hand.
        int itemSaleType = AppPrefs.getItemSaleType();//1:外卖，0：店内
        if (itemSaleType == 0) {
            binding.rgSaleType.check(R.id.rb_shop);
            orderType = 1; //1：堂吃
        } else if (itemSaleType == 1) {
            binding.rgSaleType.check(R.id.rb_take);
            orderType = 2; //2：外卖
        }

        binding.rgSaleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than the two buttons leaves orderType unchanged.
                switch (checkedId) {
                    case R.id.rb_shop:
                        orderType = 1;
                        break;
                    case R.id.rb_take:
                        orderType = 2;
                        break;
                }
            }
        });
        // Starts empty; rightItemsLive fills it. The keyboard is passed in so rows can drive the
        // shared number keyboard.
        adapter = new SushiFastAdapter(new ArrayList<RightItemBean>(),binding.keyboard);
        binding.recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//去除动画
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);

        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_f5f5f5));
        binding.recyclerView.addItemDecoration(decoration);

        // The keyboard and numDisplay are linked both ways. numDisplay holds the guest count that
        // submitOpenTable reads, and it takes focus first.
        binding.keyboard.setFocusDisplayView(binding.numDisplay);
        binding.keyboard.setDisplayViews(new NumKeyDisplayView[]{binding.numDisplay});
        binding.numDisplay.setKeyboard(binding.keyboard);
        binding.numDisplay.requestDisplayFocus();

        addOrderViewModel.rightItemsLive.observe(this, new Observer<List<RightItemBean>>() {
            @Override
            public void onChanged(@Nullable List<RightItemBean> items) {
                adapter.setNewData(items);
            }
        });

        // A deleted cart id only refreshes that item's displayed quantity; the list itself is not
        // reloaded.
        addOrderViewModel.deletedIdLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long id) {
                refreshItemQty(id);
            }
        });

        // Every touch clears the focused display. An ACTION_UP within 5 px of its ACTION_DOWN
        // counts as a tap and hides the keyboard. For example, down at (100,200) and up at
        // (103,198) hides it, but up at (100,210) does not. Returning false leaves scrolling and
        // child clicks working.
        binding.recyclerView.setOnTouchListener((v, event) -> { //点击空白区域数量输入显示框隐藏
            if (binding.keyboard.getmFocusDisplayView() != null) {
                binding.keyboard.getmFocusDisplayView().clearFocus();
            }
            float sTradius = 5;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX();
                touchY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0
                        && (Math.abs(touchX - event.getX()) <= sTradius)
                        && (Math.abs(touchY - event.getY()) <= sTradius)) {
                    binding.keyboard.setVisibility(View.GONE);
                }
            }
            return false;
        });

        // RecyclerView item点击事件监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of view type 1 ignore child clicks.
                if (adapter.getItemViewType(position) == 1) return;
                switch (view.getId()) {
                    case R.id.btn_add: //点击加号
                        orderCallback.onItemAdded((RightItemBean) adapter.getItem(position));
                        break;
                    case R.id.btn_sub: //点菜减号
                        orderCallback.onItemRemoved((RightItemBean) adapter.getItem(position));
                        break;

                    case R.id.iv_pin:
                        orderCallback.onItemEdited((RightItemBean) adapter.getItem(position));
                        break;

                    // Plated items ignore the tap. Items with several cart entries are passed to
                    // onItemDeleted, and other items get a dialog prefilled with the current
                    // quantity. The dialog accepts the value only when BigDecimalUtils.isFloat
                    // passes; the value is then parsed as a double for formatItemText.
                    case R.id.tv_num:
                        RightItemBean bean = (RightItemBean) adapter.getItem(position);
                        if(!bean.isSpelled()){ //如果未拼盘
                            if (addOrderViewModel.cartManager.hasMultipleEntries(bean.getId())) {
                                orderCallback.onItemDeleted(bean);
                            } else {
                                InputDialog dialog = new InputDialog();
                                dialog.setTitle("请输入品项数量");
                                dialog.setDefaultValue(bean.getQty()+"");
                                dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                dialog.setCallback(new InputDialog.InputCallback() {
                                    @Override
                                    public void onConfirm(String value) {
                                        if(BigDecimalUtils.isFloat(value)){
                                            orderCallback.formatItemText(bean,Double.parseDouble(value));
                                        }
                                    }
                                });
                                dialog.show(getChildFragmentManager(),"InputDialog");
                            }
                        }
                        break;
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {

            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Every path returns false, so the long click is never consumed.
                RightItemBean item = (RightItemBean) adapter.getItem(position);
                //点击菜品名称,弹出修改做法的Activity,可能需要过滤掉一些情况,例如拼盘子品项,和份数为0的情况
                boolean isHasDetailsInfo = ShoppingCart.Companion.getInstance().hasMultipleEntries(item.getId())
                        || item.getQty() == 0
                        || item.getEnableMutiSize() == 1
                        || ShoppingCart.Companion.getInstance().hasChildWithId(item.getId());
                // The request screen is skipped for items with several cart entries, a zero
                // quantity, multi-size enabled (flag 1), or a child entry in the cart.
                if (isHasDetailsInfo) return false;
                switch (view.getId()) {
                    case R.id.tv_name://点击名称，弹出选做法界面

                        // The cart's own entry for this id is sent; RequestActivity's answer comes
                        // back as request code 2.
                        ShopCardBean bean = ShoppingCart.Companion.getInstance().findById(item.getId());
                        Intent intent = new Intent(activity, RequestActivity.class);
                        intent.putExtra(RequestActivity.Companion.getItemIdKey(), bean);
                        startActivityForResult(intent, 2);
                        break;
                }
                return false;
            }
        });

        // Toggles the cart panel. An attached panel is removed and forgotten; otherwise a new one
        // is added into ll_content and pushed on the back stack, so Back also closes it.
        binding.btnShopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                if (shopCardFragment != null && shopCardFragment.isAdded()) {
                    fragmentTransaction.remove(shopCardFragment);
                    shopCardFragment = null;
                } else {
                    shopCardFragment = new SushiFastShopCardFragment();
                    fragmentTransaction
                            .add(R.id.ll_content, shopCardFragment, "SushiFastShopCardFragment")
                            .addToBackStack(null);
                }
                fragmentTransaction.commit();
            }
        });

        // A true value zeroes the shown quantities through clearVisibleQty.
        addOrderViewModel.clearLive.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean needClear) {
                if (needClear) {
                    clearVisibleQty();
                }
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitOpenTable();
            }
        });

        // Confirming the prompt runs submitOpenTable again with the same guest count; cancelling
        // does nothing.
        addOrderViewModel.promptLive.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String prompt) {
                showConfirmCancelDialog(prompt, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitOpenTable();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });

        // The input and cart are reset before printing starts, so a print retry resends the same
        // list but the cart is already empty.
        addOrderViewModel.billItemsLiveData.observe(this, new Observer<List<BasePrintItem>>() {
            @Override
            public void onChanged(@Nullable List<BasePrintItem> items) {
                clearInput();
                printItems(items);
            }
        });

        // A finished order closes the cart panel. commitAllowingStateLoss lets this run even after
        // the state is saved. The removal goes through getFragmentManager, which added the panel.
        addOrderViewModel.addOrderLiveData.observe(this,new Observer<AddOrderResponse>() {

            @Override
            public void onChanged(@Nullable AddOrderResponse addOrderResponse) {
                if (shopCardFragment != null && shopCardFragment.isAdded()) {
                    getFragmentManager().beginTransaction().remove(shopCardFragment).commitAllowingStateLoss();
                    shopCardFragment = null;
                }
            }
        });

        binding.keyboard.setOnActionDoneListener(new NumKeyboardView.ActionDoneListener() {
            @Override
            public void onActionDone() {

            }
        });

        adapter.setActionListener(new SushiFastAdapter.ItemActionListener() {
            @Override
            public void onQtyChanged(RightItemBean item) {
                // Row type 1 carries no quantity. An item already in the cart (cartQty not 0) is
                // formatted with its quantity, including 0. An item not in the cart that has a
                // quantity first tries addMakeMethodItem and falls back to plain formatting when
                // that gives nothing.
                // Only a non-empty result redraws the row at focusedPosition, the last position
                // reported by onPositionFocused.
                if(item.getItemType()!=1){
                    Double cartQty = addOrderViewModel.getCartQty(item.getId());
                    String param = "";
                    // For example, cartQty 2 and qty 3 gives formatItemText(item, 3); cartQty 2
                    // and qty 0 gives formatItemText(item, 0); cartQty 0 and qty 0 leaves param
                    // empty and nothing is redrawn.
                    if(cartQty!=0 && item.getQty()!=0){
                        param = orderCallback.formatItemText(item,item.getQty());
                    }else if(cartQty !=0 && item.getQty()==0){
                        param = orderCallback.formatItemText(item,0);
                    }else if(cartQty==0 && item.getQty()!=0){
                        param = addOrderViewModel.addMakeMethodItem(item,null,null);
                        if(TextUtils.isEmpty(param)){
                            Log.i("TAG", "EditChang: "+item.getQty());
                            param = orderCallback.formatItemText(item,item.getQty());
                        }
                    }
                    if(!TextUtils.isEmpty(param)){
                        adapter.notifyItemChanged(focusedPosition);
                    }else if(item.getQty()<10){

                    }
                }
            }

            @Override
            public void onPositionFocused(int position) {
                // Stored for the next onQtyChanged, which redraws this position.
                focusedPosition = position;
            }
        });

        // Any message on the "refreshSushi" bus channel rebinds every row; the message text is not
        // used.
        LiveDataBus.Companion.getInstance().getChannel("refreshSushi", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        adapter.notifyDataSetChanged();
                    }
                });

        // Opens settlement with the stored point id and the current orderType. A RESULT_OK for
        // request code 3 then clears the input.
        addOrderViewModel.designateTextLive.observe(this,(it)->{
            Intent intent = new Intent(activity,SettleActivity.class);
            intent.putExtra("pointId", AppPrefs.getPointId());
            intent.putExtra("type", orderType);
            startActivityForResult(intent,3);
        });
    }

    /**
     * Resets the screen after a sale: focus goes back to the guest count display, which is
     * emptied, then the cart is cleared and limits are refreshed. It runs after bill items arrive
     * and after a successful settlement.
     */
    private void clearInput() {
        binding.keyboard.setFocusDisplayView(binding.numDisplay);
        binding.numDisplay.setText("");
        addOrderViewModel.clearCart(null);
        addOrderViewModel.refreshLimits(null);
    }

    /**
     * Submit mode 0 shows the order-only label; any other value shows the settle label.
     */
    public void refreshSubmitText() {
        if (AppPrefs.getSubmitMode() == 0) {//下单按钮
            binding.tvSubmit.setText("下单");
        } else {//下单结账按钮
            binding.tvSubmit.setText("结算");
        }
    }

    /**
     * Each emitted serial hides the loading view and shows a success toast. A NotSupportException
     * shows its message with no retry. Any other error offers a retry that calls printItems again
     * with the same list and the same printer.
     */
    private void printItems(List<BasePrintItem> items) {
        printer.print(items, null).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String sn) {
                onPrinted(sn);
            }

            // A plain method of the anonymous observer, reached only from onNext.
            public void onPrinted(String sn) {
                hideLoading();
                showToast("打印成功");
            }
            @Override
            public void onError(Throwable e) {
                hideLoading();
                if (e instanceof NotSupportException) {
                    showConfirmDialog(e.getMessage(), null);
                } else {
                    showConfirmCancelDialog(e.getMessage() + "! 是否重试？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            printItems(items);
                        }
                    }, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    //提交开台人数
    private void submitOpenTable() {
        String trim = binding.numDisplay.getText().toString();
        // Guest count must be a non-zero integer. Non-integer text such as "2.5" counts as 0, and
        // a negative count passes this check.
        int count = StringUtils2.parseInt(trim, 0);
        if (TextUtils.isEmpty(trim) || count == 0) {
            Toast.makeText(activity, "请输入开台人数", Toast.LENGTH_SHORT).show();
        } else {
            // For example, "4" passes 4 with the flag false and the chosen orderType, while "" or
            // "0" only shows the toast.
            orderCallback.onItemChanged(count,false,orderType);
        }
    }

    // 清空可见品项的数量
    private void clearVisibleQty() {
        // Every row is zeroed and the rows on screen are redrawn; off-screen rows take 0 from data
        // when rebound. -1 means no row is visible.
        List<RightItemBean> data = adapter.getData();
        for (RightItemBean item : data) {
            item.setQty(0);
        }
        // The cast assumes the list uses a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first == -1 || last == -1) return;

        // Redraws the visible rows one by one and stops at the data size, so a visible range past
        // the data ends early.
        while (first <= last && first < data.size()) {
            data.get(first).setQty(0);
            adapter.notifyItemChanged(first);
            first++;
        }
    }

    /**
     * Sets the displayed quantity of one item to the cart total after a deletion. It scans from
     * the first visible row to five rows past the last visible one, capped at the data size. It
     * stops at the first type-4 row with a matching id. For example, visible rows 2–8 with 10
     * items give last = min(13, 10) = 10. A failure on any index is logged and the scan moves on.
     */
    private void refreshItemQty(long itemId) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        List<RightItemBean> data = adapter.getData();
        last = Math.min(last + 5, data.size());
        while (first <= last) {
            try {
                RightItemBean bean = data.get(first);
                if (bean.getItemType() == 4
                        && bean.getId().equals(itemId)) {
                    bean.setQty(ShoppingCart.Companion.getInstance().getTotalQty(itemId));
                    adapter.notifyItemChanged(first);
                    break;
                }
            } catch (Exception e) {
                Log.e("errors", e.toString());
            }
            first++;
        }
    }

    @Override
    protected FragmentSushiFastBinding createBinding(LayoutInflater inflater) {
        // The binding is inflated with no parent, so the base class decides where its root view
        // goes.
        return FragmentSushiFastBinding.inflate(inflater);
    }

    @Override
    protected ClassViewModel createViewModel() {
        // Scoped to this fragment, unlike addOrderViewModel, and bound to the layout as
        // classViewModel.
        return ViewModelProviders.of(this).get(ClassViewModel.class);
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        // Every later orderCallback use depends on this cast.
        orderCallback = (OrderCallback) activity;
    }



    /**
     * Request code 1 refreshes limits after picking items, 2 applies the chosen methods and serve
     * way, and 3 clears the screen after settlement. Any other code, or a result that is not
     * RESULT_OK, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1: //选品界面
                if (resultCode == Activity.RESULT_OK) { //选品完成
                    addOrderViewModel.refreshLimits(null);
                }
                break;
            case 2://选做法返回
                if (resultCode == Activity.RESULT_OK) {
                    // Defaults to -1 when the result has no method id, and the serve-now flag
                    // defaults to false.
                    long makeMethodId = data.getLongExtra(RequestActivity.Companion.getServerWayKey(), -1);
                    String makeMethod = data.getStringExtra(RequestActivity.Companion.getServerWayNameKey());
                    boolean isServeNow = data.getBooleanExtra(RequestActivity.Companion.getAllKey(), false);
                    ArrayList list = data.getParcelableArrayListExtra(RequestActivity.Companion.getSelectRequestKey());
                    ShopCardBean shopCardBean = data.getParcelableExtra(RequestActivity.Companion.getItemIdKey());
                    // The entry is looked up in the cart by the returned id, so the changes go to
                    // the bean the cart holds rather than to the copy rebuilt from the parcel.
                    ShopCardBean bean = ShoppingCart.Companion.getInstance().findById(shopCardBean.getId());
                    addOrderViewModel.applyMethodsAndServeWay(bean, makeMethodId, makeMethod, isServeNow, list);
                }
                break;
            case 3: //结算
                if (resultCode == Activity.RESULT_OK) {
                    clearInput();
                }
                break;
        }
    }
}
