package com.seltarex.ntsmcqs;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seltarex.ntsmcqs.profile.ProfileFragment;
import com.seltarex.ntsmcqs.repeatedmcq.RepeatMcqFragment;
import com.seltarex.ntsmcqs.report.ReportFragment;

/**
 * Hosts the screen named by the extra "frag": the profile, this week's reports or the repeated
 * MCQs of the week. Any other name opens MainActivity; no extra leaves the screen empty.
 */
public final class FragsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frags);
        String frag = getIntent().getStringExtra("frag");
        if (frag == null || savedInstanceState != null) {
            return;
        }
        Fragment fragment;
        switch (frag) {
            case "profile_frag":
                fragment = new ProfileFragment();
                break;
            case "reports_frag":
                fragment = new ReportFragment();
                break;
            case "repeat_frag":
                fragment = new RepeatMcqFragment();
                break;
            default:
                startActivity(new Intent(this, MainActivity.class));
                return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.frag_container, fragment).commit();
    }
}
