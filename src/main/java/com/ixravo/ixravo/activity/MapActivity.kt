package com.ixravo.ixravo.activity

import android.Manifest
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.app.Fragment
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixravo.ixravo.R
import com.ixravo.ixravo.data.Config
import com.ixravo.ixravo.data.Localisation
import com.ixravo.ixravo.database.dbObject
import com.ixravo.ixravo.databinding.ActivityMapBinding
import com.ixravo.ixravo.fragments.Live.ClusterRenderer
import com.ixravo.ixravo.fragments.Live.LiveUsers
import com.ixravo.ixravo.intefaces.NotiffSchedule
import com.ixravo.ixravo.intefaces.Products.IClasterRendered
import com.ixravo.ixravo.model.Users.GetLiveUsersParams
import com.ixravo.ixravo.model.Users.GetOpenStartNotiff
import com.ixravo.ixravo.model.Users.LiveUsersResponse
import com.ixravo.ixravo.model.Users.SaveUserGeo
import com.ixravo.ixravo.model.Users.UserResponse
import com.ixravo.ixravo.services.BaseApiService
import com.ixravo.ixravo.services.NotificationService
import io.realm.Realm
import l9.e_2
import tc.n_2
import java.io.File
import java.util.Collections
import java.util.concurrent.locks.ReadWriteLock

/**
 * Map screen with clustered live users, their event animations, the user's own marker and route
 * lines to open notifications.
 */
class MapActivity  : ScreenActivity(), j9.c_2,
    bf.c_2.b_2<LiveUsers>,
    bf.c_2.e_2<LiveUsers>,
    bf.c_2.f<LiveUsers> {


    private lateinit var mMap: j9.a_2
    private var mCluster: ClusterRenderer? = null
    private var mClusterManager: bf.c_2<LiveUsers>? = null
    private var mLocation: Location? = null
    private var mPolylineList = ArrayList<l9.j_2>()



    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        vm.getNotiffSchedule { list -> makeNotificationScheduler(list) }

        val hasFineLocationPermission = y0.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION)

        if (hasFineLocationPermission == PackageManager.PERMISSION_GRANTED) {
            if (mLocationManager == null)
                locationManager = mLocationManager
            mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            try {
                // GPS updates arrive at most every 1000 ms and only after a move of at least 1 m.
                // A failure to register is only printed.
                mLocationManager!!.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000,
                    1f,
                    locationListener
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else
            goToMyPosition()
    }
    private var isUpdateUsers = false
    private var latitude = 0.0
    private var longitude = 0.0
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            latitude = location.latitude
            longitude = location.longitude

            // Each fix updates latitude and longitude, which getDevicePosition falls back on when
            // there is no last known location. It also caches both values as strings.
            cashService.SetCash("UserLatitude", location.latitude.toString())
            cashService.SetCash("UserLongitude", location.longitude.toString())
        }

        override fun onStatusChanged(s: String, i: Int, bundle: Bundle) {}
        override fun onProviderEnabled(s: String) {}
        override fun onProviderDisabled(s: String) {}
    }
    private var canAnim = false
    private val nearHandler = Handler(Looper.getMainLooper())
    private var moving = false
    private var prevCameraPos: LatLng? = null

    private var myMarker: l9.g_2? =null



    /**
     * Cancels every pending marker animation, then reloads live users for the current visible
     * bounds.
     */
    fun updateMarkers(){
        try {
            animationList.clear()
            val handlers = animationHandler.keys
            for (runnable in handlers) {
                val handler = animationHandler[runnable]
                handler?.removeCallbacks(runnable)
            }
            animCount = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }




        if (mCluster != null) {
            bounds = mMap.e().h().e
            val northeast = bounds!!.northeast
            val southwest = bounds!!.southwest

            mapsParams.Lat1 = northeast.latitude
            mapsParams.Lng1 = northeast.longitude

            mapsParams.Lat2 = southwest.latitude
            mapsParams.Lng2 = southwest.longitude
            // A viewport whose four corners are all zero is not queried.
            if(mapsParams.Lat1 != 0.0 || mapsParams.Lng1 != 0.0 || mapsParams.Lat2 != 0.0 || mapsParams.Lng2 != 0.0)
            {
                personalVM.getLiveUsers(mapsParams) { list -> updateMarkers(list) }
            }

        }

    }
    private var userUuid: String? = null
    private val mapsParams = GetLiveUsersParams()
    override fun onClusterItemInfoWindowClick(item: LiveUsers?) {

    }


    override fun onClusterItemClick(item: LiveUsers) : Boolean {
        val marker = mCluster?.getMarker(item)
        if (marker?.b() != null && liveUserItems != null) {
            showUserBottomSheet(marker)
        }

        // Returns true for every item click, even when no sheet is shown.
        return true
    }

    override fun onClusterClick(cluster: bf.a_2<LiveUsers>?): Boolean {
        val builder = LatLngBounds.Builder()
        val items = cluster!!.a()
        // Pending animations are cancelled before the camera moves to the cluster's bounds. Camera
        // errors are ignored.
        if (animationList.size > 0) {
            animationList.clear()
            for (runnable in animationHandler.keys) {
                animationHandler[runnable]?.removeCallbacks(runnable)
            }
            animCount = 0
        }
        for (user in items) {
            builder.include(user.getPosition())
        }
        try {
            mMap.c(rj.a_2.i(builder.build(), 140))
        } catch (e: Exception) {
        }
        moving = true
        return true
    }

    fun showUserBottomSheet(marker: l9.g_2) {
        if (marker.b() != null && liveUserItems != null) {
            for (user in liveUserItems!!) {
                // Markers are matched to users by comparing marker.b().toString() with UserUUID.
                // Every matching entry is shown.
                if (user.UserUUID == marker.b().toString()) {
                    showUser(user)
                    marker.g()
                }
            }
        }
    }
    lateinit var binding : ActivityMapBinding
    fun setUpMap() {
        val m = supportFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
        m.getMapAsync(this)
    }
    private var bounds: LatLngBounds? = null
    private var liveUserItems : ArrayList<LiveUsersResponse>? = ArrayList()
    /*
      Вешаем слушатель на текущего пользователя и всех остальных.
     */

    fun updateMarkers(users: ArrayList<LiveUsersResponse>?) {
        //Если userItems не загружен в самом начале
        if (liveUserItems == null || liveUserItems!!.size == 0)
            setUpCluster(users)

        liveUserItems = users

        addItems(users)
    }

    private fun setUpCluster(liveUserItems: ArrayList<LiveUsersResponse>?) {

        if (liveUserItems == null) return

        mFireDataBaseService.FB.b(mValueEventListener)

        val clusterManager = mCluster!!.mClusterManager
        try {
            if (clusterManager == null)
                mMap.a.r2(null)
            else
                mMap.a.r2(j9.o_2(clusterManager))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        mMap.j(mCluster!!.mClusterManager)

        for (user in liveUserItems) {
            // The current user is skipped here and attached once below, whether or not the list
            // contains them.
            if (user.UserUUID != null && user.UserUUID != Config.getUserUUID()) {
                mFireDataBaseService.FB.c("user/" + user.UserUUID + "/events/updateMarker").a(mValueEventListener)
            }
        }

        mFireDataBaseService.FB.c("user/" + Config.getUserUUID() + "/events/updateMarker").a(mValueEventListener)

        addItems(liveUserItems)
    }

    private var animCount = 0

    private val animationList: HashMap<String, DefaultActivity.CustomAnimationListener> = HashMap()
    private val animationHandler: HashMap<Runnable, Handler> = HashMap()
    private val userLisening = ArrayList<String>()
    private val handler = Handler(Looper.getMainLooper())
    private val mValueEventListener = object : n_2 {
        override fun onCancelled(databaseError: tc.b_2) {}
        override fun onDataChange(data: tc.a_2) {
            val snapshot = data.b
            if (snapshot.d() == null || data.b() == null) {
                return
            } else {
                val key = snapshot.e()?.d()
                // The first snapshot seen for each key only records the key and returns, so
                // animation starts from the second change onward. onPause clears userLisening, so
                // after resume each key's first snapshot is skipped again.
                if (key != null && !userLisening.contains(key)) {
                    userLisening.add(key)
                    return
                }
                try {

                    val timeNow = data.a("timestamp").b() as Long?
                    if (timeNow!! - System.currentTimeMillis() > 15000) //15 сек задержки

                        return
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val stringValue = data.a("event").b().toString()
                var find = false
                try {
                    // Lookup runs in two passes. First it checks markers that stand for a single
                    // item, then it checks the items inside each cluster. In both cases the
                    // animation is placed at the visible marker's position, not the user's own
                    // coordinates.
                    if (mClusterManager != null && mClusterManager!!.b != null) {
                        val clusterMarkers =
                            Collections.unmodifiableCollection(mClusterManager!!.b.a)
                        for (cluster in clusterMarkers) {

                            val userItem = mCluster?.getClusterItem(cluster)
                            if (userItem != null && userItem.getUserUUID() == key) {
                                val item = LiveUsersResponse()
                                item.UserLatitude = cluster.a().latitude
                                item.UserLongitude = cluster.a().longitude
                                item.EventType = stringValue
                                item.UserUUID = key
                                animateMarkers(item)
                                find = true
                            }

                        }
                    }

                    if (!find && mClusterManager != null && mClusterManager!!.b != null) {
                        val clusterItems = Collections.unmodifiableCollection(mClusterManager!!.b.a)
                        for (cluster in clusterItems) {
                            val clusterItem = mCluster?.getCluster(cluster)

                            val items = clusterItem?.a()
                            if (items != null) {
                                for (userItem in items) {
                                    if (userItem.getUserUUID() == key) {
                                        val item = LiveUsersResponse()
                                        item.UserLatitude = cluster.a().latitude
                                        item.UserLongitude = cluster.a().longitude
                                        item.EventType = stringValue

                                        item.UserUUID = key

                                        animateMarkers(item)
                                        break
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
    fun makeNotificationScheduler(success: List<NotiffSchedule>){
         notificationService.getNotificationScheduler(this, success)
    }

    private val mHandler : Handler = Handler(Looper.getMainLooper())
    /**
     * h stays 1000 until animateMarkers sets it from the viewport.
     */
    private var h = 1000
    private fun animateMarkers(item: LiveUsersResponse) {
        // Nothing animates until canAnim is set, 3 s after a camera callback. A user with an entry
        // in animationList is not scheduled again.
        if (canAnim && !animationList.containsKey(item.UserUUID)) {
            val startPoint = Location("")
            startPoint.latitude = mapsParams.Lat1!!.toDouble()
            startPoint.longitude = mapsParams.Lng1!!.toDouble()

            // EventStart is in seconds and is converted to milliseconds. Without it the animation
            // waits 3000 ms.
            val delay = if(item.EventStart != null) item.EventStart!! *1000 else 3000


            val endPoint = Location("")

            endPoint.latitude = mapsParams.Lat2!!.toDouble()
            endPoint.longitude = mapsParams.Lng2!!.toDouble()

            // One third of the visible region's diagonal in metres becomes the animation end value
            // h. Example: a 3000 m diagonal gives h = 1000. It is raised to at least 100 below, so
            // ends / 100 in OverLay is never zero.
            val distance = (startPoint.distanceTo(endPoint).toInt()) / 3
            h = distance

            val startPos = LatLng(item.UserLatitude!!.toDouble(), item.UserLongitude!!.toDouble())
            if (h < 100) {
                h = 100
            }

            val activity = this
            val runnable = Runnable{
                animateMarkersRun(startPos,item,activity)
            }
            mHandler.postDelayed(runnable, delay.toLong())
            animationHandler[runnable] = mHandler
        }
    }


    /**
     * Marker colour by event type: cart yellow, chat green, play blue, shop orange, anything else
     * or null red. Errors are printed and the marker is skipped.
     */
    private fun animateMarkersRun(startPos: LatLng, item: LiveUsersResponse, owner:MapActivity) {

        try {
            val markerOpt = l9.f()
            markerOpt.r(startPos)
            markerOpt.i = 0.5f
            if(item.EventType != null) {
                when (item.EventType) {
                    "cart" ->
                        markerOpt.a = androidx.navigation.fragment.c_2.h(R.drawable.circle_yellow)
                    "chat" ->
                        markerOpt.a = androidx.navigation.fragment.c_2.h(R.drawable.circle_green)
                    "play" ->
                        markerOpt.a = androidx.navigation.fragment.c_2.h(R.drawable.circle_blue)
                    "shop" ->
                        markerOpt.a = androidx.navigation.fragment.c_2.h(R.drawable.circle_orange)
                    else ->
                        markerOpt.a = androidx.navigation.fragment.c_2.h(R.drawable.circle_red)
                }
            } else {
                markerOpt.a = androidx.navigation.fragment.c_2.h(R.drawable.circle_red)
            }

          val m = try {
              val k = owner.mMap.a.K3(markerOpt)
              if(k != null)  e_2(k) else null
          } catch (e: RemoteException) {
              throw RuntimeRemoteException(e)
          }


            owner.OverLay(m, owner.h, item)


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Linear search for the user's index among the algorithm's items by UserUUID. It returns -1
     * when absent, or when mCluster or user is null.
     */
    private  fun checkMarker(user: LiveUsersResponse?): Int {
        if (mCluster != null && user != null) {
            val liveUsers = mCluster!!.mClusterManager.d.a()
            for ((index, liveUserItem) in liveUsers.withIndex()) {
                if (liveUserItem.getUserUUID() != null && liveUserItem.getUserUUID() == user.UserUUID) return index
            }
        }
        return -1
    }

    private fun addItems(liveUserItems: ArrayList<LiveUsersResponse>?) {

        mClusterManager?.let { manager ->
            val algorithm = manager.d
            (algorithm.a as ReadWriteLock).writeLock().lock()
            try {
                algorithm.c()
            } finally {
                algorithm.i()
            }
        }

        if (liveUserItems != null) {

            for (liveUserItem in liveUserItems) {
               val liveUserItem = LiveUsers(liveUserItem)

                // The current user gets a standalone marker (myMarker), not a cluster item. The
                // previous one is passed to k() before it is replaced.
                if (liveUserItem.getUserUUID() != null && liveUserItem.getUserUUID() == Config.getUserUUID()) {
                    val dir = File(filesDir, "images")
                    // The photo is read from filesDir/images/<PhotoUUID>.png. If that file is
                    // missing, the marker is added without a custom icon.
                    val myBitmap = File(dir, liveUserItem.getPhotoUUID() + ".png")
                    val offsetItem = l9.h_2()
                    offsetItem.r(liveUserItem.getPosition())

                    try {
                        if (myBitmap.exists()) {
                            val img1 = BitmapFactory.decodeFile(myBitmap.path)

                            offsetItem.d =
                                androidx.navigation.fragment.c_2.f(
                                    mCluster!!.createCustomMarker(
                                        img1
                                    )
                                )

                            offsetItem.e = 0.5f
                            offsetItem.f = 0.5f
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (myMarker != null) {
                        try {
                            myMarker!!.a.k()
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    offsetItem.n = 0.0f
                    myMarker = mMap.a(offsetItem)


                }
            }
        }

        try {
            animationList.clear()

            for (runnable in animationHandler.keys) {
                animationHandler[runnable]!!.removeCallbacks(runnable)
            }
            animCount = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (liveUserItems != null) {
            for (liveUserItem in liveUserItems) {

                val position = checkMarker(liveUserItem)
                // Only users not already in the algorithm are added. checkMarker returns -1 for
                // those.
                if (position < 0) {

                    mCluster!!.mClusterManager.e.setAnimation(false)

                    val item = LiveUsers(liveUserItem)

                    if(liveUserItem.EventType != null)
                        item.clusterEvent = mClusterRendered

                    // The current user is never added to the cluster algorithm. They are shown
                    // only through myMarker.
                    if (item.getUserUUID() != null && item.getUserUUID() != Config.getUserUUID()) {
                        val algorithm = mCluster!!.mClusterManager.d
                        (algorithm.a as ReadWriteLock).writeLock().lock()
                        try {
                            algorithm.d(item)
                        } finally {
                            algorithm.i()
                        }
                    }

                }
            }
        }
        mClusterManager?.b()
    }

    private fun goToMyPositionRun(user: UserResponse?) {
        if (user == null) {
            return
        }
        setUpGeo(user)
    }

    private fun setUpGeo(user: UserResponse?) {
        if (user == null) return
        // With no GeoDistance the radius is 200.
        val radiusM = user.GeoDistance ?: 200
        startLocationUpdates(radiusM.toInt(), user.GeoFrequency)

        if (user.NearUserQ != null && binding.nearItem.visibility != View.VISIBLE) {
            binding.around.text = user.Message

            binding.nearItem.visibility = View.VISIBLE


            binding.mapInfoItem.visibility = View.VISIBLE
            binding.locationInfo.visibility = View.VISIBLE


            binding.nearItem.startAnimation(showAnim)

            binding.mapInfoItem.startAnimation(showAnim)
            binding.locationInfo.startAnimation(showAnim)

            // The banner is shown only when NearUserQ is set and it is not already visible. It
            // hides after 4000 ms.
            nearHandler.postDelayed({
                setUpGeoHide()
            }, 4000)
        }

        val location = Location("default")
        this.mLocation = location
        // mLocation must be set before getPostRoute, because setRoute returns early without it.
        location.latitude = user.UserLatitude!!.toDouble()
        location.longitude = user.UserLongitude!!.toDouble()

        getPostRoute()

    }
    private fun getPostRoute(){
       vm.getOpenNotifGeo { response: List<GetOpenStartNotiff> ->
           if (response.isNotEmpty())
               setRoute(response)
           else
               setMyPosition()
       }
    }
    fun setRoute(routes: List<GetOpenStartNotiff>){
        // An empty route list, or no known location, leaves existing polylines and the camera
        // untouched.
        if(routes.isEmpty() == true)
            return
        else if (mLocation == null) return

        if(mPolylineList.size > 0) {
            for (line in mPolylineList){
                try {
                    // Polylines from an earlier call are passed to x3() before the new routes are
                    // drawn.
                    line.a.x3()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }

        val bounds = LatLngBounds.Builder()

        val defaultUser = LatLng(
            mLocation!!.latitude,
            mLocation!!.longitude
        )
        for(route in routes){

            val location = LatLng(
                route.UserLatitude.toDouble(),
                route.UserLongitude.toDouble()
            )

            //setupmarker
            val polylineUserOptions = l9.k_2()
            val maOt = l9.h_2()
            maOt.d = createCustomMarker()

            maOt.r(location)
            maOt.b = route.GeoTitle
            maOt.c = route.GeoText
            polylineUserOptions.r(defaultUser)
            polylineUserOptions.r(location)
            polylineUserOptions.c = Color.parseColor("#9E9E9E")
            polylineUserOptions.b = 5f
            polylineUserOptions.e = true

            val m = mMap.a(maOt)
            m?.g()
            // CartUUID is handed to e(). setRouteRun later reads b() of the clicked marker and
            // passes it to page 3 of the personal fragment.
            m?.e(route.CartUUID)
            //setup polyline
            mPolylineList.add(mMap.b(polylineUserOptions))
            bounds.include(location)
        }
        // The camera bounds include the user's own position as well as every route end, with
        // padding 150.
        bounds.include(defaultUser)
        val b = bounds.build()
        val cu = rj.a_2.i(
            b, 150)
        try {
            mMap.c(cu)
            mMap.j { setRouteRun(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun setRouteRun(marker: l9.g_2): Boolean  {
        goToPersonalFragment(3, marker.b().toString())
        // Returns false for every marker click.
        return false
    }

    private fun createCustomMarker(): l9.a_2 {
        val marker: View =
            (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.marker_cart_layout,
                null
            )

        val displayMetrics = DisplayMetrics()
        windowManager.getDefaultDisplay().getMetrics(displayMetrics)
        // -2 is WRAP_CONTENT.
        marker.setLayoutParams(ViewGroup.LayoutParams(-2, -2))
        // Raw pixel counts carry no MeasureSpec mode bits, so the view measures to its own
        // content. That measured size sizes the bitmap.
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        marker.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(
            marker.getMeasuredWidth(),
            marker.getMeasuredHeight(),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        marker.draw(canvas)

        return androidx.navigation.fragment.c_2.f(bitmap)
    }
    private fun setUpGeoHide(){
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Only nearItem becomes GONE. The other two views stay laid out, and fillAfter keeps
            // them at alpha 0.
            override fun onAnimationEnd(animation: Animation) {
                binding.nearItem.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        binding.nearItem.startAnimation(hideAnim)
        binding.mapInfoItem.startAnimation(hideAnim)
        binding.locationInfo.startAnimation(hideAnim)
    }


    private fun onMapReadyCameraRun(pos: CameraPosition) {

        try {
            animationList.clear()
            for (runnable in animationHandler.keys) {
                val handler = animationHandler[runnable]
                handler?.removeCallbacks(runnable)
            }
            animCount = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each camera callback posts its own 3 s runnable, which sends "default_intent" and
        // enables animations.
        Handler(Looper.getMainLooper()).postDelayed({
            sendEvent("default_intent", null, null)
            canAnim = true
        }, 3000)

        // isUpdateUsers allows only one pending refresh at a time. Camera callbacks inside the 300
        // ms window do not queue another.
        if (mLocation != null && !isUpdateUsers) {

            isUpdateUsers = true
                if (prevCameraPos != null) {
                    // A move of 0.001 degrees or more on either axis counts as moving. That is
                    // about 111 m in latitude.
                    if ((Math.abs(prevCameraPos!!.longitude - pos.target.longitude) >= 0.001 )
                        ||
                        (Math.abs(prevCameraPos!!.latitude - pos.target.latitude) >= 0.001 ))
                        moving = true
                    else
                        moving = false
                } else
                    moving = false

                prevCameraPos = pos.target
                handler.postDelayed({
                    updateMarkers()
                    isUpdateUsers = false
                }, 300)
        }
    }


    override fun onResume() {
        super.onResume()
        sendEvent("default_view", null, null)

        mBottomSheet2.showEntity(0)
        val hasFineLocationPermission = y0.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION)
        if (hasFineLocationPermission == PackageManager.PERMISSION_GRANTED){

            val myHandler = Handler(Looper.getMainLooper())

            // The device position is sent 1 s after resume, and only with fine location
            // permission.
            val r = Runnable { getDevicePosition(null) }

            myHandler.postDelayed(r, 1000)
        }

        mBottomSheet2.setDefaultState()
        setUpAvatar()
    }


    private var mLocationManager: LocationManager? = null
    fun getLocationListener() : LocationListener{
        return locationListener
    }

    fun goToMyPosition() {
        val hasFineLocationPermission = y0.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION)
        if (hasFineLocationPermission == PackageManager.PERMISSION_GRANTED)
            vm.getOpenGeo { user -> goToMyPositionRun(user) }
    }

    // Starts the event animation for a rendered cluster item, at most 20 at a time
    private val mClusterRendered = IClasterRendered { marker, item ->

        val i = LiveUsersResponse()
        i.UserLatitude = marker.a().latitude
        i.UserLongitude = marker.a().longitude
        i.EventFreq = item.EventFreq
        i.EventStart = item.EventStart
        i.EventCycle = item.EventCycle
        i.EventType = item.EventType
        i.UserUUID = item.getUserUUID()
        // At most 20 animations start per batch. animCount goes back to 0 wherever pending
        // runnables are cancelled.
        if(animCount < 20) {
            animateMarkers(i)

            animCount++
        }

    }

    fun setMyPosition(){
        if(mLocation != null){

            val ll = LatLng(mLocation!!.latitude, mLocation!!.longitude)
            val pos = CameraPosition(ll, 10f, 0f, 0f)

            val map = mMap
            try {
                map.c(
                    rj.a_2.h(pos)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun onBackPressed() {
        // Back first collapses an open bottom sheet and only leaves the screen once it is
        // collapsed or hidden.
        if (mBottomSheet2.sheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED && mBottomSheet2.sheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN)
            mBottomSheet2.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        else {
            super.onBackPressed()
        }
    }
    /////////////////////////////////////setup map///////////////////////////////////
    override fun onMapReady(googleMap: j9.a_2) {
        mMap = googleMap

        try {
            (googleMap.f().a as k9.e_2).p3()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            (googleMap.f().a as k9.e_2).Q0()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            (googleMap.f().a as k9.e_2).H0()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            (googleMap.f().a as k9.e_2).F1()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }


        mClusterManager = bf.c_2<LiveUsers>(
            applicationContext,
            mMap
        )

        mCluster = ClusterRenderer(this, mMap, mClusterManager)
        try {
            (mMap.f().a as k9.e_2).o5()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }


        try {
            (mMap.f().a as k9.e_2).q2()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            mMap.a.V0()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        mClusterManager!!.e(mCluster)
        bounds = googleMap.e().h().e
        mapsParams.Lat1 = bounds!!.northeast.latitude
        mapsParams.Lng1 = bounds!!.northeast.longitude
        mapsParams.Lat2 = bounds!!.southwest.latitude
        mapsParams.Lng2 = bounds!!.southwest.longitude


        val cameraUpdate = try {
            val factory = rj.a_2.c
            l8.n_2.i(factory, "CameraUpdateFactory is not initialized")
            v.d_2(factory.f1(LatLng(0.0, 0.0)))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        mMap.g(cameraUpdate)

        mMap.j(mClusterManager)
        mMap.h(mClusterManager!!.a)
        mMap.i(mClusterManager)
          mMap.k(object: j9.a_2.h_2{
            override fun onMarkerDrag(marker: l9.g_2) {
                println("onMarkerDrag")
            }

            override fun onMarkerDragEnd(marker: l9.g_2) {
                println("onMarkerDragEnd")
                }

            override fun onMarkerDragStart(marker: l9.g_2) {
                println("onMarkerDragStart")
            }
        })

        mClusterManager!!.l = this
        mClusterManager!!.e.setOnClusterClickListener(this)
        mClusterManager!!.j = this
        mClusterManager!!.e.setOnClusterItemClickListener(this)
        mClusterManager!!.k = this
        mClusterManager!!.e.setOnClusterItemInfoWindowClickListener(this)
        googleMap.i { showUserBottomSheet(it) }

        try {
            mMap.a.H2(j9.m_2 { getPostRoute() })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            mMap.a.t4(j9.n_2 { pos -> onMapReadyCameraRun(pos) })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }


        if (userUuid != null) {
            val params = GetLiveUsersParams()
            params.UserUUID = userUuid
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = ActivityMapBinding.inflate(layoutInflater, findViewById<ViewGroup>(R.id.lContent), true)
        setUpMap()
        showAnim.duration = 1000
        hideAnim.duration = 600
        showAnim.fillAfter = true
        hideAnim.fillAfter = true
        binding.chatPulsator.c()
        binding.playPulsator.c()
        binding.cartPulsator.c()
        binding.personalPulsator.c()
        binding.shopPulsator.c()

        Localisation.setString(binding.playInfo,"In blog")
        Localisation.setString(binding.chatInfo,"In chat")
        Localisation.setString(binding.shopInfo,"In shop")
        Localisation.setString(binding.personalInfo,"Other")
        Localisation.setString(binding.cartInfo,"In cart")

        Localisation.setString(binding.eventsInfo,"Events:")

        Localisation.setString(binding.locationInfo, "users location accuracy is lowered " +
                "and delayed in order to comply privacy policy.")

    }




    private val service : BaseApiService = BaseApiService()
    fun getDevicePosition(view: View?) {
        if (this.checkPermission()) {
            val user = SaveUserGeo()
            user.UserUUIDCur = Config.getUserUUID()
            try {

                user.UserLatitude = latitude
                user.UserLongitude = longitude

                val location = getLastBestLocation()
                if (location != null) {
                    user.UserLatitude = location.latitude
                    user.UserLongitude = location.longitude
                }
                goToMyPosition()

                // A zero latitude or longitude is treated as no position. In that case nothing is
                // saved and only routes are reloaded.
                if(user.UserLongitude != 0.0 && user.UserLatitude != 0.0)
                    service.post(Config.api_SaveUserGeo, false, user) { data -> getDevicePositionRun(data) }
                else
                    getPostRoute()

            } catch (e: Exception) {
                Log.e("LocationManager", e.toString())
                goToMyPosition()
            }
        }
    }

    private fun getLastBestLocation(): Location? {
        val locationPermission = y0.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION)

        var networkLocation:Location? = null
        var gpsLocation: Location? = null

        if (locationPermission == PackageManager.PERMISSION_GRANTED &&
                y0.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            gpsLocation = mLocationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            networkLocation = mLocationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

        }

        // The GPS fix is used only when it is strictly newer than the network fix. A missing fix
        // counts as time 0, so ties go to the network result, and the result is null when both are
        // missing.
        return if (0L < (gpsLocation?.time ?: 0L) - (networkLocation?.time ?: 0L)) {
            gpsLocation
        } else {
            networkLocation
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing liveUserItems and userLisening makes the next loaded list attach listeners
        // again.
        if (liveUserItems != null) {
            for (liveUserItem in liveUserItems!!) {
                mFireDataBaseService.FB.c("user/" + liveUserItem.UserUUID + "/events/updateMarker").b(mValueEventListener)
            }
        }

        liveUserItems = null

        userLisening.clear()
    }

    fun OverLay(marker: e_2?, ends: Int, item: LiveUsersResponse) {

        if(marker == null) return
        // Counts from 0 to ends over 3000 ms at a linear rate. Each frame passes the value as a
        // float to S2.
        val animation = ValueAnimator.ofInt(0, ends)
        if(animation == null) return
        // No animation starts while mFragmentManager.c.f() holds more than one entry.
        if (mFragmentManager.c.f().size > 1) return
        // EventCycle and EventFreq both default to 1 when missing.
        val repeatCount = (item.EventCycle ?: 1).toInt()
        val repeatDuration = (item.EventFreq ?: 1).toInt()

        val listener = DefaultActivity.CustomAnimationListener(marker, animation, repeatCount, repeatDuration)
        animation.addListener(listener)
        animation.duration = 3000
        animation.setEvaluator(IntEvaluator())
        animation.interpolator = LinearInterpolator()


        animation.addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            if (value > 0) {
                // Fraction of the run for marker.a(), using integer division first. Example: ends
                // 500 gives a step of 5, so value 250 becomes 50 / 100f = 0.5. Only values
                // strictly between 0 and 1 are passed on.
                val d = value / (ends / 100) / 100f
                if (d > 0f && d < 1f) marker.a(d)
            }
            try {
                marker.a.S2(value.toFloat())
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        // Only the first listener per user is stored and started. Later calls for the same user
        // build an animator that never starts.
        if (!animationList.containsKey(item.UserUUID)) {
            animationList[item.UserUUID!!] = listener
            animation.start()
        }
    }
    /**
     * hideAnim fades from 1 to 0 in 600 ms and showAnim from 0.2 to 1 in 1000 ms. Both keep their
     * end state through fillAfter, set in onCreate.
     */
    private val hideAnim: AlphaAnimation = AlphaAnimation(1.0f, 0.0f)
    private val showAnim: AlphaAnimation = AlphaAnimation(0.2f, 1.0f)
    private val realm: Realm = Realm.getDefaultInstance()
    private val notificationService : NotificationService = NotificationService()
    private fun getDevicePositionRun(data: String?) {
        if(data != null) {
            val gettQuery = realm.where(dbObject::class.java)
            gettQuery.equalTo("key", Config.api_GetOpenGeo)
            val isCash: dbObject? = gettQuery.findFirst()
            // Only an existing cache row for api_GetOpenGeo is updated. None is created when it is
            // missing.
            if(isCash != null){
                realm.beginTransaction()
                isCash.setDBData(data)
                realm.commitTransaction()
                realm.close()
            }
            // The save response is parsed as UserResponse. Its coordinates are cached before the
            // geo setup runs.
            val user = androidx.appcompat.widget.a1_2.c(UserResponse::class.java, data) as UserResponse
            cashService.SetCash("UserLatitude", user.UserLatitude.toString())
            cashService.SetCash("UserLongitude", user.UserLongitude.toString())

            setUpGeo(user)
        }
    }

}
