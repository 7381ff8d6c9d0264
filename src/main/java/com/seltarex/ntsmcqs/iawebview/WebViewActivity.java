package com.seltarex.ntsmcqs.iawebview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.iawebview.fragments.KppscFragment;
import com.seltarex.ntsmcqs.iawebview.fragments.NtsFragment;
import com.seltarex.ntsmcqs.iawebview.fragments.PtsFragment;

/**
 * The site of one test body, chosen by the extra "site" (ntsmcqs, kppsc or pts): its header of
 * shortcuts above a web view that loads the page a shortcut's tag names.
 */
public final class WebViewActivity extends AppCompatActivity implements HeaderContract {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        if (savedInstanceState == null) {
            Fragment header;
            String site = getIntent().getStringExtra("site");
            if ("kppsc".equals(site)) {
                header = new KppscFragment();
            } else if ("pts".equals(site)) {
                header = new PtsFragment();
            } else {
                header = new NtsFragment();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.header_container, header).commit();
        }
    }

    @Override
    public void onTagClick(String tag) {
        webView.loadUrl(tag);
    }
}
