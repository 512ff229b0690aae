/*
 * Shows one page at a time in main_container beneath a row of tabs. onCreate gives each tab child
 * a listener that carries its own position, then opens page 0. showPage marks only the tapped tab
 * as selected and puts a new instance of the matching fragment class in the container.
 */
package com.example.jifenproject;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.jifenproject.module.fragment.NewHomeFragment;
import com.example.jifenproject.module.fragment.Qiuguanfragment;
import com.example.jifenproject.module.fragment.ShijieBeiFragment;
import com.example.jifenproject.module.fragment.ShijieBeiZixunFragment;

/**
 * Shows one page at a time above a row of tabs, one tab per page in the same order.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Entry i belongs to the i-th child of main_tabs. Clicks index this array by child position,
     * so reordering either side alone breaks the pairing.
     */
    private static final Class<?>[] PAGES = {
            NewHomeFragment.class, Qiuguanfragment.class, ShijieBeiFragment.class, ShijieBeiZixunFragment.class};
    private ViewGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Copied into a final local so each listener keeps its own index while the loop
            // variable moves on.
            final int index = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPage(index);
                }
            });
        }
        showPage(0);
    }

    /**
     * The cast is unchecked because PAGES holds Class<?>, so every entry must be a Fragment
     * subclass.
     */
    @SuppressWarnings("unchecked")
    private void showPage(int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        // The page that is replaced is destroyed, so it unbinds its views.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, (Class<? extends Fragment>) PAGES[index], null)
                .commit();
    }
}
