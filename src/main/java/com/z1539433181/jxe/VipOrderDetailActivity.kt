/*
 * Shows one ongoing VIP order to the courier and lets them edit or cancel sub-orders, report an
 * exception and confirm pickup. onCreate reads the order from the intent, draws one address row
 * per sub-order and calls loadOvertimeInfo, which goes through refreshTimer to start the free-wait
 * countdown. Tapping the action layout runs checkOrderStatus, then refreshTimer(false), then
 * either pickUpOrder directly or dispatchOrder followed by pickUpOrder. All steps share
 * mOngoingOrderDetailInfo and overtimeMinutes. The order is updated in place when an RxBus refresh
 * event makes loadOrderDetail copy fresh server data into it.
 */
package com.z1539433181.jxe

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.showConfirmDialog
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.CurrentOrderStatus
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderDetailInfo
import com.sollevia.retrofitutilskt.parcelable.OrderChildrenList
import com.sollevia.retrofitutilskt.parcelable.OrderDetailInfo
import com.sollevia.retrofitutilskt.parcelable.OrderTimeOutInfo
import com.sollevia.retrofitutilskt.parcelable.OrderTimeOutInfo2
import com.sollevia.retrofitutilskt.parcelable.ServerTimeInfo
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.binder.report.ReportAdapter
import com.z1539433181.jxe.binder.report.ReportItemClickListener
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.utils.TimeUtils
import com.z1539433181.jxe.widget.LoadingDialog
import io.reactivex.functions.Consumer
import javadz.beanutils.BeanUtils
import kotlinx.android.synthetic.main.activity_vip_order_detail.*
import org.jetbrains.anko.find
import java.text.SimpleDateFormat
import java.util.Locale

class VipOrderDetailActivity : BaseActivity() {
	val logTag = VipOrderDetailActivity::class.java.simpleName
	
	/**
	 * Resolves to the activity itself; listeners and anonymous observers use it as the Context
	 * because `this` inside them refers to the inner object.
	 */
	val instance by lazy { this }
	
	/**
	 * Created in onCreate. It is shown before the pickup chain and before a sub-order cancel, and
	 * whichever step ends that chain dismisses it.
	 */
	lateinit var mProgressDialog: LoadingDialog
	/**
	 * Free-wait allowance in minutes from getOverTime. It stays 0 until that call succeeds, so a
	 * refreshTimer run before then counts all elapsed time as overtime.
	 */
	var overtimeMinutes = 0
	/**
	 * Set from the intent in onCreate and overwritten field by field in loadOrderDetail, so every
	 * lambda that captured it sees the refreshed values.
	 */
	lateinit var mOngoingOrderDetailInfo: OngoingOrderDetailInfo
	/**
	 * Holds the overtime-money TIME text returned alongside the allowance.
	 */
	var tipText = ""
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_vip_order_detail)
		hideKeyboardOnTouch(this, container)
		setupToolbar(toolbar, "取件中...")
		mProgressDialog = createProgressDialog(this)
		subscribeToRefresh()

		val extras = intent.extras
		// Requires the launching intent to carry an OngoingOrderDetailInfo under
		// "ongoingOrderInfo"; a missing or different extra throws here.
		mOngoingOrderDetailInfo = extras.getParcelable<Parcelable>("ongoingOrderInfo") as OngoingOrderDetailInfo
		detail_order_id.text = "订单号：${mOngoingOrderDetailInfo.ORDER_NO}"
		// STATE must be non-null; a code describeState does not know shows as empty text.
		detail_order_status.text = describeState(mOngoingOrderDetailInfo.STATE!!)
		showAddressList(mOngoingOrderDetailInfo)
		// Pickup is attempted only when at least one sub-order has a non-empty RECEIVE_PHONE and a
		// non-null RECEIVE_ADDRESS. item_phone keeps the last such phone, but only whether it is
		// empty matters.
		layout_action.setOnClickListener {
			if (mOngoingOrderDetailInfo.SONLIST != null && mOngoingOrderDetailInfo.SONLIST!!.isNotEmpty()) {
				var item_phone = ""
				mOngoingOrderDetailInfo.SONLIST!!.forEach { po ->
					if (po.RECEIVE_PHONE != null && po.RECEIVE_PHONE!!.isNotEmpty() &&
							po.RECEIVE_ADDRESS != null) {
						item_phone = po.RECEIVE_PHONE!!
					}
				}
				if (item_phone.isNotEmpty()) {
					// The dialog shown here is dismissed later by checkOrderStatus, refreshTimer,
					// dispatchOrder or pickUpOrder, depending on where the chain ends.
					mProgressDialog.show()
					checkOrderStatus(mOngoingOrderDetailInfo)
				} else {
					showToast("请添加收件地址")
				}
			} else {
				showToast("请添加收件地址")
			}
		}
		// Offers six fixed reasons. "其他原因" opens ReportActivity with the order, and every other
		// reason asks for confirmation and then calls submitReport. The list dialog closes after
		// any tap.
		btn_report.setOnClickListener {
			val reportDialog = AlertDialog.Builder(instance).create()
			val items = arrayOf("客户不寄件", "客户不收件", "联系不上客户", "物品破损", "本人失去配送能力", "其他原因")
			val dialogView = LayoutInflater.from(instance)
					.inflate(R.layout.dialog_report, null)
			val rvReport = dialogView.find<RecyclerView>(R.id.dialog_rv_report)
			val tvClose = dialogView.find<TextView>(R.id.tv_close)
			val adapter = ReportAdapter(
					instance,
					items,
					object : ReportItemClickListener {
						override fun onItemClick(position: Int, viewHolder: RecyclerView.ViewHolder) {
							// The reason is looked up by the holder's adapterPosition, not by the
							// position argument.
							when (items[viewHolder.adapterPosition]) {
								"其他原因" -> {
									val intent = Intent(instance, ReportActivity::class.java)
									intent.putExtras(Bundle().apply {
										putParcelable("ongoingOrderDetail", mOngoingOrderDetailInfo)
									})
									startActivity(intent)
								}
								else -> {
									// Each field goes through toString(), so a null field is sent
									// as the text "null".
									showConfirmDialog("提示",
													  "确认申报异常吗？",
													  DialogInterface.OnClickListener { dialog, which ->
														  submitReport(mOngoingOrderDetailInfo.ORDER_ID.toString(),
																	   items[viewHolder.adapterPosition],
																	   mOngoingOrderDetailInfo.ORDERTYPE.toString(),
																	   mOngoingOrderDetailInfo.PAY_MONEY.toString(),
																	   mOngoingOrderDetailInfo.GOODINSURANCE.toString(),
																	   mOngoingOrderDetailInfo.SEND_USER.toString(),
																	   mOngoingOrderDetailInfo.STATE.toString(),
																	   mOngoingOrderDetailInfo.REMARK.toString()
														  )
													  },
													  DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

								}
							}
							reportDialog.dismiss()
						}

					}
			)
			rvReport.layoutManager = LinearLayoutManager(instance)
			rvReport.adapter = adapter
			tvClose.setOnClickListener { reportDialog.dismiss() }
			reportDialog.setView(dialogView)
			reportDialog.show()
		}
		
		// Starts the chain that fills overtimeMinutes and the countdown. Until it completes, a
		// pickup uses an allowance of 0.
		loadOvertimeInfo(mOngoingOrderDetailInfo)
	}
	
	/**
	 * Listens for String events on RxBus and reloads only on refreshOngoingOrders.
	 * cancelChildOrder and pickUpOrder post that key, so cancelling a sub-order redraws this
	 * screen.
	 */
	fun subscribeToRefresh() {
		RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(), Consumer<String> {
			if (it.equals(RxBusKeys.refreshOngoingOrders)) {
				loadOrderDetail(mOngoingOrderDetailInfo.ORDER_ID!!)
			}
		})
	}
	
	/**
	 * @param millisInFuture 距离未来结束剩余时间
	 */
	private fun startCountdown(millisInFuture: Long) {
		// Ticks once per second with the remaining time in the mm:ss pattern behind a fixed "00:"
		// prefix. On finish it switches to the error colour and the overtime text.
		object : CountDownTimer(millisInFuture, 1000) {
			override fun onFinish() {
				tv_timer.setTextColor(ContextCompat.getColor(instance, R.color.error))
				tv_timer.text = "已超时"
			}

			override fun onTick(millisUntilFinished: Long) {
				tv_timer.setTextColor(ContextCompat.getColor(instance, R.color.primary_text))
				tv_timer.text = "免费等待时间 00:${TimeUtils.formatTime(millisUntilFinished, SimpleDateFormat("mm:ss", Locale.getDefault()))}"
			}
		}.start()
	}
	
	/**
	 * Maps a server state code to its display label. Codes outside this table map to an empty
	 * string.
	 */
	fun describeState(status: String): String {
		return when (status) {
			"9901" -> "待支付"
			"9902" -> "待抢单"
			"9903" -> "待取件"
			"9905" -> "取件中"
			"9906" -> "扣费失败"
			"9907" -> "待送达"
			"9909" -> "待评价"
			"9910" -> "已评价"
			"9911" -> "退款中"
			"9912" -> "退款成功"
			"9913" -> "退款失败"
			"9914" -> "投诉中"
			"9915" -> "投诉成功"
			"9916" -> "投诉失败"
			"9917" -> "已取消"
			"9999" -> "已完成"
			"9991" -> "申报中"
			"9992" -> "申报成功"
			else -> ""
		}
	}
	
	/**
	 * Clears old rows first, so a reload does not duplicate them, then builds one row for each
	 * unit of ORDER_SON_COUNT. Rows are numbered from 1. Each row takes data from the SONLIST
	 * entry whose ORDER_SON_NO equals its number. A non-numeric count throws
	 * NumberFormatException.
	 */
	@SuppressLint("SetTextI18n")
	fun showAddressList(mOngoingOrderDetailInfo: OngoingOrderDetailInfo) {
		if (Integer.parseInt(mOngoingOrderDetailInfo.ORDER_SON_COUNT!!) > 0) {
			if (layout_order_detail_address.childCount > 0) {
				layout_order_detail_address.removeAllViews()
			}
			for (index in 0 until Integer.parseInt(mOngoingOrderDetailInfo.ORDER_SON_COUNT!!)) {
				val itemView = LayoutInflater.from(instance)
						.inflate(R.layout.layout_order_detail_address, null)
				val mIndexTV = itemView.findViewById<AppCompatTextView>(R.id.tv_index)
				val mAddressTV = itemView.findViewById<AppCompatTextView>(R.id.tv_address)
				val mUserNameTV = itemView.findViewById<AppCompatTextView>(R.id.tv_userName)
				val mPhoneTV = itemView.findViewById<AppCompatTextView>(R.id.tv_phoneNumber)
				val mGoodTypeTV = itemView.findViewById<AppCompatTextView>(R.id.tv_goodType)
				val mWeightTV = itemView.findViewById<AppCompatTextView>(R.id.tv_weight)
				val mArrowIV = itemView.findViewById<ImageView>(R.id.iv_arrow)
				val mAddressLL = itemView.findViewById<RelativeLayout>(R.id.layout_address)
				val mCancelLL = itemView.findViewById<RelativeLayout>(R.id.layout_cancel)
				val mTypeLL = itemView.findViewById<RelativeLayout>(R.id.layout_type)
				val mInfoLL = itemView.findViewById<RelativeLayout>(R.id.layout_info)
				mIndexTV.text = "${index + 1}"
				// The 1-based row number stored as a tag is later passed to cancelChildOrder as
				// the sub-order index.
				mCancelLL.tag = "${index + 1}"

				if (mOngoingOrderDetailInfo.SONLIST != null && mOngoingOrderDetailInfo.SONLIST!!.isNotEmpty()) {
					val it = mOngoingOrderDetailInfo.SONLIST!!
					it.forEach {
						// A row with no matching SONLIST entry keeps the layout defaults and a
						// null address tag.
						if (Integer.parseInt(it.ORDER_SON_NO!!) == index + 1) {
							mAddressLL.tag = it
							// Sub-orders in state 9917, which describeState labels 已取消, show their
							// REMARK instead of an address and hide the info, type, cancel and
							// arrow views.
							if (Integer.parseInt(it.STATE!!) != 9917) {
								mTypeLL.visibility = View.VISIBLE
								mInfoLL.visibility = View.VISIBLE
								mAddressTV.text = it.RECEIVE_ADDRESS
								mUserNameTV.text = it.RECEIVE_NAME
								mPhoneTV.text = it.RECEIVE_PHONE
								mGoodTypeTV.text = it.GOODTYPE
								// Shown weight is WEIGHT plus ADD_WEIGHT, with a null or empty
								// value counted as 0. For example, "3" and "2" display as "5公斤". A
								// non-numeric value throws.
								val orderAddWeight = if (it.ADD_WEIGHT != null && it.ADD_WEIGHT!!.isNotEmpty()) {
									Integer.parseInt(it.ADD_WEIGHT!!)
								} else {
									0
								}
								val orderWeight = if (it.WEIGHT != null && it.WEIGHT!!.isNotEmpty()) {
									Integer.parseInt(it.WEIGHT!!)
								} else {
									0
								}
								mWeightTV.text = "${orderWeight + orderAddWeight}公斤"
							} else {
								mAddressTV.text = it.REMARK
								mTypeLL.visibility = View.GONE
								mInfoLL.visibility = View.GONE
								mCancelLL.visibility = View.GONE
								mArrowIV.visibility = View.GONE
							}
						}
					}
				}
				
				// Taps on a cancelled sub-order do nothing. Any other row, including one with a
				// null tag, opens AddOrderAddressActivity with its 1-based index and the current
				// order.
				mAddressLL.setOnClickListener {
					if (it.tag != null) {
						val orderChildrenList = it.tag as OrderChildrenList
						if (Integer.parseInt(orderChildrenList.STATE!!) == 9917) {
							return@setOnClickListener
						}
					}
					Log.i(logTag, "--- mIndexTV ---${mIndexTV.text}")
					val intent = Intent(instance, AddOrderAddressActivity::class.java)
					intent.putExtras(Bundle().apply {
						putInt("index", index + 1)
						putParcelable("ongoingOrderInfo", mOngoingOrderDetailInfo)
					})
					startActivity(intent)
				}
				
				// The text of the tapped preset reason becomes the cancel remark. The tag carries
				// the row number.
				mCancelLL.setOnClickListener {
					if (canCancelPartial()) {
						val cancelChildDialog = AlertDialog.Builder(instance).create()
						val views = LayoutInflater.from(instance)
								.inflate(R.layout.dialog_order_cancel, null)
						val mCancel1TV = views.find<TextView>(R.id.tv_cancel_1)
						val mCancel2TV = views.find<TextView>(R.id.tv_cancel_2)
						val mCloseTV = views.find<TextView>(R.id.tv_close)
						
						// The inner listeners read `it.tag` from these views, so they get the row
						// number copied from the cancel layout.
						mCancel1TV.tag = it.tag
						mCancel2TV.tag = it.tag
						mCancel1TV.setOnClickListener {
							val remark = mCancel1TV.text.toString()
							cancelChildOrder(mOngoingOrderDetailInfo, it.tag.toString(), remark)
							cancelChildDialog.dismiss()
						}
						
						mCancel2TV.setOnClickListener {
							val remark = mCancel2TV.text.toString()
							cancelChildOrder(mOngoingOrderDetailInfo, it.tag.toString(), remark)
							cancelChildDialog.dismiss()
						}
						
						mCloseTV.setOnClickListener { cancelChildDialog.dismiss() }
						
						cancelChildDialog.show()
						cancelChildDialog.window.setContentView(views)
					} else {
						showToast("不能取消全部订单")
					}
				}
				
				layout_order_detail_address.addView(itemView)
			}
		}
	}
	
	/**
	 * 多件取消条件:多件才可以取消，订单没有全部取消
	 * @return true可以取消，false不可以取消
	 */
	fun canCancelPartial(): Boolean {
		// Needs more than one sub-order and allows cancelling only while at least two remain
		// uncancelled. With count 3 and one cancelled, 1 < 2 is true; with two cancelled it is
		// false, so at least one sub-order is always left. Count 1 gives false.
		return if (Integer.parseInt(mOngoingOrderDetailInfo.ORDER_SON_COUNT!!) > 1) {
			var canceledCount = 0
			mOngoingOrderDetailInfo.SONLIST!!.forEach {
				if (Integer.parseInt(it.STATE!!) == 9917) {
					canceledCount++
				}
			}
			//当已取消订单个数小于订单个数减去1时可以取消
			canceledCount < Integer.parseInt(mOngoingOrderDetailInfo.ORDER_SON_COUNT!!) - 1
		} else {
			false
		}
	}
	
	/**
	 * 获取超时时间
	 */
	fun loadOvertimeInfo(mOngoingOrderDetailInfo: OngoingOrderDetailInfo) {
		// Fetches the allowance for the order's district, city and transport type. On "true" it
		// stores the minutes and tip text, then calls refreshTimer in countdown mode. A
		// non-numeric OVERTIME.TIME throws.
		ApiServiceFactory.createApiService(instance)
				.getOverTime(
						mOngoingOrderDetailInfo.ORDER_DISTRICT.toString(),
						mOngoingOrderDetailInfo.CITY.toString(),
						mOngoingOrderDetailInfo.TRANSPORT_TYPE.toString()
				)
				.compose(bindToLifecycle())
				.compose(RxSchedulers.ioMainTransformer())
				.doAfterTerminate {}
				.subscribe(object : BaseObserver<OrderTimeOutInfo2>() {
					override fun onSuccess(mOrderTimeOutInfo: OrderTimeOutInfo2) {
						if (mOrderTimeOutInfo.result.equals("true")) {
							overtimeMinutes =
									Integer.parseInt(mOrderTimeOutInfo.pd.OVERTIME.TIME)
							tipText = mOrderTimeOutInfo.pd.VOERTIMEMONEY.TIME
							refreshTimer(mOngoingOrderDetailInfo, true)
						} else {
							showToast(mOrderTimeOutInfo.result)
						}
					}

					override fun onFailure(responseException: HttpResponseException) {
						super.onFailure(responseException)
						showToast("${responseException.message}")
					}

				})
	}
	
	fun cancelChildOrder(
			mOngoingOrderDetailInfo: OngoingOrderDetailInfo, index: String, remark: String
	) {
		// Marks the given 1-based sub-order as state 9917 with the chosen remark. The refresh
		// event is posted even when result is not "true", so the rows reload either way.
		mProgressDialog.show()
		ApiServiceFactory.createApiService(instance)
				.saveVipOrderWithState(mOngoingOrderDetailInfo.ORDER_ID!!, index, remark, mOngoingOrderDetailInfo.SEND_USER!!, "9917")
				.compose(bindToLifecycle())
				.compose(RxSchedulers.ioMainTransformer())
				.doAfterTerminate { mProgressDialog.dismiss() }
				.subscribe(object : BaseObserver<CommonResultInfo>() {
					override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
						RxBus.getInstance().post(RxBusKeys.refreshOngoingOrders)
						if (!mCommonResultInfo.result.equals("true")) {
							showToast(mCommonResultInfo.result)
						}
					}

					override fun onFailure(responseException: HttpResponseException) {
						super.onFailure(responseException)
						showToast("${responseException.message}")
					}
				})
	}
	
	fun checkOrderStatus(mOngoingOrderDetailInfo: OngoingOrderDetailInfo) {
		ApiServiceFactory.createApiService(instance)
				.getLastOrderState(mOngoingOrderDetailInfo.ORDER_ID.toString())
				.compose(bindToLifecycle())
				.compose(RxSchedulers.ioMainTransformer())
				.doAfterTerminate {}
				.subscribe(object : BaseObserver<CurrentOrderStatus>() {
					override fun onSuccess(mCurrentOrderStatus: CurrentOrderStatus) {
						if (mCurrentOrderStatus.result.equals("true")) {
							// Server state 9919, or ORDERTYPE 10203 or 10204, ends the chain with
							// only the dialog dismissed. Every other case goes on to
							// refreshTimer(false).
							when (Integer.parseInt(mCurrentOrderStatus.pd.STATE)) {
								9919 -> {
									mProgressDialog.dismiss()
								}
								else -> {
									when (Integer.parseInt(mOngoingOrderDetailInfo.ORDERTYPE!!)) {
										10203, 10204 -> {
											mProgressDialog.dismiss()
										}
										else -> {
											refreshTimer(mOngoingOrderDetailInfo, false)
										}
									}
								}
							}
						} else {
							showToast(mCurrentOrderStatus.result)
							mProgressDialog.dismiss()
						}
					}

					override fun onFailure(responseException: HttpResponseException) {
						super.onFailure(responseException)
						showToast("${responseException.message}")
						mProgressDialog.dismiss()
					}

				})
	}
	
	fun refreshTimer(
			mOngoingOrderDetailInfo: OngoingOrderDetailInfo, isOverTimeCheck: Boolean
	) {
		ApiServiceFactory.createApiService(instance)
				.getServerTime()
				.compose(bindToLifecycle())
				.compose(RxSchedulers.ioMainTransformer())
				.doAfterTerminate {}
				.subscribe(object : BaseObserver<ServerTimeInfo>() {
					override fun onSuccess(mServerTimeInfo: ServerTimeInfo) {
						if (mServerTimeInfo.result.equals("true")) {
							// Elapsed time counts from HANDLE_TIME of the first orderDetailList
							// entry when GETTIME contains "立即取件". Otherwise it counts from the
							// later of HANDLE_TIME and the scheduled GETTIME, parsed as yyyy-MM-dd
							// HH:mm.
							val serverTime = TimeUtils.parseTime(mServerTimeInfo.currentTime)
							val handleTime = TimeUtils.parseTime(mOngoingOrderDetailInfo.orderDetailList!!.get(0).HANDLE_TIME)
							val outTime = if (mOngoingOrderDetailInfo.GETTIME.contains("立即取件")) {
								serverTime - handleTime
							} else {
								val pickUpTime = TimeUtils.parseTime(mOngoingOrderDetailInfo.GETTIME,
										SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
								if (handleTime > pickUpTime) {
									serverTime - handleTime
								} else {
									serverTime - pickUpTime
								}
							}
							// The remaining allowance in milliseconds; whole minutes truncate
							// toward zero. Example: 10 minutes and 750000 ms elapsed gives 600000
							// − 750000 = −150000, so overMin is −2.
							val overMillis = overtimeMinutes * 60000 - outTime
							val overMin = overMillis / (1000 * 60)
							// In countdown mode a positive remainder starts the timer; otherwise
							// the overtime text is shown at once.
							if (isOverTimeCheck) {
								if (overMillis > 0) {
									//未超时，启动计时
									startCountdown(overMillis)
								} else {
									//已超时
									tv_timer.setTextColor(
											ContextCompat.getColor(
													instance,
													R.color.error
											)
									)
									tv_timer.text = "已超时"
								}
							} else {
								val addWeight = mOngoingOrderDetailInfo.ADD_WEIGHT
								// At least a whole minute left and no added weight sends the
								// pickup directly. Otherwise dispatchOrder records the added
								// weight, or null, and the minutes over, or null. For −150000 ms
								// that is "2"; an overMin of 0 sends null.
								if (overMin > 0 && (addWeight == null || addWeight.isEmpty())) {
									pickUpOrder(
											mOngoingOrderDetailInfo.ORDER_ID!!,
											"9907",
											"",
											"",
											"1"
									)
								} else {
									dispatchOrder(
											mOngoingOrderDetailInfo.ORDER_ID!!,
											if (addWeight == null || addWeight.isEmpty()) {
												null
											} else {
												addWeight
											},
											if (overMin < 0) {
												"${Math.abs(overMin)}"
											} else {
												null
											}
									)
								}
							}
						} else {
							showToast(mServerTimeInfo.result)
							mProgressDialog.dismiss()
						}
					}

					override fun onFailure(responseException: HttpResponseException) {
						super.onFailure(responseException)
						showToast("${responseException.message}")
						mProgressDialog.dismiss()
					}

				})
	}
	
	/**
	 * Saves the added weight and overtime minutes. On "true" it calls pickUpOrder with the shared
	 * order's ORDER_ID rather than the orderId argument, and on any other result it stops and
	 * dismisses the dialog.
	 */
	fun dispatchOrder(orderId: String, AddWeight: String?, txError: String?) {
		ApiServiceFactory.createApiService(instance)
				.saveOrderTimeWeight(orderId, AddWeight, txError)
				.compose(bindToLifecycle())
				.compose(RxSchedulers.ioMainTransformer())
				.doAfterTerminate {}
				.subscribe(object : BaseObserver<OrderTimeOutInfo>() {
					override fun onSuccess(mCurrentOrderStatus: OrderTimeOutInfo) {
						if (mCurrentOrderStatus.result.equals("true")) {
							pickUpOrder(
									mOngoingOrderDetailInfo.ORDER_ID!!,
									"9907",
									"",
									"",
									"1"
							)
						} else {
							showToast(mCurrentOrderStatus.result)
							mProgressDialog.dismiss()
						}
					}

					override fun onFailure(responseException: HttpResponseException) {
						super.onFailure(responseException)
						showToast("${responseException.message}")
						mProgressDialog.dismiss()
					}

				})
	}
	
	fun loadOrderDetail(orderId: String) {
		ApiServiceFactory.createApiService(instance)
				.getOrderById(orderId, SystemUtil.getDeviceId(instance))
				.compose(bindToLifecycle())
				.compose(RxSchedulers.ioMainTransformer())
				.doAfterTerminate {}
				.subscribe(object : BaseObserver<OrderDetailInfo>() {
					override fun onSuccess(mOrderDetailInfo: OrderDetailInfo) {
						// Copies the server order's properties into the existing object instead of
						// replacing it, then redraws the address rows.
						if (java.lang.Boolean.parseBoolean(mOrderDetailInfo.result)) {
							BeanUtils.copyProperties(
									mOngoingOrderDetailInfo,
									mOrderDetailInfo.pd.order
							)
							showAddressList(mOngoingOrderDetailInfo)
						} else {
							showToast(mOrderDetailInfo.result)
						}
					}

					override fun onFailure(responseException: HttpResponseException) {
						super.onFailure(responseException)
						showToast("${responseException.message}")
					}

				})
	}
	
	fun pickUpOrder(
			orderId: String, orderStatus: String, orderRemark: String, orderImg: String,
			isVip: String
	) {
		// Sends state 9907 with isVip "1". On success it posts the refresh key and closes the
		// screen. doAfterTerminate dismisses the dialog whatever the outcome.
		ApiServiceFactory.createApiService(instance)
				.saveOrderDetail(orderId, orderStatus, orderRemark, orderImg, isVip)
				.compose(bindToLifecycle())
				.compose(RxSchedulers.ioMainTransformer())
				.doAfterTerminate { mProgressDialog.dismiss() }
				.subscribe(object: BaseObserver<CommonResultInfo>() {
					override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
						if (mCommonResultInfo.result.equals("true")) {
							showToast("已成功取件")
							RxBus.getInstance().post(RxBusKeys.refreshOngoingOrders)
							finish()
						} else {
							showToast(mCommonResultInfo.result)
						}
					}

					override fun onFailure(responseException: HttpResponseException) {
						super.onFailure(responseException)
						showToast("${responseException.message}")
					}

				})
	}
	
	fun reportAbnormal(orderId: String, orderStatus: String) {
		// Sets the given order state, 9991 when called from submitReport. On success it posts
		// refreshUserTodayInfo and closes the screen.
		ApiServiceFactory.createApiService(instance)
				.editOrderState(orderId, orderStatus)
				.compose(bindToLifecycle())
				.compose(RxSchedulers.ioMainTransformer())
				.doAfterTerminate {}
				.subscribe(object : BaseObserver<CommonResultInfo>() {
					override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
						if (mCommonResultInfo.result.equals("true")) {
							showToast("申报成功")
							RxBus.getInstance().post(RxBusKeys.refreshUserTodayInfo)
							finish()
						} else {
							showToast(mCommonResultInfo.result)
						}
					}

					override fun onFailure(responseException: HttpResponseException) {
						super.onFailure(responseException)
						showToast("${responseException.message}")
					}
				})
	}
	
	fun submitReport(
			orderId: String, reportContent: String, orderType: String, orderPayMoney: String,
			orderInsurance: String, orderUserId: String, orderStatus: String, orderRemark: String
	) {
		// Two steps: the exception record is sent first, and the order state changes only if that
		// result parses as true. Boolean.parseBoolean ignores case.
		ApiServiceFactory.createApiService(instance)
				.sendOrderException(
						orderId,
						reportContent,
						orderType,
						orderPayMoney,
						orderInsurance,
						orderUserId,
						orderStatus,
						orderRemark
				)
				.compose(bindToLifecycle())
				.compose(RxSchedulers.ioMainTransformer())
				.doAfterTerminate {}
				.subscribe(object :
								   BaseObserver<CommonResultInfo>() {
					override fun onSuccess(commonResultInfo: CommonResultInfo) {
						if (java.lang.Boolean.parseBoolean(commonResultInfo.result)) {
							reportAbnormal(orderId, "9991")
						} else {
							showToast(commonResultInfo.result)
						}
					}

					override fun onFailure(responseException: HttpResponseException) {
						super.onFailure(responseException)
						showToast("${responseException.message}")
					}
				})
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The toolbar's home button behaves like the back button; other items are left unhandled.
		return when (item.itemId) {
			android.R.id.home -> {
				onBackPressed()
				true
			}
			else -> false
		}
	}
}
