/*
 * PreferenceActivity that adds no headers and no setup of its own.
 */
package com.seltarex.ntsmcqs;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import java.util.List;

public class SettingsActivity extends PreferenceActivity {
    /**
     * Accepts every fragment name without checking it.
     */
    @Override
    protected boolean isValidFragment(String fragmentName) {
        return true;
    }

    @Override
    public void onBuildHeaders(List<PreferenceActivity.Header> target) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
