/*
 * Hosts a bottom tab bar of four fragments and turns the back key into a double-press exit: the
 * first press shows a hint, and a second press within two seconds closes the activity.
 */
package com.gq.qihuoopen;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.gq.qihuoopen.fragment.HangQingFragment;
import com.gq.qihuoopen.fragment.HomeFragment;
import com.gq.qihuoopen.fragment.NewsFragment;
import com.gq.qihuoopen.fragment.SelfFragment;
import com.gq.qihuoopen.utils.BottomBar;

public class MainActivity extends AppCompatActivity {

    private BottomBar bottomBar;
    /**
     * Time of the last press that showed the hint; starting at 0 makes the first press always take
     * the hint path.
     */
    private long lastBackTime = 0L;

    private void handleBackPress() {
        // Example: a press at time t shows the hint; a second press at t+1500 ms finishes, while
        // one at t+2500 ms shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back event, down or up, is consumed by returning true, so the default back
        // handling never runs; only the first down event counts, so holding the key does not fire
        // twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                handleBackPress();
            }
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomBar = (BottomBar) findViewById(R.id.mainBottomBar);
        bottomBar.setContainer(R.id.mainContainer).setTitleBeforeAndAfterColor("#808080", "#5F7463")
                .addItem(HomeFragment.class, "首页",
                        R.drawable.shouye1, R.drawable.shouye2)
                .addItem(NewsFragment.class, "新闻",
                        R.drawable.news1, R.drawable.news2)
                .addItem(HangQingFragment.class, "行情",
                        R.drawable.fenxi1, R.drawable.fenxi2)
                .addItem(SelfFragment.class, "个人",
                        R.drawable.live1, R.drawable.live2)
                .build();
    }
}
