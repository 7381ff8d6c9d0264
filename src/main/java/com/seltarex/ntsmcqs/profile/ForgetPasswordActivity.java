package com.seltarex.ntsmcqs.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.e_2;

import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;

import i.b0.d.i_2;

public final class ForgetPasswordActivity extends e_2 {
    private final void showFragment(String frag) {
        switch (frag.hashCode()) {
            case -958726582:
                if (frag.equals("change_password")) {
                    E().i().b(R.id.frag_container, new ChangePasswordFragment()).i();
                    return;
                }
                break;
            case -925244243:
                if (frag.equals("forget_password")) {
                    E().i().b(R.id.frag_container, new ForgetPasswordFragment()).i();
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
        i_2.d(i, "intent");
        Bundle b = i.getExtras();
        String frag = b != null ? b.getString("frag") : null;
        if (frag != null) {
            showFragment(frag);
        }
    }
}
