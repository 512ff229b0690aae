/*
 * Hosts one mobile match page in a WebView and strips parts of its layout. onCreateView binds the
 * views, begins the load and then sets the clients that respond to it. Page starts check the
 * network and show the loading layer, and page finishes hide it. Every resource load runs a script
 * that hides a list of CSS selectors. Main-frame errors, or error titles on older Android
 * versions, reload the page up to twice through the shared retryCount before hiding it. onDestroy
 * tears down the WebView before the bindings.
 */
package com.example.jifenproject.module.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.jifenproject.R;
import com.example.jifenproject.udate.Utils;
import com.example.jifenproject.utils.Tools;

public class ShijieBeiFragment extends Fragment {
    /**
     * Log tag used by the URL and resource logs below.
     */
    public static String TAG ="ChangguanFragment";
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.fresh_fl)
    FrameLayout fresh_fl;
    @BindView(R.id.loadin_rl)
    RelativeLayout loadin_rl;
    private Unbinder unbinder;
    /**
     * Written only in onPageStarted and read right after, so it reflects the latest page start.
     */
    private boolean networkConnected;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shijiebei_web,container,false);
        // Fills web_view, fresh_fl and loadin_rl; all later code in this method depends on them
        // being set.
        unbinder = ButterKnife.bind(this, view);
        // Superseded by the client installed below. The load that loadUrl starts reports back
        // later on the UI thread, after that client is already in place.
        web_view.setWebViewClient(new WebViewClient());
        Utils.setWeb(web_view, getActivity());
        web_view.loadUrl("https://wap.jingcai.com/#/match");
        web_view.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Re-evaluated for every page start, covering error reloads and manual refreshes
                // as well as the first load.
                networkConnected = Tools.isNetworkConnected(getContext());
                loadin_rl.setVisibility(View.VISIBLE);
                // Offline: hide the WebView and show a short toast asking to enable the network.
                // Online: show it again, reversing any hide from here or from the error handling.
                if (!networkConnected) {
                    view.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "未联网，请打开网络",  Toast.LENGTH_SHORT).show();
                } else {
                    view.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading layer that onPageStarted showed, once per finished page.
                loadin_rl.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "shouldOverrideUrlLoading: " + url);
                // The default returns false, which keeps links loading in this WebView; only the
                // log line is added.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Log.e(TAG, "onLoadResource: "+url);
                super.onLoadResource(view, url);
                // Installs displayNone(selector), which hides every matching element with
                // display:none. The next loadUrl calls it, so this definition must come first.
                view.loadUrl("javascript:function displayNone(index) { var all = document.querySelectorAll(index);for(var i = 0; i < all.length; i++) {all[i].style.display = 'none';}}");
                // Repeated for each loaded resource, so page elements that a later script or
                // request adds are hidden as well; selectors with no match do nothing.
                view.loadUrl("javascript:" +
                        "displayNone('.m-mod');" +
                        "displayNone('#ulinkBut');" +
                        "displayNone('#iconleisutiyu-baise');" +
                        "displayNone('.greet');" +
                        "displayNone('.top');" +
                        "displayNone('.icon-share');" +
                        "displayNone('.m-concern');" +
                        "displayNone('.nav-list');" +
                        "displayNone('.m-plan-content');" +
                        "displayNone('.menu');" +
                        "displayNone('.live-tab-box');" +
                        "displayNone('.allcomments');" +
                        "displayNone('.m-share');" +
                        "displayNone('.g-bot');" +
                        "displayNone('.btn');" +
                        "displayNone('.m-tab');" +
                        "displayNone('.wrap');" +
                        "displayNone('.m1');" +
                        "displayNone('.m2');" +
                        "displayNone('.row-right');" +
                        "displayNone('.txt1');" +
                        "displayNone('.gcm');" +
                        "displayNone('.collect');" +
                        "displayNone('.c-HotBanner');" +
                        "displayNone('.icon-filter');" +
                        "displayNone('.txt');" +
                        "displayNone('.icon-search');" +
                        "");
            }



            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource failures are ignored; only the main document counts. The Lollipop
                // check also covers isForMainFrame, which needs that level.
                if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP&&request.isForMainFrame()){
                    // retryCount starts at 0: reloads at 0 and 1, then the third error hides the view.
                    // It is never reset, and it is shared with the title check.
                    if (retryCount>1){
                        view.setVisibility(View.GONE);
                    }else {
                        view.reload();
                        retryCount =retryCount+1;
                    }

                }

            }



        });
        web_view.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Below Android M this error overload never fires, so the title is checked
                // instead. "404", "500", "Error" or either Chinese error phrase leads to the same
                // reload, or to hiding once retryCount has reached 2.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (title.contains("404") || title.contains("500") || title.contains("Error")
                        || title.contains("找不到网页") || title.contains("网页无法打开"))) {
                    if (retryCount>1){
                        view.setVisibility(View.GONE);
                    }else {
                        view.reload();
                        retryCount =retryCount +1 ;
                    }

                }
            }
        });
        //控制刷新
        fresh_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the URL the WebView currently shows, which may differ from the start URL
                // after navigation; the toast appears before the load finishes.
                web_view.loadUrl(web_view.getUrl());
                ToastUtils.showShort("刷新成功");
            }
        });


        return view;
    }
    /**
     * One counter per fragment instance, read and incremented by both the WebViewClient and the
     * WebChromeClient.
     */
    private int retryCount;
    /**
     * Builds a tel: URI and opens the dialer with it; ACTION_DIAL leaves the actual call to the
     * user.
     */
    private void call(String num) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + num);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * Destroy the WebView, so no load calls back into the unbound fields, and unbind once; the null
     * check keeps a second unbind() from throwing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            web_view.destroy();
            unbinder.unbind() ;
            unbinder = null ;
        }
    }
}
