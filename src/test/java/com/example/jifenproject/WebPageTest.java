/*
 * Parameterized Robolectric tests that run one set of checks on each of three web tabs, given the
 * tab position, the expected address and part of the hiding script. Each run opens MainActivity
 * and taps the tab. It then takes the container's fragment, its web_view, and the WebViewClient
 * installed on it. The tests call that client's callbacks directly and check loads, view
 * visibility, toasts and reloads through the WebView shadow. Online and offline states are set
 * through the ConnectivityManager shadow.
 */
package com.example.jifenproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The three web pages run the same rules; each is reached through its tab.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebPageTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "tab {0}")
    public static Collection<Object[]> pages() {
        // Each row supplies the constructor's three arguments in order. The runner builds one test
        // instance per row, and the name pattern labels each run by tab index.
        return Arrays.asList(new Object[][] {
                {1, "https://m.leisu.com/world/court", "displayNone('.lazyLoad');"},
                {2, "https://wap.jingcai.com/#/match", "displayNone('.wrap');"},
                {3, "https://wap.jingcai.com/#/data", "displayNone('.m-tab');"},
        });
    }

    private final int tab;
    private final String url;
    private final String hiddenPart;
    private MainActivity activity;
    private Fragment page;
    private WebView webView;
    private ShadowWebView shadowWebView;
    private WebViewClient client;

    public WebPageTest(int tab, String url, String hiddenPart) {
        this.tab = tab;
        this.url = url;
        this.hiddenPart = hiddenPart;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is tapped before web_view is looked up, since only the page being shown holds
        // that view.
        showTab(tab);
        page = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        webView = activity.findViewById(R.id.web_view);
        shadowWebView = shadowOf(webView);
        client = shadowWebView.getWebViewClient();
    }

    private void showTab(int index) {
        ((ViewGroup) activity.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi NetworkInfo, while offline leaves no active network at
        // all.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private View overlay() {
        return activity.findViewById(R.id.loadin_rl);
    }

    private void receiveError(boolean mainFrame) {
        // The proxy answers isForMainFrame with the given flag and answers any other method with
        // the page address as a Uri.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? mainFrame : Uri.parse(url));
        // Every error sent here is a host lookup failure with a fixed code and description.
        client.onReceivedError(webView, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "host lookup";
            }
        });
    }

    @Test
    public void loadsItsAddressWithJavaScript() {
        // Opening the tab must already have loaded the row's address with JavaScript turned on.
        assertEquals(url, shadowWebView.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void pageStartShowsOverlayAndHidesPageWhenOffline() {
        // Offline, a page start must show the loading overlay, hide the WebView and post the
        // no-network toast.
        setOnline(false);
        client.onPageStarted(webView, url, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, overlay().getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals("未联网，请打开网络", ShadowToast.getTextOfLatestToast());

        // Back online, a new start shows the WebView again, and the page finishing hides the
        // overlay.
        setOnline(true);
        client.onPageStarted(webView, url, null);
        assertEquals(View.VISIBLE, webView.getVisibility());
        client.onPageFinished(webView, url);
        assertEquals(View.GONE, overlay().getVisibility());
    }

    @Test
    public void eachLoadedResourceInjectsTheHidingScript() {
        // Any loaded resource, here a script under the page address, makes the client load a
        // javascript: URL that calls displayNone with the row's selector.
        client.onLoadResource(webView, url + "/app.js");
        String script = shadowWebView.getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:displayNone("));
        assertTrue(script.contains(hiddenPart));
    }

    @Test
    public void mainFrameErrorReloadsTwiceThenHidesPage() {
        // An error that is not for the main frame changes nothing.
        receiveError(false);
        assertEquals(0, shadowWebView.getReloadInvocations());

        // Main-frame errors reload on the first two occurrences, so the fragment counts them
        // across calls.
        receiveError(true);
        receiveError(true);
        assertEquals(2, shadowWebView.getReloadInvocations());
        assertEquals(View.VISIBLE, webView.getVisibility());
        // The third main-frame error leaves the reload count at 2 and hides the WebView.
        receiveError(true);
        assertEquals(2, shadowWebView.getReloadInvocations());
        assertEquals(View.GONE, webView.getVisibility());
    }

    @Test
    public void refreshReloadsCurrentAddress() {
        // A page start while offline leaves the WebView hidden before the refresh.
        setOnline(false);
        client.onPageStarted(webView, url, null);
        setOnline(true);
        // From here the WebView runs a page load's callbacks for each address it is given.
        shadowWebView.performSuccessfulPageLoadClientCallbacks();

        // Tapping fresh_fl must load the current address again, show the WebView, hide the
        // overlay, and show a toast.
        activity.findViewById(R.id.fresh_fl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowWebView.getLastLoadedUrl());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, overlay().getVisibility());
        // This toast carries a view, so its text is read from android.R.id.message in that view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("刷新成功", message.getText().toString());
    }

    @Test
    public void destroyedPageDestroysWebViewAndUnbindsOnce() throws Exception {
        // Switching to tab 0 replaces and destroys this page.
        showTab(0);
        // A destroyed WebView ends its loads, so no callback reaches the unbound fields.
        assertTrue(shadowWebView.wasDestroyCalled());
        // web_view is read by reflection because the test lives in another package.
        java.lang.reflect.Field field = page.getClass().getDeclaredField("web_view");
        field.setAccessible(true);
        assertNull(field.get(page));
        // A second onDestroy must not throw, so the fragment unbinds only once. The binding's
        // unbind throws when called a second time.
        page.onDestroy();
    }
}
