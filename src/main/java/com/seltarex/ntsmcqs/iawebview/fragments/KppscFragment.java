/*
 * Shows six buttons from fragment_kpsc and forwards each tap to the host Context as that button's
 * tag string. onAttach keeps the Context as a HeaderContract, onCreateView inflates the layout,
 * and onViewCreated gives every button a listener that fetches the contract through
 * getHeaderContract at tap time and passes the tag to onTagClick. The fragment does no navigation
 * of its own, so what a tap does depends on the host's onTagClick. If the host does not implement
 * HeaderContract, the buttons still appear, but the first tap throws.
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

public final class KppscFragment extends Fragment {

    /**
     * Only clearViewCache touches this map; it is cleared when present and skipped when null.
     */
    private HashMap mViewCache;
    /**
     * Set by onAttach from the host Context; stays null if that Context does not implement
     * HeaderContract.
     */
    private HeaderContract mHeaderContract;

    // Returns the attached contract; fails if onAttach did not set it.
    public static final HeaderContract getHeaderContract(KppscFragment fragment) {
        HeaderContract headerContract = fragment.mHeaderContract;
        // throwUninitializedPropertyAccessException always throws, so the return below is reached
        // only with a non-null contract; a tap after a failed cast in onAttach ends here.
        if (headerContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHeaderContract");
        }
        return headerContract;
    }

    /**
     * Calling this with no map does nothing, so onDestroyView can call it on every teardown.
     */
    public void clearViewCache() {
        HashMap hashMap = this.mViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Runs after onCreateView with the inflated layout, so each findViewById below searches
     * fragment_kpsc; by this point onAttach has already run in the Fragment lifecycle.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        View findViewById = view.findViewById(R.id.s_schudule);
        // A missing id throws NullPointerException here, and a view that is not a Button fails the
        // cast below with ClassCastException; the five buttons that follow obey the same rules.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.s_schudule)");
        ((Button) findViewById).setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                // The contract is read when the button is tapped, not when the listener is set, so
                // it is whatever onAttach stored.
                HeaderContract headerContract = KppscFragment.getHeaderContract(KppscFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Only the tag is sent, and all six listeners share this body, so the host can
                // tell the buttons apart only by their tag text; an untagged button makes getTag
                // return null and toString throw NullPointerException.
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        View findViewById2 = view.findViewById(R.id.s_result);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.s_result)");
        ((Button) findViewById2).setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                HeaderContract headerContract = KppscFragment.getHeaderContract(KppscFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        View findViewById3 = view.findViewById(R.id.s_letter);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.s_letter)");
        ((Button) findViewById3).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = KppscFragment.getHeaderContract(KppscFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        View findViewById4 = view.findViewById(R.id.s_ads);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.s_ads)");
        ((Button) findViewById4).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = KppscFragment.getHeaderContract(KppscFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        View findViewById5 = view.findViewById(R.id.s_interview);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.s_interview)");
        ((Button) findViewById5).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = KppscFragment.getHeaderContract(KppscFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        // A new button needs its own id, a distinct tag in the layout and the same listener body
        // as these six.
        View findViewById6 = view.findViewById(R.id.s_apply_online);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.s_apply_online)");
        ((Button) findViewById6).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = KppscFragment.getHeaderContract(KppscFragment.this);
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
            // the trace and leaves mHeaderContract null, so the failure shows up on the first tap
            // rather than here.
            mHeaderContract = (HeaderContract) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        return layoutInflater.inflate(R.layout.fragment_kpsc, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; a later onCreateView and onViewCreated build a fresh view and fresh
        // listeners.
        clearViewCache();
    }
}
