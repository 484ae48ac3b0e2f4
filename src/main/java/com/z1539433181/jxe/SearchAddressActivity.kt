/*
 * Lets the user pick an address from AMap POI search results. On open it runs a 5 km nearby search
 * around the coordinates kept in preferences, and typing or pressing the search key runs a keyword
 * search in the stored city. Both searches write the shared query field. onPoiSearched accepts
 * only a result whose query equals that latest query, then refills the addresses list and shows it
 * through the adapter. Tapping a row returns that AddressInfo under "address_info" with RESULT_OK
 * and closes the screen.
 */
package com.z1539433181.jxe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.parcelable.AddressInfo
import com.z1539433181.jxe.adapter.AddressSearchAdapter
import kotlinx.android.synthetic.main.activity_search_address.*

class SearchAddressActivity : BaseActivity(), GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    private val tag: String = SearchAddressActivity::class.java.simpleName
    // Resolves to this activity and is passed as the context to the preference delegates below.
    val instance by lazy { this }
    private val requestCode = 99
    var mLongitude by preferenceDelegate(instance, "longitude", "")
    var mLatitude by preferenceDelegate(instance, "latitude", "")
    var mCity by preferenceDelegate(instance, "city", "")
    private var mAddress by preferenceDelegate(instance, "address", "")

    private val addresses = ArrayList<AddressInfo>()

    lateinit var mSearchAddressAdapter: AddressSearchAdapter
    lateinit var mGeocoderSearch: GeocodeSearch
    // Replaced by every new search, so it always identifies the most recent request; onPoiSearched
    // compares against it to drop results from earlier searches.
    lateinit var query: PoiSearch.Query
    lateinit var poiResult: PoiResult
    lateinit var mLatLonPoint: LatLonPoint
    lateinit var address: AddressInfo
    // Centre of the nearby search and the position given to addresses built from reverse
    // geocoding.
    lateinit var mFinalChoosePosition: LatLng

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_address)
        mGeocoderSearch = GeocodeSearch(this)
        mGeocoderSearch.setOnGeocodeSearchListener(this)
        val manager = LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false)
        recyclerview.layoutManager = manager
        recyclerview.setHasFixedSize(true)
        // 编辑框输入监听
        search_address_edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Every change that leaves non-blank text starts a new keyword search, so fast typing
            // issues several requests; only the last one's result is kept, because the query check
            // in onPoiSearched filters the rest.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    search_address_delete.visibility = View.VISIBLE
                    val stringText = search_address_edit.text.toString().trim()
                    if (stringText.isNotEmpty()) {
                        searchByKeyword(stringText, mCity)
                    }
                } else {
                    search_address_delete.visibility = View.GONE
                }
            }
        })
        // An empty search action returns true and is consumed; a search with text, and any other
        // action, returns false so default editor handling still runs.
        search_address_edit.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val stringText = view.text.toString().trim()
                    if (stringText.isNotEmpty()) {
                        searchByKeyword(stringText, mCity)
                    } else {
                        return@setOnEditorActionListener true
                    }
                }
            }
            return@setOnEditorActionListener false
        }
        // 删除输入的搜索字段
        search_address_delete.setOnClickListener {
            search_address_edit.setText("")
        }
        // 取消搜索
        search_cancel.setOnClickListener {
            finish()
        }
        // Both positions must be set before searchNearby, which reads mFinalChoosePosition.
        mLatLonPoint = LatLonPoint(mLatitude.toDouble(), mLongitude.toDouble())
        mFinalChoosePosition = LatLng(mLatitude.toDouble(), mLongitude.toDouble())
        searchNearby(mCity)
    }

    /**
     * 设置适配器的数据
     */
    private fun setupRecyclerView() {
        // Later results refill the same addresses list the adapter already holds, so notifying it
        // is enough and no new adapter is made.
        if (this::mSearchAddressAdapter.isInitialized) {
            mSearchAddressAdapter.notifyDataSetChanged()
            return
        }
        // Row click hands the chosen item back to the caller and ends the activity.
        mSearchAddressAdapter = AddressSearchAdapter(addresses) { info ->
            setResult(Activity.RESULT_OK, Intent().putExtra("address_info", info))
            finish()
        }
        recyclerview.adapter = mSearchAddressAdapter
    }

    /**
     * 开始进行poi搜索
     *
     * @param cityCode 城市编码
     */
    protected fun searchNearby(cityCode: String) {
        // 初始化查询对象
        query = PoiSearch.Query(null, null)
        // 设置每页最多返回多少条poiitem
        query.pageSize = 50
        // 设置查第一页
        query.pageNum = 0
        val latLonPoint = toLatLonPoint(mFinalChoosePosition)
        if (latLonPoint != null) {
            val poiSearch = PoiSearch(this, query)
            poiSearch.setOnPoiSearchListener(this)
            // Searches within a 5000 metre radius of the point, with results sorted by distance.
            poiSearch.bound = PoiSearch.SearchBound(latLonPoint, 5000, true)
            poiSearch.searchPOIAsyn()
        }
    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.query != null) {
                // Results from any earlier query are ignored even if they arrive later, so the
                // list always matches the latest search.
                if (poiResult.query == query) {
                    this.poiResult = poiResult
                    val poiItems = poiResult.pois
                    val searchSuggestionCitys = poiResult.searchSuggestionCitys
                    // The list is emptied before filling, so results replace rather than append;
                    // an empty pois list leaves an empty list on screen.
                    addresses.clear()
                    for (item in poiItems) {
                        // Nearby and keyword POIs are marked false, unlike the reverse-geocoded
                        // address, which is marked true.
                        val info = AddressInfo(
                            item.title,
                            item.snippet,
                            false,
                            item.latLonPoint.latitude,
                            item.latLonPoint.longitude
                        )
                        addresses.add(info)
                    }
                    setupRecyclerView()
                }
            } else {
                // This toast appears only when a successful callback has no result or no query;
                // non-success codes are not reported here.
                showToast("对不起，没有搜索到相关数据！")
            }
        }
    }

    /**
     * 开始进行poi搜索(关键字搜索)
     *
     * @param keyWord  关键字
     * @param cityCode 城市编码
     * */
    protected fun searchByKeyword(keyWord: String, cityCode: String) {
        // Keyword query with an empty category, limited to the given city.
        query = PoiSearch.Query(keyWord, "", cityCode)
        // 设置每页最多返回多少条poiitem
        query.pageSize = 50
        // 设置查第一页
        query.pageNum = 0
        if (mLatLonPoint != null) {
            val poiSearch = PoiSearch(this, query)
            poiSearch.setOnPoiSearchListener(this)
            // Unlike searchNearby, no search bound is set, so keyword results are not limited by
            // distance.
            poiSearch.searchPOIAsyn()
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {}

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.regeocodeAddress != null && regeocodeResult.regeocodeAddress.formatAddress != null) {
                val addressName = regeocodeResult.regeocodeAddress.formatAddress
                // The formatted address serves as both title and snippet. The coordinates come
                // from mFinalChoosePosition, not from the geocode result.
                address = AddressInfo(
                    addressName, addressName, true,
                    toLatLonPoint(mFinalChoosePosition).latitude, toLatLonPoint(
                        mFinalChoosePosition
                    ).longitude
                )
            } else {
                showToast("没有数据")
            }
        } else if (rCode == 27) {
            showToast("网络错误")
        } else if (rCode == 32) {
            showToast("key 错误")
        } else {
            showToast("其他错误$rCode")
        }
    }

    // Forward geocoding results are not used; the empty body only satisfies the listener
    // interface.
    override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}

    /**
     * 把LatLng对象转化为LatLonPoint对象
     */
    fun toLatLonPoint(point: LatLng): LatLonPoint {
        // Copies latitude and longitude into a new object, so the result is never null.
        return LatLonPoint(point.latitude, point.longitude)
    }
}
