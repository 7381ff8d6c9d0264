/*
 * Hosts either ChangePasswordFragment or ForgetPasswordFragment in frag_container, chosen by the
 * "frag" string extra read in onCreate; any other value starts MainActivity instead.
 */
package com.seltarex.ntsmcqs.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordActivity extends AppCompatActivity {
    private final void showFragment(String frag) {
        // The hash cases only narrow the choice and the equals checks decide, so a different
        // string with the same hash falls through to starting MainActivity.
        switch (frag.hashCode()) {
            case -958726582:
                if (frag.equals("change_password")) {
                    getSupportFragmentManager().beginTransaction().add(R.id.frag_container, new ChangePasswordFragment()).commit();
                    return;
                }
                break;
            case -925244243:
                if (frag.equals("forget_password")) {
                    getSupportFragmentManager().beginTransaction().add(R.id.frag_container, new ForgetPasswordFragment()).commit();
                    return;
                }
                break;
            default:
                break;
        }
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        Intent i = getIntent();
        Intrinsics.checkNotNullExpressionValue(i, "intent");
        Bundle b = i.getExtras();
        // With no extras or no "frag" key, nothing is added and the container stays empty.
        String frag = b != null ? b.getString("frag") : null;
        if (frag != null) {
            showFragment(frag);
        }
    }
}
