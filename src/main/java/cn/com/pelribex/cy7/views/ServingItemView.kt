/*
 * A LinearLayout row that inflates layout_serving_item into itself and shows a name, a line and a
 * time, styled by a ServingState. The three child views are looked up once during construction, so
 * setState, setTime and setName can be called any time afterwards. Each setter returns the view,
 * so calls can be chained.
 */
package cn.com.pelribex.cy7.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.pelribex.cy7.R

class ServingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {


    lateinit var mTvName: TextView
    lateinit var mLine: View
    lateinit var mTvTime: TextView

    init {
        initViews()
    }

    private fun initViews() {
        // Passing this as the root attaches the inflated layout to this view, so the lookups below
        // search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_serving_item, this)


        mTvName = view.findViewById<TextView>(R.id.tv_name)!!
        mLine = view.findViewById<View>(R.id.view_line)!!
        mTvTime = view.findViewById<TextView>(R.id.tv_time)!!
    }

    /**
     * NOT hides the time, while HALF and ALL show it; each state sets its own name background and
     * line colour. A time set under NOT stays hidden until another state is applied.
     */
    fun setState(state: ServingState): ServingItemView {
        when (state) {
            ServingState.NOT -> {
                mTvName.setBackgroundResource(R.drawable.shape_serving_not)
                mLine.setBackgroundResource(R.color.serving_color_not)
                mTvTime.visibility = GONE
            }
            ServingState.HALF -> {
                mTvName.setBackgroundResource(R.drawable.shape_serving_half)
                mLine.setBackgroundResource(R.color.serving_color_half)
                mTvTime.visibility = VISIBLE
            }
            ServingState.ALL -> {
                mTvName.setBackgroundResource(R.drawable.shape_serving_all)
                mLine.setBackgroundResource(R.color.serving_color_all)
                mTvTime.visibility = VISIBLE
            }
        }
        return this

    }

    fun setTime(time: String): ServingItemView {
        mTvTime.text = time
        return this
    }

    fun setName(name: String): ServingItemView {
        mTvName.text = name
        return this
    }

}
