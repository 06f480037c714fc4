/*
 * Shows a two-item menu: one entry opens the system About page, the other the device settings.
 * onCreate binds the two TextViews, attaches shared focus and click listeners, and focuses the
 * first item. D-pad up and down then move focus between them through dispatchKeyEvent and
 * focusItem, while the focus listener restyles whichever view gains or loses focus.
 */
package com.lanritor.iptv;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AboutBoxActivity extends AppCompatActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate; null before that and after the binding is
     * cleared.
     */
    @BindView(R.id.system_info)
    TextView systemInfo;
    @BindView(R.id.more_setting)
    TextView moreSetting;

    /**
     * One listener serves both items, telling them apart by reference.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == systemInfo) {
                openSystemInfo();
            } else if (v == moreSetting) {
                openMoreSetting();
            }
        }
    };

    /**
     * The focused item gets the about_box_shape background and item_chan_bound text colour; losing
     * focus clears the background and resets the text to white.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (v == systemInfo) {
                    systemInfo.setBackgroundResource(R.drawable.about_box_shape);
                    systemInfo.setTextColor(getResources().getColor(R.color.item_chan_bound));
                } else if (v == moreSetting) {
                    moreSetting.setBackgroundResource(R.drawable.about_box_shape);
                    moreSetting.setTextColor(getResources().getColor(R.color.item_chan_bound));
                }
            } else {
                if (v == systemInfo) {
                    ViewCompat.setBackground(systemInfo, null);
                    systemInfo.setTextColor(getResources().getColor(R.color.white));
                } else if (v == moreSetting) {
                    ViewCompat.setBackground(moreSetting, null);
                    moreSetting.setTextColor(getResources().getColor(R.color.white));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_box);
        // Binding must come before init, which dereferences both views.
        ButterKnife.bind(this);
        init();
        // Focusing index 0 fires the focus listener, so the first item starts highlighted.
        focusItem(0);
    }

    private void init() {
        systemInfo.setOnFocusChangeListener(focusChangeListener);
        moreSetting.setOnFocusChangeListener(focusChangeListener);

        systemInfo.setOnClickListener(clickListener);
        moreSetting.setOnClickListener(clickListener);
    }

    private void openSystemInfo() {
        Intent intent = new Intent();
        // Targets an explicit component in the TV settings package; on a device without it
        // startActivity throws ActivityNotFoundException.
        intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.about.AboutActivity"));
        startActivity(intent);
    }

    private void openMoreSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    /**
     * Only 0 and 1 are handled; any other pos does nothing.
     */
    private void focusItem(int pos) {
        switch (pos) {
            case 0:
                systemInfo.setFocusable(true);
                systemInfo.requestFocus();
                break;
            case 1:
                moreSetting.setFocusable(true);
                moreSetting.requestFocus();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // UP is consumed whether or not focus moved, so it never reaches the framework's own
            // focus search.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                if (moreSetting.isFocused()) {
                    focusItem(0);
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                // DOWN still goes on to super after focus moves, so the framework sees it with
                // moreSetting focused.
                if (systemInfo.isFocused()) {
                    focusItem(1);
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
