/*
 * Robolectric tests of MainActivity's tab switching and of the home page's choose-then-score flow,
 * each on a freshly set-up activity. The helpers read the fragment now in the container, and click
 * a view and then idle the main looper. Fragment transactions commit asynchronously, so a page
 * change only shows after the looper runs.
 */
package com.example.jifenproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.jifenproject.module.activity.JifenActivity;
import com.example.jifenproject.module.fragment.NewHomeFragment;
import com.example.jifenproject.module.fragment.ShijieBeiFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so onCreate has already shown page 0.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsOnHomeTabAndTabShowsItsPage() {
        ViewGroup tabs = activity.findViewById(R.id.main_tabs);
        // Labels are expected in tab order, the same order as PAGES in MainActivity.
        String[] labels = {"首页", "球馆", "世界杯", "资讯"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertTrue(page() instanceof NewHomeFragment);
        assertTrue(tabs.getChildAt(0).isSelected());

        // Tab 2 maps to PAGES[2]. Idling lets the replace commit before the page is checked.
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page() instanceof ShijieBeiFragment);
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void chosenBallOpensScoringScreenThatCountsTaps() {
        click(R.id.boll_1);
        assertTrue(activity.findViewById(R.id.boll_1).isSelected());
        // Choosing boll_2 after boll_1 checks that only one ball stays selected.
        click(R.id.boll_2);
        assertFalse(activity.findViewById(R.id.boll_1).isSelected());
        assertTrue(activity.findViewById(R.id.boll_2).isSelected());
        click(R.id.start_jifen);

        // The started intent is recorded, not launched. Building JifenActivity from it carries the
        // EXTRA_NAME value across.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(JifenActivity.class.getName(), intent.getComponent().getClassName());
        JifenActivity jifen = Robolectric.buildActivity(JifenActivity.class, intent).setup().get();
        TextView name = jifen.findViewById(R.id.jifen_name);
        TextView sideA = jifen.findViewById(R.id.score_a);
        TextView sideB = jifen.findViewById(R.id.score_b);
        // The expected name is boll_2's label from the home layout.
        assertEquals("篮球", name.getText().toString());
        assertEquals("0", sideA.getText().toString());
        sideA.performClick();
        sideA.performClick();
        sideB.performClick();
        // Starting from 0, two taps on side A and one on side B give 2 and 1, so each side counts
        // separately.
        assertEquals("2", sideA.getText().toString());
        assertEquals("1", sideB.getText().toString());
    }

    @Test
    public void startWithNoBallChosenToastsAndOpensNothing() {
        // With no ball chosen, a tap on start only toasts and starts no activity.
        click(R.id.start_jifen);
        assertEquals("请先选择球类", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
