/*
 * Shows a map of live users grouped into clusters, draws expanding coloured rings over users whose
 * updateMarker event changes in Firebase, and draws grey geodesic lines from the user's position
 * to open notification points. onMapReady builds the ClusterManager and renderer and wires the
 * camera callbacks. Each camera change cancels pending rings, enables animations after 3 s and,
 * once the user's location is known, reloads the users in the visible bounds 300 ms later through
 * updateMarkers, setUpCluster and addItems. Firebase changes reach mValueEventListener, which
 * calls animateMarkers; that posts animateMarkersRun, which adds a ground overlay and hands it to
 * OverLay. animationList, animationHandler and animCount form the shared ring state that every
 * refresh clears. On resume the device position is sent, and the answer passes through setUpGeo,
 * which sets mLocation and requests the routes.
 */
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
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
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
import java.io.File

class MapActivity  : ScreenActivity(), OnMapReadyCallback,
    ClusterManager.OnClusterClickListener<LiveUsers>,
    ClusterManager.OnClusterItemClickListener<LiveUsers>,
    ClusterManager.OnClusterItemInfoWindowClickListener<LiveUsers> {


    private lateinit var mMap: GoogleMap
    private var mCluster: ClusterRenderer? = null
    private var mClusterManager: ClusterManager<LiveUsers>? = null
    /**
     * The user's position from the last setUpGeo call. Camera refreshes in onMapReadyCameraRun and
     * route drawing in setRoute both wait until it is set, and it is the start of every route
     * line.
     */
    private var mLocation: Location? = null
    /**
     * Route lines and cart markers from the last setRoute call, kept so that the next call can
     * remove them from the map.
     */
    private var mPolylineList = ArrayList<Polyline>()
    private var mRouteMarkerList = ArrayList<Marker>()
    private val attachedPaths = ArrayList<String>()



    /**
     * Runs on every framework fragment attach, so the notification schedule is requested and GPS
     * updates are registered again each time. With fine location granted, fixes go to
     * locationListener. Without it, goToMyPosition is called, and that method checks the same
     * permission before it requests anything.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        vm.getNotiffSchedule { list -> makeNotificationScheduler(list) }

        val hasFineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)

        if (hasFineLocationPermission == PackageManager.PERMISSION_GRANTED) {
            mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            try {
                // Asks for GPS fixes no more often than every 1000 ms and only after a move of at
                // least 1 m. onDestroy removes this registration through mLocationManager.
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
    /**
     * Lets onMapReadyCameraRun schedule only one live-user refresh at a time. It is set there and
     * cleared by runHandlerTask once updateMarkers has sent the request.
     */
    private var isUpdateUsers = false
    /**
     * Last GPS fix from locationListener. It stays 0.0 until the first fix, and getDevicePosition
     * treats 0.0 as having no position.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Copies each fix into latitude and longitude, and also passes both as strings to
     * cashService.SetCash under UserLatitude and UserLongitude, the same keys that
     * getDevicePositionRun writes.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            latitude = location.latitude
            longitude = location.longitude

            cashService.SetCash("UserLatitude", location.latitude.toString())
            cashService.SetCash("UserLongitude", location.longitude.toString())
        }

        override fun onStatusChanged(s: String, i: Int, bundle: Bundle) {}
        override fun onProviderEnabled(s: String) {}
        override fun onProviderDisabled(s: String) {}
    }
    /**
     * Stays false until runDelayedTask runs, 3 s after a camera callback. While it is false,
     * animateMarkers ignores every event.
     */
    private var canAnim = false
    private val nearHandler = Handler(Looper.getMainLooper())
    private var moving = false
    private var prevCameraPos: LatLng? = null

    private var myMarker: Marker? =null



    /**
     * Cancels every pending ring runnable and clears the started-ring record. It then sends the
     * corners of the visible map as the live-user query, and the answer reaches
     * updateMarkers(users) through onLiveUsers. Before onMapReady has created mCluster, only the
     * cancel happens.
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
            bounds = mMap.projection.visibleRegion.latLngBounds
            val northeast = bounds!!.northeast
            val southwest = bounds!!.southwest

            mapsParams.Lat1 = northeast.latitude
            mapsParams.Lng1 = northeast.longitude

            mapsParams.Lat2 = southwest.latitude
            mapsParams.Lng2 = southwest.longitude
            // The request is skipped only when all four corners are exactly 0.0. One non-zero
            // coordinate, such as Lng1 = 0.5, is enough to send it.
            if(mapsParams.Lat1 != 0.0 || mapsParams.Lng1 != 0.0 || mapsParams.Lat2 != 0.0 || mapsParams.Lng2 != 0.0)
            {
                personalVM.getLiveUsers(mapsParams) { list -> onLiveUsers(this, list) }
            }

        }

    }
    private var userUuid: String? = null
    /**
     * Latest corners of the visible map, written by onMapReady and updateMarkers. The same object
     * feeds the live-user query and the ring size in animateMarkers, which needs all four corners
     * non-null.
     */
    private val mapsParams = GetLiveUsersParams()
    override fun onClusterItemInfoWindowClick(item: LiveUsers?) {

    }


    /**
     * Looks up the rendered marker of the item and opens the user sheet for it. Returning true
     * consumes the click, so the map's default marker handling does not run.
     */
    override fun onClusterItemClick(item: LiveUsers) : Boolean {
        val marker = mCluster?.getMarker(item)
        if (marker?.tag != null && liveUserItems != null) {
            showUserBottomSheet(marker)
        }

        return true
    }

    /**
     * Cancels pending rings when any have started, then zooms so that every user in the cluster is
     * in view with 140 px of padding, and sets moving. Returning true consumes the click.
     */
    override fun onClusterClick(cluster: Cluster<LiveUsers>?): Boolean {
        val builder = LatLngBounds.Builder()
        val items = cluster!!.items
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
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 140))
        } catch (e: Exception) {
        }
        moving = true
        return true
    }

    /**
     * Reached from a cluster item click and from every info window click, as set in onMapReady.
     * Nothing is shown when the marker has no tag, when onPause has set liveUserItems to null, or
     * when no entry's UserUUID equals the tag.
     */
    fun showUserBottomSheet(marker: Marker) {
        if (marker.tag != null && liveUserItems != null) {
            for (user in liveUserItems!!) {
                // Markers are matched to users by comparing marker.tag.toString() with UserUUID.
                // Every matching entry is shown.
                if (user.UserUUID == marker.tag.toString()) {
                    showUser(user)
                    marker.showInfoWindow()
                }
            }
        }
    }
    lateinit var binding : ActivityMapBinding
    /**
     * Requests the map from the googleMap fragment. The map arrives later in onMapReady, which
     * sets mMap; nothing may read mMap before that.
     */
    fun setUpMap() {
        val m = supportFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
        m.getMapAsync(this)
    }
    private var bounds: LatLngBounds? = null
    /**
     * Latest live-user list. It starts empty and onPause sets it to null, and either state makes
     * the next updateMarkers(users) call run setUpCluster, which attaches the Firebase listeners
     * again.
     */
    private var liveUserItems : ArrayList<LiveUsersResponse>? = ArrayList()
    /*
      Вешаем слушатель на текущего пользователя и всех остальных.
     */

    fun updateMarkers(users: ArrayList<LiveUsersResponse>?) {
        //Если userItems не загружен в самом начале
        if (liveUserItems == null || liveUserItems!!.size == 0)
            // When users is null, setUpCluster returns at once without attaching anything.
            // liveUserItems then becomes null, so the next list tries again.
            setUpCluster(users)

        // Stored before addItems so that showUserBottomSheet searches the newest list. On a first
        // load, addItems runs twice, once inside setUpCluster and once below, and each run
        // rebuilds the cluster items.
        liveUserItems = users

        addItems(users)
    }

    /**
     * Makes the cluster manager the camera-idle and marker-click listener, taking marker clicks
     * back from setRouteRun. It then attaches mValueEventListener to the updateMarker path of each
     * other user and of the current user, and records each path so onPause can detach it. mCluster
     * and mMap must already be set by onMapReady.
     */
    private fun setUpCluster(liveUserItems: ArrayList<LiveUsersResponse>?) {

        if (liveUserItems == null) return

        mFireDataBaseService.FB.removeEventListener(mValueEventListener)

        val clusterManager = mCluster!!.mClusterManager
        mMap.setOnCameraIdleListener(clusterManager)
        mMap.setOnMarkerClickListener(mCluster!!.mClusterManager)

        for (user in liveUserItems) {
            if (user.UserUUID != null && user.UserUUID != Config.getUserUUID()) {
                mFireDataBaseService.FB.child("user/" + user.UserUUID + "/events/updateMarker").addValueEventListener(mValueEventListener)
                attachedPaths.add("user/" + user.UserUUID + "/events/updateMarker")
            }
        }

        // The current user's path is attached even when that user is not in the list.
        mFireDataBaseService.FB.child("user/" + Config.getUserUUID() + "/events/updateMarker").addValueEventListener(mValueEventListener)
        attachedPaths.add("user/" + Config.getUserUUID() + "/events/updateMarker")

        addItems(liveUserItems)
    }

    /**
     * Counts the rings started through mClusterRendered since the last clear. It is capped at 20
     * and reset to 0 in every block that clears animationList.
     */
    private var animCount = 0

    /**
     * Maps the UUID of each user whose ring OverLay has started to that ring's listener.
     * animateMarkers and OverLay both refuse a second ring for a UUID that is already here.
     */
    private val animationList: HashMap<String, DefaultActivity.CustomAnimationListener> = HashMap()
    /**
     * Maps each posted ring runnable to the Handler it was posted on, so the clearing blocks can
     * call removeCallbacks on any that have not run yet.
     */
    private val animationHandler: HashMap<Runnable, Handler> = HashMap()
    private val userLisening = ArrayList<String>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One listener shared by every attached updateMarker path. Each accepted change becomes a ring
     * at the changed user's marker, or at the cluster that holds the user, coloured by the event
     * field.
     */
    private val mValueEventListener = object : ValueEventListener {
        override fun onCancelled(databaseError: DatabaseError) {}
        override fun onDataChange(data: DataSnapshot) {
            val snapshot = data.ref
            if (snapshot.key == null || data.value == null) {
                return
            } else {
                // For the path user/<uuid>/events/updateMarker, the parent is events and its
                // parent is the UUID node. So key is the user UUID that cluster items are compared
                // with.
                val key = snapshot.parent?.parent?.key
                // A Firebase value listener reports the current value right after it is attached.
                // The first delivery for each UUID is taken to be that report and is dropped, so
                // only later changes draw rings.
                if (key != null && !userLisening.contains(key)) {
                    userLisening.add(key)
                    return
                }
                try {

                    // The timestamp is read as milliseconds. One written 20000 ms ago is older
                    // than 15000 ms and is dropped; one 5000 ms old goes on. A missing or non-Long
                    // timestamp throws, the exception is printed, and the event is still handled.
                    val timeNow = data.child("timestamp").value as Long?
                    if (System.currentTimeMillis() - timeNow!! > 15000) //15 сек задержки

                        return
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A missing event child gives the string null, and animateMarkersRun draws that as
                // a red circle.
                val stringValue = data.child("event").value.toString()
                var find = false
                try {
                    // First searches the markers of single items. A marker whose item has this
                    // UUID gives the ring's position, taken from the marker rather than from the
                    // user data.
                    if (mClusterManager != null && mClusterManager!!.markerCollection != null) {
                        val clusterMarkers =
                            mClusterManager!!.markerCollection.markers
                        for (cluster in clusterMarkers) {

                            val userItem = mCluster?.getClusterItem(cluster)
                            if (userItem != null && userItem.getUserUUID() == key) {
                                val item = LiveUsersResponse()
                                item.UserLatitude = cluster.position.latitude
                                item.UserLongitude = cluster.position.longitude
                                item.EventType = stringValue
                                item.UserUUID = key
                                animateMarkers(item)
                                find = true
                            }

                        }
                    }

                    // Runs only when no single marker matched. It searches the cluster markers and
                    // draws the ring at the position of the cluster marker that holds the user.
                    // The break leaves only the inner loop, so the outer loop goes on to the next
                    // cluster.
                    if (!find && mClusterManager != null && mClusterManager!!.clusterMarkerCollection != null) {
                        val clusterItems = mClusterManager!!.clusterMarkerCollection.markers
                        for (cluster in clusterItems) {
                            val clusterItem = mCluster?.getCluster(cluster)

                            val items = clusterItem?.items
                            if (items != null) {
                                for (userItem in items) {
                                    if (userItem.getUserUUID() == key) {
                                        val item = LiveUsersResponse()
                                        item.UserLatitude = cluster.position.latitude
                                        item.UserLongitude = cluster.position.longitude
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
    /**
     * Passes the list from vm.getNotiffSchedule, together with this activity, to
     * notificationService.getNotificationScheduler.
     */
    fun makeNotificationScheduler(success: List<NotiffSchedule>){
         notificationService.getNotificationScheduler(this, success)
    }

    private val mHandler : Handler = Handler(Looper.getMainLooper())
    /**
     * Ring width in metres for the next overlay, at least 100 once animateMarkers has set it.
     * animateMarkersRun reads it when its runnable fires, so a later animateMarkers call may
     * already have changed it.
     */
    private var h = 1000
    /**
     * Does nothing before canAnim is set, or while the UUID already has a started ring. Otherwise
     * it sizes the ring as a third of the distance between the north-east and south-west corners,
     * with a minimum of 100. For example, a 4500 m diagonal gives h 1500, and 240 m gives 80,
     * which is raised to 100. The ring is then posted after a delay.
     */
    private fun animateMarkers(item: LiveUsersResponse) {
        if (canAnim && !animationList.containsKey(item.UserUUID)) {
            val startPoint = Location("")
            startPoint.latitude = mapsParams.Lat1!!.toDouble()
            startPoint.longitude = mapsParams.Lng1!!.toDouble()

            // EventStart is read as seconds, so EventStart 2 gives 2000 ms. Without it, the ring
            // starts after 3000 ms.
            val delay = if(item.EventStart != null) item.EventStart!! *1000 else 3000


            val endPoint = Location("")

            endPoint.latitude = mapsParams.Lat2!!.toDouble()
            endPoint.longitude = mapsParams.Lng2!!.toDouble()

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
            // Recording the runnable lets updateMarkers, addItems, onClusterClick and
            // onMapReadyCameraRun cancel it before it fires.
            animationHandler[runnable] = mHandler
        }
    }


    /**
     * Adds a half-transparent ground overlay h metres wide at the user's position, with its image
     * chosen by event type, and passes it to OverLay for animation. It runs on the main looper
     * through mHandler. Any exception is printed and ends the call.
     */
    private fun animateMarkersRun(startPos: LatLng, item: LiveUsersResponse, owner:MapActivity) {

        try {
            val markerOpt = GroundOverlayOptions()
            // The start width is the ring radius; OverLay resizes the overlay on every frame.
            markerOpt.position(startPos, owner.h.toFloat())
            markerOpt.transparency(0.5f)
            if(item.EventType != null) {
                // The event types cart, chat, play and shop get yellow, green, blue and orange
                // circles. Any other type, including the string null, gets red.
                when (item.EventType) {
                    "cart" ->
                        markerOpt.image(BitmapDescriptorFactory.fromResource(R.drawable.circle_yellow))
                    "chat" ->
                        markerOpt.image(BitmapDescriptorFactory.fromResource(R.drawable.circle_green))
                    "play" ->
                        markerOpt.image(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue))
                    "shop" ->
                        markerOpt.image(BitmapDescriptorFactory.fromResource(R.drawable.circle_orange))
                    else ->
                        markerOpt.image(BitmapDescriptorFactory.fromResource(R.drawable.circle_red))
                }
            } else {
                markerOpt.image(BitmapDescriptorFactory.fromResource(R.drawable.circle_red))
            }

          val m = owner.mMap.addGroundOverlay(markerOpt)


            owner.OverLay(m, owner.h, item)


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the index of the user among the algorithm items of mCluster's mClusterManager. It
     * returns -1 when the user is absent, when mCluster is null or when user is null. Items
     * without a UUID never match.
     */
    private  fun checkMarker(user: LiveUsersResponse?): Int {
        if (mCluster != null && user != null) {
            val liveUsers = mCluster!!.mClusterManager.algorithm.items
            for ((index, liveUserItem) in liveUsers.withIndex()) {
                if (liveUserItem.getUserUUID() != null && liveUserItem.getUserUUID() == user.UserUUID) return index
            }
        }
        return -1
    }

    /**
     * Rebuilds the user markers from the list. It clears the cluster items, redraws the current
     * user's marker, cancels every pending ring, then adds each other user that checkMarker does
     * not find and reclusters. With a null list, only the clearing and cancelling happen.
     */
    private fun addItems(liveUserItems: ArrayList<LiveUsersResponse>?) {

        mClusterManager?.let { manager ->
            manager.clearItems()
        }

        if (liveUserItems != null) {

            for (liveUserItem in liveUserItems) {
               val liveUserItem = LiveUsers(liveUserItem)

                // The current user gets a standalone marker (myMarker), not a cluster item. The
                // previous one is removed from the map before it is replaced.
                if (liveUserItem.getUserUUID() != null && liveUserItem.getUserUUID() == Config.getUserUUID()) {
                    // The photo is read from images/<PhotoUUID>.png in the app's files directory.
                    // Without that file, the marker keeps the map's default icon and anchor.
                    val dir = File(filesDir, "images")
                    val myBitmap = File(dir, liveUserItem.getPhotoUUID() + ".png")
                    val offsetItem = MarkerOptions()
                    offsetItem.position(liveUserItem.getPosition())

                    try {
                        if (myBitmap.exists()) {
                            val img1 = BitmapFactory.decodeFile(myBitmap.path)

                            offsetItem.icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    mCluster!!.createCustomMarker(
                                        img1
                                    )
                                )
                            )

                            offsetItem.anchor(0.5f, 0.5f)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (myMarker != null) {
                        myMarker!!.remove()
                    }

                    offsetItem.zIndex(0.0f)
                    myMarker = mMap.addMarker(offsetItem)


                }
            }
        }

        // Removes every pending ring runnable and resets the started-ring record and the 20-ring
        // counter, so rings for the new list can start.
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

                // An index of 0 or more means the user is already an algorithm item and is not
                // added again. Only -1 creates a new item.
                val position = checkMarker(liveUserItem)
                if (position < 0) {

                    mCluster!!.mClusterManager.setAnimation(false)

                    val item = LiveUsers(liveUserItem)

                    // Only users with an EventType carry mClusterRendered as clusterEvent; users
                    // without one get none.
                    if(liveUserItem.EventType != null)
                        item.clusterEvent = mClusterRendered

                    // The current user is drawn only as myMarker above and never becomes a cluster
                    // item. Entries without a UUID are skipped as well.
                    if (item.getUserUUID() != null && item.getUserUUID() != Config.getUserUUID()) {
                        mCluster!!.mClusterManager.addItem(item)
                    }

                }
            }
        }
        mClusterManager?.cluster()
    }

    private fun goToMyPositionRun(user: UserResponse?) {
        if (user == null) {
            return
        }
        setUpGeo(user)
    }

    /**
     * Applies a user-position answer. It starts location updates with the user's radius and
     * frequency, may show the near-user banner, stores the position as mLocation and requests the
     * routes, which need that position.
     */
    private fun setUpGeo(user: UserResponse?) {
        if (user == null) return
        // GeoDistance is used as given, or 200 when it is null.
        val radiusM = user.GeoDistance ?: 200
        startLocationUpdates(radiusM.toInt(), user.GeoFrequency)

        // The banner, map info and location notice appear only when NearUserQ is set and the
        // banner is not already visible, so repeated answers do not restart the fade. nearHandler
        // fades them out 4 s later.
        if (user.NearUserQ != null && binding.nearItem.visibility != View.VISIBLE) {
            binding.around.text = user.Message

            binding.nearItem.visibility = View.VISIBLE


            binding.mapInfoItem.visibility = View.VISIBLE
            binding.locationInfo.visibility = View.VISIBLE


            binding.nearItem.startAnimation(showAnim)

            binding.mapInfoItem.startAnimation(showAnim)
            binding.locationInfo.startAnimation(showAnim)

            nearHandler.postDelayed({
                setUpGeoHide()
            }, 4000)
        }

        // mLocation is set before getPostRoute because setRoute returns early without it.
        // UserLatitude and UserLongitude must not be null here.
        val location = Location("default")
        this.mLocation = location
        location.latitude = user.UserLatitude!!.toDouble()
        location.longitude = user.UserLongitude!!.toDouble()

        getPostRoute()

    }
    /**
     * Draws routes when the open-notification list is non-empty, and otherwise centres the camera
     * on mLocation. It is called after the map loads, from setUpGeo, and from getDevicePosition
     * when there is no fix.
     */
    private fun getPostRoute(){
       vm.getOpenNotifGeo { response: List<GetOpenStartNotiff> ->
           if (response.isNotEmpty())
               setRoute(response)
           else
               setMyPosition()
       }
    }
    /**
     * Draws one grey geodesic line and one cart marker per route, from mLocation to the route's
     * point, then fits the camera to every point plus the user with 150 px of padding. An empty
     * list or a missing mLocation leaves the map as it is.
     */
    fun setRoute(routes: List<GetOpenStartNotiff>){
        if(routes.isEmpty() == true)
            return
        else if (mLocation == null) return

        if(mPolylineList.size > 0) {
            for (line in mPolylineList){
                // Polylines from an earlier call are removed before the new routes are drawn.
                line.remove()
            }
        }
        mPolylineList.clear()
        for (routeMarker in mRouteMarkerList) {
            routeMarker.remove()
        }
        mRouteMarkerList.clear()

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
            val polylineUserOptions = PolylineOptions()
            val maOt = MarkerOptions()
            maOt.icon(createCustomMarker())

            maOt.position(location)
            maOt.title(route.GeoTitle)
            maOt.snippet(route.GeoText)
            polylineUserOptions.add(defaultUser)
            polylineUserOptions.add(location)
            polylineUserOptions.color(Color.parseColor("#9E9E9E"))
            polylineUserOptions.width(5f)
            polylineUserOptions.geodesic(true)

            val m = mMap.addMarker(maOt)
            m?.showInfoWindow()
            // CartUUID is kept as the marker's tag. setRouteRun later reads the tag of the
            // clicked marker and passes it to page 3 of the personal fragment.
            m?.tag = route.CartUUID
            m?.let { mRouteMarkerList.add(it) }
            //setup polyline
            mPolylineList.add(mMap.addPolyline(polylineUserOptions))
            bounds.include(location)
        }
        bounds.include(defaultUser)
        val b = bounds.build()
        val cu = CameraUpdateFactory.newLatLngBounds(
            b, 150)
        try {
            mMap.animateCamera(cu)
            // From here on, marker clicks go to setRouteRun instead of the cluster manager, until
            // setUpCluster hands them back. If animateCamera throws, this listener is not set.
            mMap.setOnMarkerClickListener { setRouteRun(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Returning false keeps the map's default marker behaviour of centring the marker and opening
     * its info window, alongside the switch to the personal fragment.
     */
    private fun setRouteRun(marker: Marker): Boolean  {
        goToPersonalFragment(3, marker.tag.toString())
        return false
    }

    /**
     * Renders marker_cart_layout into an ARGB_8888 bitmap of the layout's measured size, measured
     * and laid out against the screen size in pixels, and wraps it as a map icon. Each route
     * marker inflates its own copy.
     */
    private fun createCustomMarker(): BitmapDescriptor {
        val marker: View =
            (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.marker_cart_layout,
                null
            )

        val displayMetrics = DisplayMetrics()
        windowManager.getDefaultDisplay().getMetrics(displayMetrics)
        marker.setLayoutParams(ViewGroup.LayoutParams(-2, -2))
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

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
    /**
     * Fades the banner, map info and location notice with the shared hideAnim. Only the banner is
     * set to GONE at the end; fillAfter keeps the other two at alpha 0 while they stay VISIBLE.
     * The listener set here replaces any listener from an earlier call.
     */
    private fun setUpGeoHide(){
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.nearItem.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        binding.nearItem.startAnimation(hideAnim)
        binding.mapInfoItem.startAnimation(hideAnim)
        binding.locationInfo.startAnimation(hideAnim)
    }


    /**
     * Runs on every camera change. It cancels all pending rings and schedules runDelayedTask 3 s
     * later. Once mLocation exists and no refresh is pending, it also records whether the camera
     * moved and schedules runHandlerTask 300 ms later to reload users for the new view.
     */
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

        // Posted on a fresh Handler that is not kept anywhere, so these posts are never cancelled;
        // every camera change adds one.
        Handler(Looper.getMainLooper()).postDelayed({ runDelayedTask(this) }, 3000)

        if (mLocation != null && !isUpdateUsers) {

            isUpdateUsers = true
                if (prevCameraPos != null) {
                    // The camera counts as moving when the target shifted by at least 0.001
                    // degrees in latitude or longitude since the last scheduled refresh. A shift
                    // of 0.0005 in both gives false, and 0.002 in latitude alone gives true. The
                    // first refresh always gives false.
                    if ((Math.abs(prevCameraPos!!.longitude - pos.target.longitude) >= 0.001 )
                        ||
                        (Math.abs(prevCameraPos!!.latitude - pos.target.latitude) >= 0.001 ))
                        moving = true
                    else
                        moving = false
                } else
                    moving = false

                prevCameraPos = pos.target
                handler.postDelayed({ runHandlerTask(this) }, 300)
        }
    }


    /**
     * Each resume calls sendEvent with default_view, resets the bottom sheet and calls
     * setUpAvatar. With fine location granted, it also sends the device position 1 s later through
     * runScreenTask.
     */
    override fun onResume() {
        super.onResume()
        sendEvent("default_view", null, null)

        mBottomSheet2.showEntity(0)
        val hasFineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        if (hasFineLocationPermission == PackageManager.PERMISSION_GRANTED){

            val myHandler = Handler(Looper.getMainLooper())

            val r = Runnable { runScreenTask(this) }

            myHandler.postDelayed(r, 1000)
        }

        mBottomSheet2.setDefaultState()
        setUpAvatar()
    }


    private var mLocationManager: LocationManager? = null
    fun getLocationListener() : LocationListener{
        return locationListener
    }

    /**
     * Without fine location, nothing is requested. With it, the answer goes through onUserResponse
     * to setUpGeo.
     */
    fun goToMyPosition() {
        val hasFineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        if (hasFineLocationPermission == PackageManager.PERMISSION_GRANTED)
            vm.getOpenGeo { user -> onUserResponse(this, user) }
    }

    // Starts the event animation for a rendered cluster item, at most 20 at a time
    private val mClusterRendered = IClasterRendered { marker, item ->

        val i = LiveUsersResponse()
        i.UserLatitude = marker.position.latitude
        i.UserLongitude = marker.position.longitude
        i.EventFreq = item.EventFreq
        i.EventStart = item.EventStart
        i.EventCycle = item.EventCycle
        i.EventType = item.EventType
        i.UserUUID = item.getUserUUID()
        // Once 20 rings have started through this callback, further ones are dropped until a
        // clearing block resets animCount to 0.
        if(animCount < 20) {
            animateMarkers(i)

            animCount++
        }

    }

    /**
     * Centres the camera on mLocation at zoom 10 with no tilt or bearing. Before setUpGeo has set
     * mLocation, it does nothing.
     */
    fun setMyPosition(){
        if(mLocation != null){

            val ll = LatLng(mLocation!!.latitude, mLocation!!.longitude)
            val pos = CameraPosition(ll, 10f, 0f, 0f)

            val map = mMap
            try {
                map.animateCamera(
                    CameraUpdateFactory.newCameraPosition(pos)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Back first collapses a bottom sheet that is in any state other than collapsed or hidden.
     * Only a collapsed or hidden sheet lets back act normally.
     */
    override fun onBackPressed() {
        if (mBottomSheet2.sheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED && mBottomSheet2.sheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN)
            mBottomSheet2.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        else {
            super.onBackPressed()
        }
    }
    /////////////////////////////////////setup map///////////////////////////////////
    override fun onMapReady(googleMap: GoogleMap) {
        // Sets up everything that needs the map: gestures and map buttons are turned off, the
        // cluster manager and renderer are created, the visible corners are stored in mapsParams,
        // and the listeners are registered. mMap is assigned first because ClusterRenderer and the
        // listeners use it.
        mMap = googleMap

        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false


        mClusterManager = ClusterManager<LiveUsers>(
            applicationContext,
            mMap
        )

        mCluster = ClusterRenderer(this, mMap, mClusterManager)
        mMap.uiSettings.isRotateGesturesEnabled = false


        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.clear()

        mClusterManager!!.setRenderer(mCluster)
        // The corners are read before the camera move, so animateMarkers, which needs all four,
        // has values even before the first refresh.
        bounds = googleMap.projection.visibleRegion.latLngBounds
        mapsParams.Lat1 = bounds!!.northeast.latitude
        mapsParams.Lng1 = bounds!!.northeast.longitude
        mapsParams.Lat2 = bounds!!.southwest.latitude
        mapsParams.Lng2 = bounds!!.southwest.longitude


        // Starts the camera at latitude 0, longitude 0. setMyPosition or setRoute later moves it.
        val cameraUpdate = CameraUpdateFactory.newLatLng(LatLng(0.0, 0.0))
        mMap.moveCamera(cameraUpdate)

        mMap.setOnMarkerClickListener(mClusterManager)
        mMap.setOnInfoWindowLongClickListener(mClusterManager!!.markerManager)
        mMap.setOnInfoWindowClickListener(mClusterManager)
          mMap.setOnMarkerDragListener(object: GoogleMap.OnMarkerDragListener{
            override fun onMarkerDrag(marker: Marker) {
                println("onMarkerDrag")
            }

            override fun onMarkerDragEnd(marker: Marker) {
                println("onMarkerDragEnd")
                }

            override fun onMarkerDragStart(marker: Marker) {
                println("onMarkerDragStart")
            }
        })

        mClusterManager!!.setOnClusterClickListener(this)
        mClusterManager!!.setOnClusterItemClickListener(this)
        mClusterManager!!.setOnClusterItemInfoWindowClickListener(this)
        // Replaces the cluster manager's info window listener set above, since the map keeps one
        // listener of each kind. From then on, any info window click opens the user sheet.
        googleMap.setOnInfoWindowClickListener { showUserBottomSheet(it) }

        // Once the map has loaded, the routes are requested. Camera changes reach
        // onMapReadyCameraRun through onCameraChanged.
        mMap.setOnMapLoadedCallback { onMapLoaded(this) }
        @Suppress("DEPRECATION")
        mMap.setOnCameraChangeListener { pos -> onCameraChanged(this, pos) }


        if (userUuid != null) {
            val params = GetLiveUsersParams()
            params.UserUUID = userUuid
        }
    }


    /**
     * Inflates the content into lContent and requests the map. It sets the fade durations (1000 ms
     * in, 600 ms out, both keeping their final alpha), starts the five pulsators and sets their
     * labels.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = ActivityMapBinding.inflate(layoutInflater, findViewById<ViewGroup>(R.id.lContent), true)
        setUpMap()
        showAnim.duration = 1000
        hideAnim.duration = 600
        showAnim.fillAfter = true
        hideAnim.fillAfter = true
        binding.chatPulsator.start()
        binding.playPulsator.start()
        binding.cartPulsator.start()
        binding.personalPulsator.start()
        binding.shopPulsator.start()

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
    /**
     * Posts the device position for the current user as SaveUserGeo. The last GPS fix is the
     * fallback, and getLastBestLocation wins when it has a value. goToMyPosition is requested as
     * well. When checkPermission returns false, nothing happens.
     */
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

                // Both coordinates must be non-zero, so latitude 0.0 with longitude 30.5 counts as
                // no position, and the routes are loaded without sending it. The answer goes to
                // handleResponse.
                if(user.UserLongitude != 0.0 && user.UserLatitude != 0.0)
                    service.post(Config.api_SaveUserGeo, false, user) { data -> handleResponse(this, data) }
                else
                    getPostRoute()

            } catch (e: Exception) {
                Log.e("LocationManager", e.toString())
                goToMyPosition()
            }
        }
    }

    /**
     * Needs both fine and coarse permission, and mLocationManager from onAttachFragment. Otherwise
     * it returns null.
     */
    private fun getLastBestLocation(): Location? {
        val locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)

        var networkLocation:Location? = null
        var gpsLocation: Location? = null

        if (locationPermission == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            gpsLocation = mLocationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            networkLocation = mLocationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

        }

        // GPS wins only when its time is strictly later, and a missing fix counts as time 0. For
        // example, GPS time 2000 and network time 1500 gives GPS; equal times give network; GPS
        // alone with network null gives GPS; neither gives null.
        return if (0L < (gpsLocation?.time ?: 0L) - (networkLocation?.time ?: 0L)) {
            gpsLocation
        } else {
            networkLocation
        }
    }

    override fun onDestroy() {
        mLocationManager?.removeUpdates(locationListener)
        realm.close()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Clearing liveUserItems and userLisening makes the next loaded list attach listeners
        // again. attachedPaths holds every path setUpCluster listened to, the own user's among them.
        for (path in attachedPaths) {
            mFireDataBaseService.FB.child(path).removeEventListener(mValueEventListener)
        }
        attachedPaths.clear()

        liveUserItems = null

        userLisening.clear()
    }

    /**
     * Animates a ring overlay from width 0 to ends metres while its transparency rises towards 1.
     * A second ring for a UUID already in animationList is removed from the map instead of
     * starting. UserUUID must be non-null.
     */
    fun OverLay(marker: GroundOverlay?, ends: Int, item: LiveUsersResponse) {

        if(marker == null) return
        // Counts from 0 to ends over 3000 ms at a linear rate. Each frame passes the value as a
        // float to setDimensions.
        val animation = ValueAnimator.ofInt(0, ends)
        if(animation == null) return
        // No animation starts while mFragmentManager holds more than one fragment.
        if (mFragmentManager.fragments.size > 1) {
            marker.remove()
            return
        }
        // EventCycle and EventFreq default to 1 and are converted to Int before
        // CustomAnimationListener receives them along with the overlay and the animator.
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
                // Fraction of the run for the transparency, using integer division first. Example: ends
                // 500 gives a step of 5, so value 250 becomes 50 / 100f = 0.5. Only values
                // strictly between 0 and 1 are passed on.
                val d = value / (ends / 100) / 100f
                if (d > 0f && d < 1f) marker.transparency = d
            }
            // setDimensions sets the width in metres, and the height follows the image's
            // proportions.
            marker.setDimensions(value.toFloat())
        }

        // The UUID is recorded before start, so later calls for the same user stop at the check in
        // animateMarkers or here.
        if (!animationList.containsKey(item.UserUUID)) {
            animationList[item.UserUUID!!] = listener
            animation.start()
        } else {
            marker.remove()
        }
    }
    private val hideAnim: AlphaAnimation = AlphaAnimation(1.0f, 0.0f)
    private val showAnim: AlphaAnimation = AlphaAnimation(0.2f, 1.0f)
    private val realm: Realm = Realm.getDefaultInstance()
    private val notificationService : NotificationService = NotificationService()
    /**
     * Handles the answer to the SaveUserGeo post. The raw JSON overwrites the cached dbObject
     * stored under api_GetOpenGeo, but only if that record already exists. It is then parsed as a
     * UserResponse, whose position is cached and passed to setUpGeo. A null answer does nothing.
     */
    private fun getDevicePositionRun(data: String?) {
        if(data != null) {
            val gettQuery = realm.where(dbObject::class.java)
            gettQuery.equalTo("key", Config.api_GetOpenGeo)
            val isCash: dbObject? = gettQuery.findFirst()
            if(isCash != null){
                realm.beginTransaction()
                isCash.setDBData(data)
                realm.commitTransaction()
            }
            val user = Gson().fromJson(data, UserResponse::class.java) as UserResponse
            cashService.SetCash("UserLatitude", user.UserLatitude.toString())
            cashService.SetCash("UserLongitude", user.UserLongitude.toString())

            setUpGeo(user)
        }
    }

    /**
     * Static entry points of the map callbacks and runnables above; the callback holders of this
     * package (MapResponseHandler, MapSessionCallbackHandler, MultiCallbackHandler,
     * RunnableDispatcher, RunnableTask, ScreenCallbackHandler, ScreenRunnableTask) call them too.
     */
    companion object {
        @JvmStatic
        fun onCameraChanged(activity: MapActivity, pos: CameraPosition) {
            activity.onMapReadyCameraRun(pos)
        }

        /** The map has loaded: the routes to open notifications are requested. */
        @JvmStatic
        fun onMapLoaded(activity: MapActivity) {
            activity.getPostRoute()
        }

        /**
         * Receives the live-user answer requested by updateMarkers().
         */
        @JvmStatic
        fun onLiveUsers(activity: MapActivity, users: ArrayList<LiveUsersResponse>?) {
            activity.updateMarkers(users)
        }

        /**
         * Receives the user requested in goToMyPosition.
         */
        @JvmStatic
        fun onUserResponse(activity: MapActivity, user: UserResponse?) {
            activity.goToMyPositionRun(user)
        }

        /** Answer of the device position save. */
        @JvmStatic
        fun handleResponse(activity: MapActivity, data: String?) {
            activity.getDevicePositionRun(data)
        }

        /** 3 s after a camera callback: sends "default_intent" and enables animations. */
        @JvmStatic
        fun runDelayedTask(activity: MapActivity) {
            activity.sendEvent("default_intent", null, null)
            activity.canAnim = true
        }

        /** 300 ms after a camera callback: reloads live users and opens the refresh gate. */
        @JvmStatic
        fun runHandlerTask(activity: MapActivity) {
            activity.updateMarkers()
            activity.isUpdateUsers = false
        }

        /** 1 s after resume: sends the device position. */
        @JvmStatic
        fun runScreenTask(activity: MapActivity) {
            activity.getDevicePosition(null)
        }
    }
}
