/*
 * Shows seven buttons from fragment_pts and forwards each tap to the host Context as the button's
 * tag string. onAttach keeps the Context as a HeaderContract, onCreateView inflates the layout,
 * and onViewCreated attaches one listener per button that fetches the contract through
 * getHeaderContract when tapped and calls onTagClick with the tag. Every listener has the same
 * body, so the host distinguishes the buttons only by tag text. A host lacking HeaderContract
 * fails only at the first tap, not when the fragment attaches.
 */
package com.seltarex.ntsmcqs.iawebview.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.iawebview.HeaderContract;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PtsFragment extends Fragment {

    /**
     * Assigned in onAttach; null when the host Context does not implement HeaderContract.
     */
    private HeaderContract mHeaderContract;
    /**
     * Only clearViewCache touches this map, clearing it when present and skipping it when null.
     */
    private HashMap mViewCache;

    // Returns the attached contract; fails if onAttach did not set it.
    public static final HeaderContract getHeaderContract(PtsFragment fragment) {
        HeaderContract headerContract = fragment.mHeaderContract;
        if (headerContract == null) {
            // Always throws, so callers get a non-null contract or an
            // UninitializedPropertyAccessException naming mHeaderContract.
            Intrinsics.throwUninitializedPropertyAccessException("mHeaderContract");
        }
        return headerContract;
    }

    /**
     * A null map is skipped, so onDestroyView can call this on every teardown.
     */
    public void clearViewCache() {
        HashMap hashMap = this.mViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Runs after onCreateView, so the lookups below search the inflated fragment_pts; onAttach has
     * already stored the contract by this point in the lifecycle.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        View findViewById = view.findViewById(R.id.p_project);
        // A missing id throws NullPointerException here and a non-Button view fails the cast
        // below; each of the seven lookups follows the same rules.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.p_project)");
        ((Button) findViewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = PtsFragment.getHeaderContract(PtsFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The tag is read from the tapped view at click time; a button without a tag gives
                // a null getTag and toString throws NullPointerException.
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        // The lookup searches only this fragment's view, so s_result resolves to the button in
        // fragment_pts even though KppscFragment uses the same id in its own layout.
        View findViewById2 = view.findViewById(R.id.s_result);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.s_result)");
        ((Button) findViewById2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = PtsFragment.getHeaderContract(PtsFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        View findViewById3 = view.findViewById(R.id.s_rollno);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.s_rollno)");
        ((Button) findViewById3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = PtsFragment.getHeaderContract(PtsFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Same body as every other listener here; only the tag text set in the layout
                // tells the host which button was tapped.
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        View findViewById4 = view.findViewById(R.id.s_ei);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.s_ei)");
        ((Button) findViewById4).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = PtsFragment.getHeaderContract(PtsFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        View findViewById5 = view.findViewById(R.id.s_anskey);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.s_anskey)");
        ((Button) findViewById5).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = PtsFragment.getHeaderContract(PtsFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        View findViewById6 = view.findViewById(R.id.s_login);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.s_login)");
        ((Button) findViewById6).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = PtsFragment.getHeaderContract(PtsFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        // Last of the seven buttons; a new one needs its own id, a distinct tag and the same
        // listener body.
        View findViewById7 = view.findViewById(R.id.s_re_check_form_downloads);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.s_re_check_form_downloads)");
        ((Button) findViewById7).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = PtsFragment.getHeaderContract(PtsFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                headerContract.onTagClick(it.getTag().toString());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A Context that is not a HeaderContract makes this cast throw; the catch only prints
            // the trace, leaving the field null so the first tap fails in getHeaderContract.
            mHeaderContract = (HeaderContract) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_pts, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; when the view is recreated, onViewCreated attaches new listeners to
        // the new buttons.
        clearViewCache();
    }
}
