/*
 * Lets the user pick make methods or a serve way for one shop-card item, then returns the choice
 * to the caller. The ShopCardBean comes in under itemIdKey and also goes into the factory that
 * builds RequestViewModel. Its type decides which fragment fills fl_content, and the hide_serve
 * extra decides whether the user can switch between the two. When tipMessage emits, the result is
 * either submitted at once or after a confirm dialog, and the activity then closes with RESULT_OK.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import cn.com.pelribex.cy7.base.BaseViewModel
import android.databinding.ViewDataBinding
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.factory.RequestViewModelFactory
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.RequestBinding

class RequestActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>() {
    /**
     * Stays null until obtainViewModel runs. onCreate dereferences it with !!, so starting the
     * activity without the itemId extra throws.
     */
    private var shopCard: ShopCardBean? = null

    /**
     * These keys are used both for the incoming intent extras and for the extras of the result
     * returned to the caller.
     */
    companion object {
        val selectRequestKey = "select_request"
        val itemIdKey = "itemId"
        val serverWayKey = "server_way"
        val serverWayNameKey = "server_way_name"
        val allKey = "all"
        val hideServeKey = "hide_serve"
    }


    /**
     * The view model is built through obtainViewModel, which also reads shopCard from the intent;
     * onCreate relies on shopCard having been set this way.
     */
    override fun createViewModel() = obtainViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bIng: RequestBinding = binding as RequestBinding
        bIng.viewModel = viewModel as RequestViewModel
        val hideServe = intent.getBooleanExtra(hideServeKey, false)
        // Type 1 items can only use the serve way. performClick runs before the group listener is
        // attached at 149, so the ServeFragment is added only by the explicit replace below.
        if (shopCard!!.type == 1) {
            bIng.serveRadio.performClick()
            bIng.serveRadio.setBackgroundResource(R.drawable.shape_white)
            bIng.rbMake.visibility = View.GONE
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, ServeFragment()).commit()
        } else {
            // The make fragment is given the spell type, whether the card has a temp item, its
            // price, and the hide flag.
            supportFragmentManager.beginTransaction().replace(
                    R.id.fl_content,
                    MakeMethodFragment.newInstance(
                            shopCard!!.splellType,
                            shopCard!!.tempItem != null,
                            shopCard!!.price,
                            hideServe
                    )
            ).commit()
        }
        // With hide_serve set, the radio group is hidden and a single title is shown in its place,
        // so the current fragment cannot be changed.
        if (hideServe) {
            bIng.rgGroup.visibility = View.GONE
            bIng.tvTitleSingle.visibility = View.VISIBLE
        } else {
            bIng.rgGroup.visibility = View.VISIBLE
            bIng.tvTitleSingle.visibility = View.GONE
            bIng.rgGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Each switch creates a new fragment instance. Any state in the old fragment
                    // that is not kept in the shared view models is lost.
                    R.id.rb_make -> supportFragmentManager.beginTransaction().replace(R.id.fl_content, MakeMethodFragment.newInstance(shopCard!!.splellType, shopCard!!.tempItem != null, shopCard!!.price, hideServe)).commit()

                    else -> supportFragmentManager.beginTransaction().replace(R.id.fl_content, ServeFragment()).commit()
                }
            }
        }
        bIng.backIcon.setOnClickListener {
            finish()
        }
        bIng.backText.setOnClickListener {
            finish()
        }
        // Applies the viewModel binding now rather than on the next frame.
        binding.executePendingBindings()
        (viewModel as RequestViewModel).tipMessage.observe(this, Observer {
            // A null or empty tip submits directly. Any other text must be confirmed before
            // submitting.
            if (it.isNullOrEmpty()) {
                submitResult()
            } else {
                showConfirmCancel(it, View.OnClickListener {
                    submitResult()
                }, View.OnClickListener {
                    // Cancel does nothing, so the activity stays open and the selection can be
                    // changed.
                    return@OnClickListener
                })
            }
        })
    }

    private fun submitResult() {
        val intent = Intent()
        intent.putExtra(serverWayKey, (viewModel as RequestViewModel).getSelectedServeWayId())
        intent.putExtra(serverWayNameKey, (viewModel as RequestViewModel).getSelectedServeWayName())
        intent.putExtra(selectRequestKey, (viewModel as RequestViewModel).getSubmitMethods())
        intent.putExtra(allKey, (viewModel as RequestViewModel).tempChecked.get())
        // The original shop card is sent back so the caller can tell which item the result is for.
        intent.putExtra(itemIdKey, shopCard)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * ViewModelProviders reuses an existing RequestViewModel for this activity, so the factory's
     * shopCard matters only the first time. shopCard itself is read again from the intent on every
     * call.
     */
    protected fun obtainViewModel(): RequestViewModel {
        shopCard = intent.getParcelableExtra<ShopCardBean>(itemIdKey)
        val viewModel = ViewModelProviders.of(this, RequestViewModelFactory(shopCard))
                .get(RequestViewModel::class.java)
        return viewModel
    }


    override fun getLayoutId(): Int = R.layout.activity_request
}
