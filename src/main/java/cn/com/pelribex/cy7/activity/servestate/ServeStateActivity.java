/*
 * Shows, for one bill, the serving state of its dishes and lets the user switch between the full
 * list and two filtered lists. onCreate binds the ServeStateModel to the layout, attaches an empty
 * adapter, starts the load with the "bsid" extra and then observes the model's three lists. Each
 * observer hides the header panel, sets the state label to match the list and replaces the adapter
 * data. The arrow toggles the header, and back closes the screen.
 */
package cn.com.pelribex.cy7.activity.servestate;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.ServeStateDetailBinding;

import java.util.ArrayList;

/**
 * 划菜界面
 */
public class ServeStateActivity extends BaseBindingActivity {
    private ServeStateAdapter adapter;

    @Override
    protected BaseViewModel createViewModel() {
        // The model comes from ViewModelProviders scoped to this activity, so it is kept across
        // configuration changes.
        return obtainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ServeStateDetailBinding)binding).setModel((ServeStateModel) viewModel);
        ((ServeStateDetailBinding)binding).executePendingBindings();

        // The adapter starts empty; rows only arrive through the observers below.
        adapter = new ServeStateAdapter(new ArrayList<>());
        ((ServeStateDetailBinding)binding).rvDetail.setAdapter(adapter);
        ((ServeStateModel) viewModel).loadStates(getIntent().getLongExtra("bsid",0));
        ((ServeStateModel) viewModel).allStates.observe(this, serveStates -> {
            ((ServeStateDetailBinding)binding).rlHeader.setVisibility(View.GONE);
            ((ServeStateDetailBinding)binding).tvState.setText(getString(R.string.serve_stateall));
            // Replacing the data and then notifying redraws every row for the newly chosen list.
            adapter.setNewData(serveStates);
            adapter.notifyDataSetChanged();
        });
        ((ServeStateModel) viewModel).haveStates.observe(this, serveStates -> {
            ((ServeStateDetailBinding)binding).rlHeader.setVisibility(View.GONE);
            ((ServeStateDetailBinding)binding).tvState.setText(getString(R.string.serve_statehave));
            adapter.setNewData(serveStates);
            adapter.notifyDataSetChanged();
        });
        ((ServeStateModel) viewModel).noStates.observe(this, serveStates -> {
            ((ServeStateDetailBinding)binding).rlHeader.setVisibility(View.GONE);
            ((ServeStateDetailBinding)binding).tvState.setText(getString(R.string.serve_stateno));
            adapter.setNewData(serveStates);
            adapter.notifyDataSetChanged();
        });

        ((ServeStateDetailBinding)binding).ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ServeStateDetailBinding)binding).ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header only opens from this arrow; every list update closes it again.
                if(((ServeStateDetailBinding)binding).rlHeader.getVisibility()==View.GONE){
                    ((ServeStateDetailBinding)binding).rlHeader.setVisibility(View.VISIBLE);

                }else{
                    ((ServeStateDetailBinding)binding).rlHeader.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Scoped to this activity, so repeated calls return the same instance.
     */
    protected ServeStateModel obtainViewModel() {
        return ViewModelProviders.of(ServeStateActivity.this).get(ServeStateModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serve_state;
    }
}
