/*
 * Shows one packaged drawable, named by the EXTRA_IMG_NAME intent extra, full screen without a
 * title in a zoomable WebView. The name is escaped and placed in an img tag. The page is then
 * loaded with the drawable resource folder as base URL, so a plain file name resolves to that
 * resource.
 */
package obsaro.com;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
	public static final String EXTRA_IMG_NAME = "EXTRA_IMG_NAME";
	
	private WebView mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests made
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_webview);
		initialViews();
	}

	private void initialViews() {
		String imageName = getIntent().getStringExtra(EXTRA_IMG_NAME);

		// Without the extra nothing is loaded and mWebView stays null.
		if (imageName != null) {
			mWebView = (WebView) findViewById(R.id.webViewFacebook);
			// Scale 1 together with overview mode and a wide viewport starts the image zoomed out
			// to fit the width; zoom controls let the user enlarge it.
			mWebView.setInitialScale(1);
			mWebView.getSettings().setJavaScriptEnabled(true);
			mWebView.getSettings().setLoadWithOverviewMode(true);
			mWebView.getSettings().setUseWideViewPort(true);
			mWebView.getSettings().setBuiltInZoomControls(true);
			mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			mWebView.setScrollbarFadingEnabled(false);
			
			String html = "<html><head><title>TITLE!!!</title></head>";
			// the image name comes from the intent, so it is escaped before going into the markup
			html += "<body><img src=\"" + TextUtils.htmlEncode(imageName) + "\" /></body></html>";
			
			mWebView.loadDataWithBaseURL("file:///android_res/drawable/", html, "text/html", "UTF-8", null);
		}
	}
}
