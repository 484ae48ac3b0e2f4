/*
 * Lists address search results in a RecyclerView. Each row shows an AddressInfo's title and
 * snippet, and a tap passes that AddressInfo to the callback given to the adapter. The adapter
 * hands that one callback to every view holder it creates. It reads positions straight from the
 * list it was given, so the row count follows that list's size.
 */
package com.z1539433181.jxe.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollevia.retrofitutilskt.parcelable.AddressInfo
import com.z1539433181.jxe.R
import kotlinx.android.synthetic.main.layout_item_search_address.view.*

class AddressSearchAdapter constructor(
    private val addresses: List<AddressInfo>,
   private  val itemClick: (addressInfo: AddressInfo) -> Unit
) : RecyclerView.Adapter<AddressSearchAdapter.AddressViewHolder>() {

    public override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addresses[position])
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_search_address, parent, false)
        return AddressViewHolder(view, itemClick)
    }

    override fun getItemCount(): Int = addresses.size

    class AddressViewHolder constructor(
        view: View, private val itemClick: (addressInfo: AddressInfo) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The click listener is set again on every bind, so a recycled row reports the item it
         * shows now, not the one it was first bound to.
         */
        fun bind (addressInfo: AddressInfo) {
            with(addressInfo) {
                itemView.search_address_location_title.text = addressInfo.title
                itemView.search_address_location_desc.text = addressInfo.snippet

                itemView.setOnClickListener {
                    itemClick(addressInfo)
                }
            }
        }
    }
}
