/*
 * Lists the pending online orders from ReserveViewModel and opens a tapped one in
 * AddOrderActivity. The order is passed inside an AddOrderParameter under "addOrderParameter". The
 * list reloads whenever AddOrderActivity returns, so it shows the orders' state after what was
 * done there. The view model's loading state shows or hides the loading indicator.
 */
package cn.com.pelribex.cy7.activity.reserve

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity
import cn.com.pelribex.cy7.base.BaseActivity
import cn.com.pelribex.cy7.bean.AddOrderParameter

/**
 * 预点: lists the online orders; tapping one opens it in the order screen, which loads its detail.
 */
class ReserveActivity : BaseActivity() {
    private lateinit var model: ReserveViewModel
    /**
     * Made at construction and filled later: the orders live data replaces its data on each load.
     */
    private val adapter = ReserveAdapterKt(mutableListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reserve)
        findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.drawer_yudian)
        findViewById<android.view.View>(R.id.iv_back)!!.setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_list)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Only taps on group_item open an order; other child views are ignored.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.group_item) {
                val parameter = AddOrderParameter()
                // The position indexes the adapter's data as it is at the time of the tap.
                parameter.orderInfo = adapter.data[position]
                val intent = Intent(this, AddOrderActivity::class.java)
                intent.putExtra("addOrderParameter", parameter)
                // Request code 0 is not checked on return.
                startActivityForResult(intent, 0)
            }
        }
        model = ViewModelProviders.of(this).get(ReserveViewModel::class.java)
        // Anything but true, including null, hides the loading indicator.
        model.loadingState.observe(this, Observer { if (it == true) showLoading() else hideLoading() })
        model.orders.observe(this, Observer { adapter.setNewData(it) })
        model.loadOrders()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for every request and result code, including a cancelled return.
        model.loadOrders()
    }
}
