/*
 * Opens the URL from the "url" extra in a JavaScript-enabled WebView with a fixed user agent.
 * Every link stays inside this view, and reaching any URL that contains "payment_success" closes
 * the screen.
 */
package com.ixravo.ixravo.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixravo.ixravo.R;

public class PolicyActivity extends ScreenActivity {

	@Override
	public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );

		getLayoutInflater().inflate( R.layout.activity_policy, findViewById( R.id.lContent ), true );

		final WebView webview = findViewById( R.id.webview );

		final String pageUrl = getIntent().getStringExtra( "url" );

		final WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled( true );
		webSettings.setUserAgentString( "Mozilla/5.0" );

		webview.setWebViewClient( new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url){

				if(url.contains("payment_success")) {

					finish();
				}
				else {

					webview.loadUrl( url );
				}

				// Returning true stops the WebView from handling the URL itself, because the URL
				// is either loaded here or the activity has finished.
				return true;
			}
		} );

		webview.loadUrl( pageUrl );
	}
}
