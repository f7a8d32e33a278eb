package com.ixravo.ixravo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixravo.ixravo.R;

public class WebViewFragment extends FragmentAnimation
{
    /**
     * Static, so it is shared by every instance. It is true from view creation until the view is
     * destroyed.
     */
    public static boolean isOpen;
    private final String url;

    public WebViewFragment(String url)
    {
        this.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    /**
     * With no argument, the fixed privacy policy page is loaded, unless the system recreates a
     * fragment whose URL is kept in its arguments.
     */
    public WebViewFragment()
    {
        this.url = "https://policy.example/privacy_policy/";
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.private_police, container, false);
		WebView webView = v.findViewById(R.id.webview);
        webView.loadUrl(getArguments() != null ? getArguments().getString("url") : url);
        isOpen = true;
		return v;
	}

    @Override
    public void onDestroyView()
    {
        isOpen = false;
        super.onDestroyView();
    }
}
