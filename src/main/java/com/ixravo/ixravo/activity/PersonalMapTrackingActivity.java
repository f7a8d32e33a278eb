/*
 * Shows a cart's delivery track on a Google map. onCreate inflates the screen and asks the map
 * fragment for its map. onMapReady disables the built-in controls, stores the map in mMap and
 * requests the track for the "cartUUID" extra from the view model, passing a ResponseDispatcher
 * built from this activity, a point list and the map. redrawTrack clears the map and list, adds a
 * numbered marker for each usable point, joins consecutive markers with grey segments and fits the
 * camera to every located point.
 */
package com.ixravo.ixravo.activity;

import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.model.Delivery.TrackItem;
import com.ixravo.ixravo.model.Delivery.TrackList;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

public class PersonalMapTrackingActivity extends ScreenActivity implements OnMapReadyCallback {
	private PersonalViewModel vm = new PersonalViewModel();
	public GoogleMap		 mMap;
	private String             cartUUID;
	private final SimpleDateFormat dateFormat = new SimpleDateFormat( "dd.MM.yyyy HH:mm" );
	/**
	 * Parses the incoming EntryTime text; dateFormat then rewrites the parsed time for the marker
	 * snippet.
	 */
	private final DateFormat format     = new java.text.SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss" );

	public static void redrawTrack(PersonalMapTrackingActivity activity, ArrayList<LatLng> arrayList, GoogleMap googleMap,
		TrackItem trackItem ) {

		// Clearing both the map and the list first makes each call replace the previous drawing
		// instead of adding to it; with a null or empty track the map simply stays blank.
		activity.mMap.clear();
		arrayList.clear();

		if( trackItem != null && trackItem.TrackList != null && trackItem.TrackList.size() > 0 ) {

				LatLngBounds.Builder builder = new LatLngBounds.Builder();

				String color = "#9E9E9E";

				for( TrackList track : trackItem.TrackList ) {

					// Points without both coordinates are skipped entirely; points that have them
					// widen the camera bounds even if they get no marker below.
					if( track.Latitude != null && track.Longitude != null ) {

						LatLng latLng = new LatLng( track.Latitude, track.Longitude );

						builder.include( latLng );


						String d_time = "";
						if( track.EntryTime != null ) {
							try {

								// If parsing fails, the stack trace is printed and the snippet
								// stays empty, so the marker still appears.
								d_time = activity.dateFormat.format( activity.format.parse( track.EntryTime ) );
							}
							catch( ParseException e ) {

								e.printStackTrace();
							}
						}

						// Only points with a non-null i get a marker and join the path, so the
						// line links marked points in list order.
						if( track.i != null ) {

							final MarkerOptions options = new MarkerOptions();
							options.position( latLng );
							options.snippet( d_time );
							options.title( track.TrackingText );
							options.icon( activity.createCustomMarker( track.ActiveStep, track.i ) );

							googleMap.addMarker( options );


							arrayList.add( new LatLng( track.Latitude, track.Longitude ) );
						}
					}
				}

				// one separate segment between each pair of consecutive points
				ArrayList<ArrayList<LatLng>> lines = new ArrayList<>();

				// For n marked points this builds n-1 two-point segments: four markers give
				// segments 0-1, 1-2 and 2-3, while zero or one marker gives none.
				for( int i = 0; i < arrayList.size() - 1; i++ ) {

					ArrayList<LatLng> twoPoint = new ArrayList<>();

					twoPoint.add( 0, arrayList.get( i ) );
					twoPoint.add( 1, arrayList.get( i + 1 ) );

					lines.add( twoPoint );
				}

				for( ArrayList<LatLng> item : lines ) {

					final PolylineOptions polylineOptions = new PolylineOptions();
					polylineOptions.color( Color.parseColor( color ) );
					polylineOptions.width( 5 );
					polylineOptions.geodesic( true );
					polylineOptions.add( item.get( 0 ) );
					polylineOptions.add( item.get( 1 ) );

					activity.mMap.addPolyline( polylineOptions );

				}

				try {

					// The bounds are fitted with 250 px of padding. build() throws if no point was
					// included, and newLatLngBounds can fail before the map has a size; the catch
					// leaves the camera where it was.
					final CameraUpdate track = CameraUpdateFactory.newLatLngBounds( builder.build(), 250);

					activity.mMap.moveCamera( track );
				}
				catch( Exception exception ) {

					exception.printStackTrace();
				}

		}
	}

	/**
	 * Renders the marker layout off-screen into a bitmap: green background for the active step,
	 * plain otherwise, with markerNumber as its text.
	 */
	public BitmapDescriptor createCustomMarker(boolean ActiveStep, int markerNumber ){

		View marker = ( (LayoutInflater) getSystemService( Service.LAYOUT_INFLATER_SERVICE ) )
				.inflate( R.layout.marker_order_layout, null );

		TextView numTxt = marker.findViewById( R.id.track_step );

		numTxt.setBackgroundResource( ActiveStep ? R.drawable.btn_marker_green : R.drawable.btn_marker );
		numTxt.setText( String.valueOf( markerNumber ) );

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );

		marker.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
		// Measuring and laying out against the screen size gives the view a non-zero measured
		// size; without this, createBitmap would receive zero dimensions and throw.
		marker.measure( displayMetrics.widthPixels, displayMetrics.heightPixels );
		marker.layout( 0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels );
		marker.buildDrawingCache();
		Bitmap bitmap = Bitmap.createBitmap( marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888 );

		Canvas canvas = new Canvas( bitmap );
		marker.draw( canvas );

		return BitmapDescriptorFactory.fromBitmap( bitmap );
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState);

		getLayoutInflater().inflate( R.layout.personal_cart_tracking, findViewById( R.id.lContent ), true );

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById( R.id.order_map );

		// onMapReady is called later with the map, and track loading starts only there.
		Objects.requireNonNull( mapFragment ).getMapAsync( this );

		cartUUID = getIntent().getStringExtra( "cartUUID" );
	}

	@Override
	public void onMapReady( GoogleMap googleMap ) {

		// redrawTrack draws through activity.mMap, so this must be set before the track request.
		this.mMap = googleMap;

		// switch off the map's built-in controls
		UiSettings uiSettings = this.mMap.getUiSettings();
		uiSettings.setMapToolbarEnabled( false );
		uiSettings = this.mMap.getUiSettings();
		uiSettings.setZoomControlsEnabled( false );
		uiSettings = this.mMap.getUiSettings();
		uiSettings.setCompassEnabled( false );
		uiSettings = this.mMap.getUiSettings();
		uiSettings.setMyLocationButtonEnabled( false );


		// The same list is reused across redraws, and redrawTrack empties it each time.
		final ArrayList<LatLng> arrayList = new ArrayList<>();
		vm.getCartTrack( cartUUID,new ResponseDispatcher(this, arrayList, googleMap) );
	}
}
