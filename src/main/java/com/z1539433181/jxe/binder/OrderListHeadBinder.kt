/*
 * Binds a header row of today's income figures, order counters and two slide controls into a
 * multitype RecyclerView list. Full binds go through the holder's bind, which fills every view and
 * sets all listeners. Partial refreshes skip bind: the payload type picks one of the two
 * slide-control updaters or the count badge. Every tap or completed slide passes an integer code
 * and the bound item to the single itemClick callback given to the binder, which is shared by
 * every holder it creates.
 */
package com.z1539433181.jxe.binder

import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sollevia.ad.extensions.viewContext
import com.sollevia.retrofitutilskt.parcelable.TodayIncomeInfoDataBean
import com.z1539433181.jxe.R
import me.drakeet.multitype.ItemViewBinder
import ng.max.slideview.SlideView

/**
 * itemClick gets a code from 1 to 7 that tells which control fired, plus the item that was bound
 * when the listener was set.
 */
class OrderListHeadBinder(private val  itemClick: ((t:Int,it:TodayIncomeInfoDataBean) -> Unit)) : ItemViewBinder<TodayIncomeInfoDataBean, OrderListHeadBinder.OrderListHeadViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderListHeadViewHolder {
        // The inflater parameter is not used. attachToRoot is false because RecyclerView attaches
        // the row itself.
        val view = LayoutInflater.from(parent.viewContext).inflate(R.layout.binder_order_list_head_item, parent, false)
        return OrderListHeadViewHolder(view,itemClick)
    }

    /**   * 部分刷新,若不重写,则刷新使用 onBindViewHolder(holder, item);   * */
    override fun onBindViewHolder(holder: OrderListHeadViewHolder, item: TodayIncomeInfoDataBean, payloads: MutableList<Any>) {

        // Only the first payload is read. Any others queued for the same refresh are ignored.
        if (payloads.size > 0) {
            val payload = payloads[0]
            if (payload is Boolean) {
                holder.updateWorkStatus(holder.itemView.context, payload)
            } else if (payload is Int) {
                if(payload>0) {
                    holder.itemView.findViewById<TextView>(R.id.tv_count).text = payload.toString()
                    holder.itemView.findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
                }else{
                    holder.itemView.findViewById<TextView>(R.id.tv_count).visibility = View.GONE
                }
            } else {
                // Any payload that is neither Boolean nor Int must be a String holding an integer.
                // Otherwise the cast throws ClassCastException or parseInt throws
                // NumberFormatException, and the refresh crashes.
                holder.updateOrderStatus(holder.itemView.context, Integer.parseInt(payload as String))
            }
        } else {
            // With no payload, the library's default routes to the two-argument overload below,
            // which performs a full bind.
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    override fun onBindViewHolder(holder: OrderListHeadViewHolder, item: TodayIncomeInfoDataBean) {
        holder.bind(item)
    }

    /**
     * Views are looked up by id on every call instead of being cached, so each update always reads
     * the holder's current itemView.
     */
    class OrderListHeadViewHolder(view: View,private val itemClick:((t:Int,it:TodayIncomeInfoDataBean) -> Unit)) : RecyclerView.ViewHolder(view) {
        fun bind(mTodayIncomeInfo: TodayIncomeInfoDataBean) {
            // The layout_user_test panel hides only when REVIEW_EXAM equals "通过", PROMISE_MONEY is
            // non-null, and either promise is null or PROMISE_MONEY reaches it. For example, with
            // PROMISE_MONEY 100 and promise 200, the panel stays visible.
            if (mTodayIncomeInfo.REVIEW_EXAM.equals("通过") && mTodayIncomeInfo.PROMISE_MONEY != null && (mTodayIncomeInfo.promise == null || mTodayIncomeInfo.PROMISE_MONEY >= mTodayIncomeInfo.promise)) {
                itemView.findViewById<LinearLayout>(R.id.layout_user_test).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.layout_user_test).visibility = View.VISIBLE
                // The test icon is off whenever REVIEW_EXAM is anything other than "通过", including
                // null.
                if (!mTodayIncomeInfo.REVIEW_EXAM.equals("通过")) {
                    itemView.findViewById<ImageView>(R.id.iv_user_test_complete).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_user_test_complete).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_postman_complete_off))
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_user_test_complete).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_user_test_complete).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_postman_complete_on))
                }
                // The recharge icon shows the off drawable while PROMISE_MONEY is null or below a
                // non-null promise, and the on drawable otherwise.
                if (mTodayIncomeInfo.PROMISE_MONEY == null || (mTodayIncomeInfo.promise != null && mTodayIncomeInfo.PROMISE_MONEY < mTodayIncomeInfo.promise)) {
                    itemView.findViewById<ImageView>(R.id.iv_user_recharge_complete).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_user_recharge_complete).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_postman_complete_off))
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_user_recharge_complete).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_user_recharge_complete).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_postman_complete_on))
                }
                // These two card listeners are set only while the panel is visible. When it is
                // hidden, a recycled view keeps the listeners from its earlier item, but they
                // cannot be tapped.
                itemView.findViewById<CardView>(R.id.cv_user_test).setOnClickListener {
                    itemClick(5,mTodayIncomeInfo)
                }
                itemView.findViewById<CardView>(R.id.cv_user_recharge).setOnClickListener {
                    itemClick(6,mTodayIncomeInfo)
                }
            }

            // TextUtils.isEmpty treats both null and "" as empty, so either shows "0.00".
            itemView.findViewById<TextView>(R.id.tv_today_bonus).text = if (!TextUtils.isEmpty(mTodayIncomeInfo.INV_MONEY)) mTodayIncomeInfo.INV_MONEY else "0.00"
            itemView.findViewById<TextView>(R.id.tv_today_income_money).text = mTodayIncomeInfo.LIUSHUI
            // The order count is shown as a suffix. A ROB_COUNT of 12 renders as "/12".
            itemView.findViewById<TextView>(R.id.tv_today_order_number).text = "/" + mTodayIncomeInfo.ROB_COUNT.toString()
            // A zero or negative orderCount hides the badge instead of showing 0.
            if(mTodayIncomeInfo.orderCount>0) {
                itemView.findViewById<TextView>(R.id.tv_count).text = mTodayIncomeInfo.orderCount.toString()
                itemView.findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
            }else{
                itemView.findViewById<TextView>(R.id.tv_count).visibility = View.GONE
            }

            updateWorkStatus(itemView.context, mTodayIncomeInfo.isWork)
            // isSure must parse as an integer, or bind throws NumberFormatException. For example,
            // "1" selects the dispatching style and "0" the idle style.
            updateOrderStatus(itemView.context, Integer.parseInt(mTodayIncomeInfo.isSure))

            // Every listener is reassigned on each bind so that it captures this item rather than
            // one left over from a recycled view. Each slide view fires the same code whether it
            // is slid to the end or tapped.
            itemView.findViewById<SlideView>(R.id.slideView).setOnSlideCompleteListener {
                itemClick(1,mTodayIncomeInfo)
            }
            itemView.findViewById<SlideView>(R.id.slideView2).setOnSlideCompleteListener {
                itemClick(7,mTodayIncomeInfo)
            }
            itemView.findViewById<SlideView>(R.id.slideView2).setOnClickListener {
                itemClick(7,mTodayIncomeInfo)
            }
            itemView.findViewById<SlideView>(R.id.slideView).setOnClickListener {
                itemClick(1,mTodayIncomeInfo)
            }
            itemView.findViewById<LinearLayout>(R.id.layout_order_get).setOnClickListener {
                itemClick(2,mTodayIncomeInfo)
            }
            itemView.findViewById<LinearLayout>(R.id.layout_order_all).setOnClickListener {
                itemClick(3,mTodayIncomeInfo)
            }
            itemView.findViewById<LinearLayout>(R.id.layout_reward).setOnClickListener {
                itemClick(4,mTodayIncomeInfo)
            }
        }

        /**
         * true gives the "上班" text with accent-green text and button. false gives "下班" with gray.
         * Both branches set the white slide background and the ride icon, so either state fully
         * overwrites the other.
         */
        fun updateWorkStatus(context: Context,b: Boolean){
            if (b) {
                itemView.findViewById<SlideView>(R.id.slideView).setSlideBackgroundColor(ContextCompat.getColor(context, R.color.white))
                itemView.findViewById<SlideView>(R.id.slideView).setButtonBackgroundColor(ContextCompat.getColor(context, R.color.colorAccentGreen))
                itemView.findViewById<SlideView>(R.id.slideView).setText("上班")
                itemView.findViewById<SlideView>(R.id.slideView).setTextColor(ContextCompat.getColorStateList(context, R.color.colorAccentGreen))
                itemView.findViewById<SlideView>(R.id.slideView).setButtonImage(ContextCompat.getDrawable(context, R.drawable.ic_ride))
            } else {
                itemView.findViewById<SlideView>(R.id.slideView).setSlideBackgroundColor(ContextCompat.getColor(context, R.color.white))
                itemView.findViewById<SlideView>(R.id.slideView).setText("下班")
                itemView.findViewById<SlideView>(R.id.slideView).setTextColor(ContextCompat.getColorStateList(context, R.color.gray))
                itemView.findViewById<SlideView>(R.id.slideView).setButtonImage(ContextCompat.getDrawable(context, R.drawable.ic_ride))
                itemView.findViewById<SlideView>(R.id.slideView).setButtonBackgroundColor(ContextCompat.getColor(context, R.color.gray))
            }
        }

        /**
         * Any non-zero value, not just 1, selects "派单中" with accent green. Only 0 gives "派单" with
         * gray. Like updateWorkStatus, both branches set every property so that repeated partial
         * refreshes leave no stale styling.
         */
        fun updateOrderStatus(context: Context,i: Int){
            if (i!=0) {
                itemView.findViewById<SlideView>(R.id.slideView2).setSlideBackgroundColor(ContextCompat.getColor(context, R.color.white))
                itemView.findViewById<SlideView>(R.id.slideView2).setButtonBackgroundColor(ContextCompat.getColor(context, R.color.colorAccentGreen))
                itemView.findViewById<SlideView>(R.id.slideView2).setText("派单中")
                itemView.findViewById<SlideView>(R.id.slideView2).setTextColor(ContextCompat.getColorStateList(context, R.color.colorAccentGreen))
                itemView.findViewById<SlideView>(R.id.slideView2).setButtonImage(ContextCompat.getDrawable(context, R.drawable.ic_ride))
            } else {
                itemView.findViewById<SlideView>(R.id.slideView2).setSlideBackgroundColor(ContextCompat.getColor(context, R.color.white))
                itemView.findViewById<SlideView>(R.id.slideView2).setText("派单")
                itemView.findViewById<SlideView>(R.id.slideView2).setTextColor(ContextCompat.getColorStateList(context, R.color.gray))
                itemView.findViewById<SlideView>(R.id.slideView2).setButtonImage(ContextCompat.getDrawable(context, R.drawable.ic_ride))
                itemView.findViewById<SlideView>(R.id.slideView2).setButtonBackgroundColor(ContextCompat.getColor(context, R.color.gray))
            }
        }

    }
}
