/*
 * Holds typed references to the repeat-questions fragment layout: a FrameLayout root and its
 * RecyclerView, found by ID once at bind time.
 */
package com.seltarex.ntsmcqs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;

public final class RepeatQuesFragmentBinding {

    private final FrameLayout rootView;
    public final RecyclerView rcRepeatQuesFrag;

    private RepeatQuesFragmentBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.rcRepeatQuesFrag = recyclerView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static RepeatQuesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, then added by hand when attachToParent is true. A null
        // parent with attachToParent true would fail at addView.
        View root = inflater.inflate(R.layout.fragment_repeat_ques, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RepeatQuesFragmentBinding bind(View view) {
        View child = view.findViewById(R.id.rcRepeatQuesFrag);
        if (child != null) {
            RecyclerView list = (RecyclerView) child;
            // Casts the given view to FrameLayout, so bind must receive the layout's root and not
            // some other view.
            return new RepeatQuesFragmentBinding((FrameLayout) view, list);
        }
        // A missing RecyclerView is reported with its resource name instead of returning a binding
        // with a null field.
        String missingId = view.getResources().getResourceName(R.id.rcRepeatQuesFrag);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
