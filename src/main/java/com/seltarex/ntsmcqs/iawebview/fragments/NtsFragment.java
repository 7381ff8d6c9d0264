/*
 * Shows three circular images from fragment_ntsheader and forwards a tap on any of them to the
 * host Context as that image's tag string. onAttach keeps the Context as a HeaderContract,
 * onCreate copies two optional string arguments, onCreateView inflates the layout, and
 * onViewCreated wires one listener per image that calls onTagClick with the tag. The contract is
 * fetched at tap time, so a host that does not implement HeaderContract fails only when an image
 * is tapped.
 */
package com.seltarex.ntsmcqs.iawebview.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.hdodenhof.circleimageview.CircleImageView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.iawebview.HeaderContract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class NtsFragment extends Fragment {
    /**
     * Only instance of Companion, built through the marker constructor with a null argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Bundle keys read in onCreate; a caller has to store the strings under these exact keys for
     * them to be picked up.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; null when no arguments were given or the key is
     * absent.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach; stays null when the host is not a HeaderContract, which getHeaderContract
     * turns into an exception.
     */
    private HeaderContract mHeaderContract;

    private HashMap mViewCache;

    // Returns the attached contract; fails if onAttach did not set it.
    public static final HeaderContract getHeaderContract(NtsFragment fragment) {
        HeaderContract headerContract = fragment.mHeaderContract;
        if (headerContract == null) {
            // Always throws, so a non-null contract is the only thing this method can return.
            Intrinsics.throwUninitializedPropertyAccessException("mHeaderContract");
        }
        return headerContract;
    }

    public void clearViewCache() {
        HashMap hashMap = this.mViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Wires the three images of fragment_ntsheader; CircleImageView is a View, so it takes the
     * ordinary click listener.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        View findViewById = view.findViewById(R.id.nts_lists);
        // A missing id throws NullPointerException and a view of another type fails the cast; the
        // two images below follow the same rules.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.nts_lists)");
        ((CircleImageView) findViewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = NtsFragment.getHeaderContract(NtsFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Each image needs a tag in the layout: an untagged image gives a null getTag and
                // this toString throws NullPointerException.
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        View findViewById2 = view.findViewById(R.id.nts_upcoming_tests);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.nts_upcoming_tests)");
        ((CircleImageView) findViewById2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = NtsFragment.getHeaderContract(NtsFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                headerContract.onTagClick(it.getTag().toString());
            }
        });

        View findViewById3 = view.findViewById(R.id.nts_results);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.nts_results)");
        ((CircleImageView) findViewById3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HeaderContract headerContract = NtsFragment.getHeaderContract(NtsFragment.this);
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
            // A Context without HeaderContract throws here; the catch only prints the trace, so
            // the fragment keeps running with a null contract until a tap.
            mHeaderContract = (HeaderContract) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments is null when the fragment was created without a Bundle; then both params
        // stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mParam1 = arguments.getString(ARG_PARAM1);
            mParam2 = arguments.getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_ntsheader, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        /**
         * Declares only constructors; the public one below delegates here and ignores its marker.
         */
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
