package com.ixravo.ixravo.adapter.Bottom_intemt

import android.graphics.Bitmap

import com.ixravo.ixravo.Volley.ResponseListener
import com.ixravo.ixravo.bottom_intent.UploadPhotoFragment
import com.ixravo.ixravo.intefaces.IStringCallbacks
import com.ixravo.ixravo.intefaces.Order.ICartCallbacks
import com.ixravo.ixravo.intefaces.Personal.IDeliveryTypeCallbacks
import com.ixravo.ixravo.intefaces.Products.IProductsCallbacks
import com.ixravo.ixravo.model.Delivery.GetCart
import com.ixravo.ixravo.model.Delivery.GetCartOrderItem
import com.ixravo.ixravo.model.FireBaseCloudBody
import com.ixravo.ixravo.model.Fun.FunModel
import com.ixravo.ixravo.model.Product.ProductDBResponse
import com.ixravo.ixravo.services.NotificationService
import com.ixravo.ixravo.viewmodel.PersonalViewModel

import io.realm.Realm

/**
 * Each override reads first and second as the types its interface needs. An instance must be built
 * with arguments that match the callback it is handed to, or the casts throw ClassCastException.
 */
class DispatchCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : ICartCallbacks, Realm.Transaction, IStringCallbacks, IProductsCallbacks, ResponseListener {

    /**
     * Arguments are stored reordered: type goes to kind, count to first and models to second,
     * which is the order execute reads them in.
     */
    constructor(models: Array<FunModel>, count: Int?, type: Int) : this(type, count, models)

    override fun execute(realm: Realm) {
        val count = first as Int?
        val models = second as Array<FunModel>
        NotificationService.writeFunModels(kind, count, models, realm)
    }

    override fun onResponse(s: String) =
        PersonalViewModel.onDeliveryTypesResponse(first as PersonalViewModel, second as IDeliveryTypeCallbacks, s)

    override fun response(cart: GetCart) {
        val adapter = first as CartIntentAdapter
        val item = second as GetCartOrderItem
        CartIntentAdapter.onCartLoaded(kind, adapter, cart, item)
    }

    override fun response(s: String) =
        UploadPhotoFragment.onPhotoUploaded(first as UploadPhotoFragment, second as Bitmap, s)

    override fun response(list: List<ProductDBResponse>) =
        NotificationService.onProductsLoaded(first as NotificationService, second as FireBaseCloudBody, list)
}
