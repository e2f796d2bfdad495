package obsaro.com;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewFragment extends Fragment {

	WebView web;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
		MainActivity.mDrawerList.requestLayout();
		// The drawer item is chosen by index, so reordering the drawer entries changes which item
		// is highlighted here.
		MainActivity.mDrawerList.setItemChecked(7, true);
		MainActivity.adapter.notifyDataSetChanged();

		getActivity().getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
		// getArguments() must be non-null; the same value is also written to the log at error
		// level under the tag URL.
		String url = getArguments().getString("Url");
		Log.e("URL", getArguments().getString("Url"));
		web = (WebView) rootView.findViewById(R.id.webViewFacebook);
		
		web.setWebChromeClient(new ChromeClient());
		//give web view client to make it run within the view
		web.setWebViewClient(new PageClient());
		//javascript enabled on web view
		web.getSettings().setJavaScriptEnabled(true); 
		web.loadUrl("https://" + url);

		return rootView;
	}

	private class ChromeClient extends WebChromeClient {
	}

	private class PageClient extends WebViewClient {
		/**
		 * When page is loading
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap facIcon) {
		}
	}
}
