/*
 * Shows DefaultCart entries as rows with a photo, name, like button and share button, and reacts
 * to taps on them. A row tap goes through openPostListOnClick, which sets i to -1 on the matching
 * ProductDBResponse in Realm. It then sets or creates a dbPostList record with index -1 and opens
 * PostListActivity. The like button flips the heart at once, then saves the favorite through
 * FunViewModel or, for other types, updates stored ProductDBResponse rows and calls
 * ProductViewModel. The share button fetches share data from a view model and opens a system
 * chooser; setItem replaces the list and redraws every row.
 */
package com.ixravo.ixravo.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixravo.ixravo.R
import com.ixravo.ixravo.activity.PostListActivity
import com.ixravo.ixravo.activity.ScreenActivity
import com.ixravo.ixravo.database.dbPostList
import com.ixravo.ixravo.model.Delivery.DefaultCart
import com.ixravo.ixravo.model.Fun.SaveShareResp
import com.ixravo.ixravo.model.PostListModel
import com.ixravo.ixravo.model.Product.ProductDBResponse
import com.ixravo.ixravo.services.RealmService
import com.ixravo.ixravo.viewmodel.FunViewModel
import com.ixravo.ixravo.viewmodel.ProductViewModel
import java.util.ArrayList

class MainAdapter : RecyclerView.Adapter<MainAdapter.ViewHolder>() {
    var list: List<DefaultCart> = ArrayList()
    /**
     * Only the value "play" sends like and share to FunViewModel; any other value, including the
     * empty default, sends them to ProductViewModel.
     */
    var mType: String = ""
    private val productViewModel= ProductViewModel()
    private val funViewModel= FunViewModel()
    private val realmService= RealmService()
    /**
     * A null item, or a transaction already open on this Realm, leaves the store unchanged,
     * because Realm does not allow a transaction to begin inside another one.
     */
    private fun changePriority(item: DefaultCart?){
        if (item != null) {
            if (!realmService.realm.isInTransaction) {
                realmService.realm.executeTransaction { realm ->
                    val q = realm.where(dbPostList::class.java)
                    q.equalTo("Id", item.EntityID)
                    val find = q.findFirst()
                    if (find != null) {
                        // The model read from the record gets index -1 and is written back through
                        // updateDbPostList.
                        val single = find.getdbPostList()
                        single.index = -1
                        find.updateDbPostList(single)
                    } else {
                        // With no record for this Id, a new one is built from the cart item, and
                        // the fields the item lacks are filled with fixed values such as false,
                        // "0", 1 and null.
                        val model = realm.createObject(dbPostList::class.java)
                        model.setdbPostList(PostListModel(
                            item.EntityID, item.CategoryID,item.Name, null,item.Descr,item.Descr,item.PriceChar,
                            item.RealPrice, item.BrandPhotoUUID, item.CategoryPhotoUUID, false, "0", "0", "0",
                            "0", item.ScoreAvg, item.PhotoUUID, false,item.AllowScore, 1, item.type,null,item.PhotoUUIDCart,
                            item.InCart,false,false,null
                        ))
                    }
                }
            }
        }
    }
    /**
     * Sets i to -1 on the first ProductDBResponse with this ProductID; when none matches, nothing
     * is written. The like handler sorts these records by i in ascending order.
     */
    private fun setItemFirstOnDb(itemId: String){
        val q = realmService.realm.where(ProductDBResponse::class.java)
        q.equalTo("ProductID",itemId)
        val find= q.findFirst()
        if(find !=null){
            // A transaction is begun here only if none is already open.
            if(!realmService.realm.isInTransaction){
                realmService.realm.beginTransaction()
            }
            find.i = -1
            realmService.realm.commitTransaction()
            realmService.realm.close()
        }
    }
    class ViewHolder(view:View): RecyclerView.ViewHolder(view){

        val photo: ImageView = itemView.findViewById(R.id.ivPhoto)
        val text:TextView=itemView.findViewById(R.id.tvText)
        val share:Button=itemView.findViewById(R.id.share_btn)
        val likeBtn: ImageView =itemView.findViewById(R.id.likeBtn)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainAdapter.ViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.main_adapter_item,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainAdapter.ViewHolder, position: Int) {
        val item = list[position]
        // The photo URL joins the Config base address with the user UUID, device ID and the item's
        // PhotoUUID as query parameters.
        val str:String = com.ixravo.ixravo.data.Config.api_getPhoto + "/AppMedia/AppGetPhotoDCompress?UserUUIDCur=" + com.ixravo.ixravo.data.Config.getUserUUID() + "&DeviceID=" + com.ixravo.ixravo.data.Config.getDeviceID() + "&PhotoUUID=" + item.PhotoUUID
        Glide.with(holder.itemView.context).load(str).into(holder.photo)
        holder.text.text=item.Name
        // Items with AllowScore get the green oval background, all others the plain one.
        if(item.AllowScore)
            holder.itemView.setBackgroundResource(R.drawable.cart_background_oval_green)
        else
            holder.itemView.setBackgroundResource(R.drawable.cart_background_oval)
        holder.itemView.setOnClickListener{ v -> openPostListOnClick(this, item, holder, v) }
        if (item.favorite) {
            holder.likeBtn.setImageResource(R.drawable.heart_full)
        } else {
            holder.likeBtn.setImageResource(R.drawable.heart_empty)
        }
        // The icon flips before anything is saved. item.favorite itself changes only when the view
        // model callback delivers the saved value.
        holder.likeBtn.setOnClickListener{
                if (item.favorite) {
                    holder.likeBtn.setImageResource(R.drawable.heart_empty)
                } else {
                    holder.likeBtn.setImageResource(R.drawable.heart_full)
                }
            if(this.mType =="play")
                this.funViewModel.saveFunFavorite(item.EntityID) { favorite -> item.favorite = favorite }
            else{
            // Each stored record for this product gets ProductFavorite set to the negation of
            // item.favorite, which still holds the old value here. For example, an item not yet
            // liked gives true.
            var q=realmService.realm.where(ProductDBResponse::class.java)
            q.equalTo("ProductID",item.EntityID)
            var find=q.findAll().sort("i", io.realm.Sort.ASCENDING)
            find.forEach{
                realmService.realm.beginTransaction()
                it.ProductFavorite = item.favorite.not()
                realmService.realm.commitTransaction()
                realmService.realm.close()
            }
            this.productViewModel.saveProductFavorite(item.EntityID) { favorite -> item.favorite = favorite }
            }

        }
        holder.share.setOnClickListener {
            when(mType){
             "play"->funViewModel.saveFunShare(item.EntityID) { resp -> share(resp, holder.itemView.context) }
            else->{productViewModel.saveProductShare(item.EntityID) { resp -> share(resp, holder.itemView.context) }}
            }
        }
    }

    fun setItem(item:List<DefaultCart>){
        this.list=item
        notifyDataSetChanged()
    }

    private fun share(resp: SaveShareResp?,context:Context){
        if(resp==null) return
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val link=resp.ShareLink.replace("link.example","https://link.example")
        val message= "${resp.Text} $link"

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, resp.Subject)

        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        context.startActivity(Intent.createChooser(shareIntent, "Choose sharing method"))
    }
    override fun getItemCount(): Int {
        return  this.list.size
    }

    companion object {
        /** Row click: opens the post list of the item. Also the entry point of CartClickListener kind 0. */
        @JvmStatic
        fun openPostListOnClick(adapter: MainAdapter, item: DefaultCart, holder: ViewHolder, v: View) {
            // EntityID must not be null, since the !! throws before any Realm write or navigation.
            val itemId=item.EntityID
            adapter.setItemFirstOnDb(itemId!!)
                val intent = Intent(holder.itemView.context, PostListActivity::class.java)
                // A type of "product" is sent as "shop"; any other type is passed unchanged.
                intent.putExtra("type", if (item.type == "product") "shop" else item.type)
                intent.putExtra("id", item.EntityID.toString())
                intent.putExtra("catId", item.CategoryID)
                // The row's context is cast to ScreenActivity to read the cart and chat counts, so
                // a row tap only works when the list lives in a ScreenActivity.
                intent.putExtra("InCartQ", (holder.itemView.context as ScreenActivity).mCartCount)
                intent.putExtra("ChatUnseenQ", (holder.itemView.context as ScreenActivity).mChatCount)
                // The dbPostList update runs before startActivity is called.
                adapter.changePriority(item)
                holder.itemView.context.startActivity(intent)
        }
    }

}
