/*
 * Robolectric tests of MainActivity's bottom bar and of its press-back-twice exit. TITLES and TABS
 * are parallel arrays: the title at index i selects the fragment class at index i, and that
 * fragment is found by using its class name as the fragment tag. The exit test uses the real clock
 * and real sleeps.
 */
package com.gq.qihuoopen;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.gq.qihuoopen.fragment.HangQingFragment;
import com.gq.qihuoopen.fragment.HomeFragment;
import com.gq.qihuoopen.fragment.NewsFragment;
import com.gq.qihuoopen.fragment.SelfFragment;
import com.gq.qihuoopen.utils.BottomBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    /**
     * Must stay in the same order as TABS and as the bar's items, which the first test compares
     * with this list.
     */
    private static final String[] TITLES = {"首页", "新闻", "行情", "个人"};
    private static final Class<?>[] TABS = {HomeFragment.class, NewsFragment.class, HangQingFragment.class, SelfFragment.class};

    @Test
    public void eachBottomItemShowsItsTabAndHidesTheOthers() {
        MainActivity activity = startMain();
        BottomBar bar = activity.findViewById(R.id.mainBottomBar);
        assertEquals(Arrays.asList(TITLES), texts(bar));
        assertShown(activity, 0);
        // The order 2, 1, 3, 0 reaches every tab out of bar order and ends by going back to the
        // home tab shown at start.
        for (int selected : new int[]{2, 1, 3, 0}) {
            tapTab(activity, TITLES[selected]);
            assertShown(activity, selected);
        }
    }

    private static void assertShown(MainActivity activity, int selected) {
        for (int i = 0; i < TABS.length; i++) {
            Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(TABS[i].getName());
            // A tab that was never added counts as hidden, so tabs not yet opened pass as
            // unselected. The title labels a failure.
            assertEquals(TITLES[i], i == selected, tab != null && tab.isVisible());
        }
    }

    /**
     * MainActivity reads the wall clock, so the test waits in real time.
     */
    @Test
    public void backTwiceWithinTwoSecondsCloses() throws InterruptedException {
        MainActivity activity = startMain();
        pressBack(activity);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 2100 ms is past the two-second window, so this press starts over: it shows a second
        // toast and the activity stays open. The press after it falls inside the window and
        // finishes the activity.
        Thread.sleep(2100);
        pressBack(activity);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends both the down and the up event, as a real key press would.
     */
    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
