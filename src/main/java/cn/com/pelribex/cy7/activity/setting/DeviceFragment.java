/*
 * Lists the selectable device types in a RecyclerView and saves the user's choice to AppPrefs.
 * DeviceViewModel supplies the items through LiveData. Each emission builds a fresh DeviceAdapter
 * and gives it a DeviceActionListener that opens dialogs from this fragment. Picking the HEZIZHIFU
 * device asks for a merchant number through InputDialog, and the button on that row opens
 * HeziPwdDialog. The layout also receives the activity-scoped SettingMainModel, which it shares
 * with the other setting screens.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.DeviceBinding;
import cn.com.pelribex.cy7.activity.setting.item.DeviceItem;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.views.HeziPwdDialog;
import cn.com.pelribex.cy7.views.InputDialog;
import cn.com.pelribex.devices.Constants;

import java.util.List;

public class DeviceFragment extends BaseBindingFragment {

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((DeviceBinding) binding).recyclerView.setLayoutManager(layoutManager);

        ((DeviceBinding) binding).setViewModel((DeviceViewModel) viewModel);
        ((DeviceBinding) binding).setMainViewModel(ViewModelProviders.of(getActivity()).get(SettingMainModel.class));
        ((DeviceBinding) binding).executePendingBindings();

        ((DeviceViewModel) viewModel).devices.observe(this, items -> {
            // A new adapter on each emission reads the saved device type again, so its check mark
            // matches AppPrefs at that moment. The listener is set before the adapter is attached,
            // so no click can reach the adapter before it has one.
            DeviceAdapter adapter = new DeviceAdapter(getActivity(), items);
            adapter.setListener(new DeviceActionListener() {
                @Override
                public void onInputRequested() {
                    showInputDialog();
                }

                @Override
                public void onPasswordRequested() {
                    showPwdDialog();
                }
            });
            ((DeviceBinding) binding).recyclerView.setAdapter(adapter);
        });
    }

    private void showPwdDialog() {
        // The dialog is shown in the child fragment manager, so it belongs to this fragment. Its
        // tag is the class name.
        new HeziPwdDialog().show(getChildFragmentManager(), HeziPwdDialog.class.getSimpleName());
    }

    private void showInputDialog() {
        InputDialog dialog = new InputDialog();
        dialog.setTitle("请输入商户号");
        // The dialog is prefilled with the last saved merchant number. The callback stores
        // whatever value the dialog returns, with no check in this fragment.
        dialog.setDefaultValue(AppPrefs.getHeziMerchantNum());
        dialog.setCallback(value -> {
            AppPrefs.setHeziMerchantNum(value);
        });
        dialog.show(getChildFragmentManager(), InputDialog.class.getSimpleName());
    }

    protected DeviceBinding inflateBinding(LayoutInflater inflater) {
        return DeviceBinding.inflate(inflater);
    }

    /**
     * The view model is fragment-scoped, so the device list built in its constructor is reused
     * when the view is re-created instead of being rebuilt.
     */
    protected DeviceViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(DeviceViewModel.class);
    }

    /**
     * Callbacks the static adapter uses to ask the fragment for dialogs, because the adapter holds
     * no reference to the fragment.
     */
    public interface DeviceActionListener {
        void onInputRequested();

        void onPasswordRequested();
    }

    public static class DeviceAdapter extends BaseRecyclerAdapter<DeviceItem> {
        /**
         * Holds a device id that is compared with DeviceItem.getId, not a list position. It starts
         * from the saved device type when the adapter is built.
         */
        private int selectedIndex = AppPrefs.getDeviceType();
        private DeviceActionListener actionListener;

        public DeviceAdapter(Context context, List<DeviceItem> data) {
            super(context, data);
            // The choice is saved at once, before any merchant number is entered for HEZIZHIFU.
            setOnItemClickListener((viewHolder, clickedItem, position) -> {
                selectedIndex = clickedItem.getId();
                AppPrefs.setDeviceType(selectedIndex);
                // HEZIZHIFU is the only device that asks for a merchant number. setListener must
                // have been called before the first click.
                if (clickedItem.getId() == Constants.HEZIZHIFU) {
                    actionListener.onInputRequested();
                }
                // Redraws every row so the old choice loses its check mark and the new one gains
                // it.
                notifyDataSetChanged();
            });
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.adapter_setting_device_item;
        }

        @Override
        protected void convert(BaseViewHolder2 holder, DeviceItem item) {
            holder.setText(R.id.tv_device_name, item.getName());
            // A row is marked when its id equals selectedIndex. For example, a saved type equal to
            // HEZIZHIFU marks the HEZIZHIFU row.
            holder.findView(R.id.iv_choose).setSelected(item.getId() == selectedIndex);
            // The row at adapter position 0 hides its divider, and every later row shows one.
            holder.findView(R.id.v_divider).setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            // The password button appears only on HEZIZHIFU rows, but a click listener is set on
            // every row.
            holder.findView(R.id.bt_hezi_code).setVisibility(item.getId() == Constants.HEZIZHIFU ? View.VISIBLE : View.GONE);
            holder.findView(R.id.bt_hezi_code).setOnClickListener(v -> actionListener.onPasswordRequested());
        }

        /**
         * The fragment calls this right after constructing the adapter. Both the item click
         * handler and the password button handler call this listener.
         */
        public void setListener(DeviceActionListener listener) {
            this.actionListener = listener;
        }
    }
}
