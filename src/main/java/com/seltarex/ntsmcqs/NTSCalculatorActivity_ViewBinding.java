/*
 * Binds the calculator screen's widgets to an NTSCalculatorActivity and later releases them. The
 * constructor looks up each input EditText by resource id and stores it in the matching activity
 * field. It then attaches a TextWatcher whose onTextChanged calls that section's recompute method,
 * so the obtained-marks, total-marks and percent fields of one section all drive the same method;
 * for example, any edit in the three SSC fields calls sscPersentage. Merit labels and the final
 * aggregate label are only stored, and the home button is routed to homeButton through a
 * debouncing click listener. This object keeps each watched view beside its watcher so unbind can
 * detach exactly the listener it added, null the activity's fields and drop its own references; a
 * second unbind call throws.
 */
package com.seltarex.ntsmcqs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can release everything with a single unbind call. Between
 * construction and unbind it holds the activity plus, for each of the thirty watched inputs, the
 * view and the listener attached to it.
 */
public final class NTSCalculatorActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from the constructor until unbind. unbind reads it, throws if it is already null,
     * then clears it, so a repeated unbind fails at once instead of walking views that were
     * already released.
     */
    private NTSCalculatorActivity activity;
    /**
     * Kept as its own reference because unbind nulls activity.mSSCTMarks before removing the
     * watcher, which leaves this field as the only handle for the removal. The same View and
     * TextWatcher pairing repeats for every watched input below.
     */
    private View sscTMarksView;
    /**
     * The watcher instance must be retained because removeTextChangedListener needs the same
     * object that was added, and an anonymous listener could not be reached again any other way.
     */
    private TextWatcher sscTMarksWatcher;

    private View sscOMarksView;
    private TextWatcher sscOMarksWatcher;

    private View sscPerscentView;
    private TextWatcher sscPerscentWatcher;

    private View fscOMarksView;
    private TextWatcher fscOMarksWatcher;

    private View fscTMarksView;
    private TextWatcher fscTMarksWatcher;

    private View fscPerscentView;
    private TextWatcher fscPerscentWatcher;

    private View bscOMarksView;
    private TextWatcher bscOMarksWatcher;

    private View bscTMarksView;
    private TextWatcher bscTMarksWatcher;

    private View bscPercentView;
    private TextWatcher bscPercentWatcher;

    private View mscOMarksView;
    private TextWatcher mscOMarksWatcher;

    private View mscTMarksView;
    private TextWatcher mscTMarksWatcher;

    private View mscPercentView;
    private TextWatcher mscPercentWatcher;

    private View bsOMarksView;
    private TextWatcher bsOMarksWatcher;

    private View bsTMarksView;
    private TextWatcher bsTMarksWatcher;

    private View bsPercentView;
    private TextWatcher bsPercentWatcher;

    private View bedOMarksView;
    private TextWatcher bedOMarksWatcher;

    private View bedTMarksView;
    private TextWatcher bedTMarksWatcher;

    private View bedPercentView;
    private TextWatcher bedPercentWatcher;

    private View medOMarksView;
    private TextWatcher medOMarksWatcher;

    private View medTMarksView;
    private TextWatcher medTMarksWatcher;

    private View medPercentView;
    private TextWatcher medPercentWatcher;

    private View msOMarksView;
    private TextWatcher msOMarksWatcher;

    private View msTMarksView;
    private TextWatcher msTMarksWatcher;

    private View msPercentView;
    private TextWatcher msPercentWatcher;

    private View ntsOMarksView;
    private TextWatcher ntsOMarksWatcher;

    private View ntsTMarksView;
    private TextWatcher ntsTMarksWatcher;

    private View ntsPercentView;
    private TextWatcher ntsPercentWatcher;

    private View interOMarksView;
    private TextWatcher interOMarksWatcher;

    private View interTMarksView;
    private TextWatcher interTMarksWatcher;

    private View interPercentView;
    private TextWatcher interPercentWatcher;

    /**
     * Only a click listener is attached to the home button, so just the View is kept, for clearing
     * that listener in unbind.
     */
    private View btnHomeView;

    /**
     * Expects view to be a root that contains every id used here. The first missing id or
     * mismatched widget type throws, which aborts construction. By then, the fields assigned
     * earlier stay set on the activity, and the watchers added earlier stay attached. The
     * parameter is final because every anonymous listener captures it; the listeners call the
     * parameter, not this.activity, so clearing the field in unbind does not affect them.
     */
    public NTSCalculatorActivity_ViewBinding(final NTSCalculatorActivity activity, View view) {
        this.activity = activity;

        // findRequiredView throws IllegalStateException quoting this description when sscTMarks is
        // absent from the layout. A renamed or deleted id therefore fails during binding, naming
        // both the field and the method, instead of surfacing later as a NullPointerException.
        View view1 = Utils.findRequiredView(view, R.id.sscTMarks, "field 'mSSCTMarks' and method 'sscPersentage'");
        // castView checks that the found widget is an EditText and throws otherwise. After this
        // line, view1 and activity.mSSCTMarks refer to the same widget.
        activity.mSSCTMarks = Utils.castView(view1, R.id.sscTMarks, "field 'mSSCTMarks'", EditText.class);
        sscTMarksView = view1;
        // onTextChanged runs after the new characters are already in the buffer, so sscPersentage
        // sees the updated text. Typing "450" fires it three times, with "4", "45" and "450".
        // Clearing the field fires it with empty text, and any setText on this field fires it
        // again, including a setText made from inside sscPersentage.
        sscTMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The arguments describing the edit are ignored and nothing about which field
                // changed is passed on. sscPersentage therefore runs the same way whichever of the
                // three SSC inputs was edited.
                activity.sscPersentage();
            }

            // Left empty, like afterTextChanged below: TextWatcher requires all three callbacks,
            // but only onTextChanged does any work here.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view1).addTextChangedListener(sscTMarksWatcher);

        // Wired exactly like the total-marks field, so a change to either operand triggers the
        // same recompute.
        View view2 = Utils.findRequiredView(view, R.id.sscOMarks, "field 'mSSCOMarks' and method 'sscPersentage'");
        activity.mSSCOMarks = Utils.castView(view2, R.id.sscOMarks, "field 'mSSCOMarks'", EditText.class);
        sscOMarksView = view2;
        sscOMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same call as the total-marks watcher makes; the two fields cannot be told apart
                // once the call is made.
                activity.sscPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view2).addTextChangedListener(sscOMarksWatcher);

        // The percent field is watched too, so editing it also calls sscPersentage, just as the
        // two marks fields do.
        View view3 = Utils.findRequiredView(view, R.id.sscPerscent, "field 'mSSCPer' and method 'sscPersentage'");
        activity.mSSCPer = Utils.castView(view3, R.id.sscPerscent, "field 'mSSCPer'", EditText.class);
        sscPerscentView = view3;
        sscPerscentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because this watcher and the two above share one method, a method that sets text
                // in any of these three fields re-enters itself through the watcher.
                activity.sscPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view3).addTextChangedListener(sscPerscentWatcher);

        // findRequiredViewAsType finds the view and casts it in one call. The merit label is
        // output only, so it gets no watcher and no paired fields, and unbind only nulls the
        // activity's reference to it.
        activity.mSSCMerit = Utils.findRequiredViewAsType(view, R.id.lbSSCMerit, "field 'mSSCMerit'", TextView.class);

        // The FSC inputs bind obtained marks before total marks, the reverse of the SSC block.
        // Binding order has no effect because each watcher is independent, and no text is changed
        // inside this constructor, so none fires before every field below is assigned.
        View view4 = Utils.findRequiredView(view, R.id.fscOMarks, "field 'mFSCOMarks' and method 'fscPersentage'");
        activity.mFSCOMarks = Utils.castView(view4, R.id.fscOMarks, "field 'mFSCOMarks'", EditText.class);
        fscOMarksView = view4;
        fscOMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // fscPersentage is the single entry point for all three FSC inputs, mirroring the
                // SSC block.
                activity.fscPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view4).addTextChangedListener(fscOMarksWatcher);

        View view5 = Utils.findRequiredView(view, R.id.fscTMarks, "field 'mFSCTMarks' and method 'fscPersentage'");
        activity.mFSCTMarks = Utils.castView(view5, R.id.fscTMarks, "field 'mFSCTMarks'", EditText.class);
        fscTMarksView = view5;
        fscTMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.fscPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view5).addTextChangedListener(fscTMarksWatcher);

        // The third FSC input; its edits reach the same method as the two marks fields.
        View view6 = Utils.findRequiredView(view, R.id.fscPerscent, "field 'mFSCPer' and method 'fscPersentage'");
        activity.mFSCPer = Utils.castView(view6, R.id.fscPerscent, "field 'mFSCPer'", EditText.class);
        fscPerscentView = view6;
        fscPerscentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.fscPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view6).addTextChangedListener(fscPerscentWatcher);

        // The field is bound to id lbFaMerit. The description string carries the field name, so a
        // missing label is reported as mFSCMerit.
        activity.mFSCMerit = Utils.findRequiredViewAsType(view, R.id.lbFaMerit, "field 'mFSCMerit'", TextView.class);

        // The BSC block repeats the same three-input pattern, with bscPersentage as the shared
        // callback.
        View view7 = Utils.findRequiredView(view, R.id.bscOMarks, "field 'mBSCOMarks' and method 'bscPersentage'");
        activity.mBSCOMarks = Utils.castView(view7, R.id.bscOMarks, "field 'mBSCOMarks'", EditText.class);
        bscOMarksView = view7;
        bscOMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each of view7, view8 and view9 ends up calling this same method.
                activity.bscPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view7).addTextChangedListener(bscOMarksWatcher);

        View view8 = Utils.findRequiredView(view, R.id.bscTMarks, "field 'mBSCTMarks' and method 'bscPersentage'");
        activity.mBSCTMarks = Utils.castView(view8, R.id.bscTMarks, "field 'mBSCTMarks'", EditText.class);
        bscTMarksView = view8;
        bscTMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.bscPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view8).addTextChangedListener(bscTMarksWatcher);

        // The BSC merit label is bound between the total-marks and percent fields. It is still
        // plain output with no listener, so its position in the sequence changes nothing.
        activity.mBSCMerit = Utils.findRequiredViewAsType(view, R.id.lbBAMerit, "field 'mBSCMerit'", TextView.class);

        // The last BSC input; it is wired after the label but behaves the same as the two marks
        // fields.
        View view9 = Utils.findRequiredView(view, R.id.bscPercent, "field 'mBSCPer' and method 'bscPersentage'");
        activity.mBSCPer = Utils.castView(view9, R.id.bscPercent, "field 'mBSCPer'", EditText.class);
        bscPercentView = view9;
        bscPercentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.bscPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view9).addTextChangedListener(bscPercentWatcher);

        // The MSC block has three inputs feeding mscPersentage, followed by its merit label under
        // id lbMAMerit.
        View view10 = Utils.findRequiredView(view, R.id.mscOMarks, "field 'mMSCOMarks' and method 'mscPersentage'");
        activity.mMSCOMarks = Utils.castView(view10, R.id.mscOMarks, "field 'mMSCOMarks'", EditText.class);
        mscOMarksView = view10;
        mscOMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An edit in either MSC marks field or the MSC percent field lands here.
                activity.mscPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view10).addTextChangedListener(mscOMarksWatcher);

        View view11 = Utils.findRequiredView(view, R.id.mscTMarks, "field 'mMSCTMarks' and method 'mscPersentage'");
        activity.mMSCTMarks = Utils.castView(view11, R.id.mscTMarks, "field 'mMSCTMarks'", EditText.class);
        mscTMarksView = view11;
        mscTMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.mscPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view11).addTextChangedListener(mscTMarksWatcher);

        // The MSC percent field; removing this watcher in unbind relies on mscPercentView keeping
        // the same widget.
        View view12 = Utils.findRequiredView(view, R.id.mscPercent, "field 'mMSCPer' and method 'mscPersentage'");
        activity.mMSCPer = Utils.castView(view12, R.id.mscPercent, "field 'mMSCPer'", EditText.class);
        mscPercentView = view12;
        mscPercentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.mscPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view12).addTextChangedListener(mscPercentWatcher);

        // Output label for the MSC section, bound without any listener.
        activity.mMSCMerit = Utils.findRequiredViewAsType(view, R.id.lbMAMerit, "field 'mMSCMerit'", TextView.class);

        // The BS block binds three inputs that all call bsPersentage.
        View view13 = Utils.findRequiredView(view, R.id.bsOMarks, "field 'mBSOMarks' and method 'bsPersentage'");
        activity.mBSOMarks = Utils.castView(view13, R.id.bsOMarks, "field 'mBSOMarks'", EditText.class);
        bsOMarksView = view13;
        bsOMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-runs the BS recompute on every keystroke, including deletions that leave the
                // field empty.
                activity.bsPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view13).addTextChangedListener(bsOMarksWatcher);

        View view14 = Utils.findRequiredView(view, R.id.bsTMarks, "field 'mBSTMarks' and method 'bsPersentage'");
        activity.mBSTMarks = Utils.castView(view14, R.id.bsTMarks, "field 'mBSTMarks'", EditText.class);
        bsTMarksView = view14;
        bsTMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.bsPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view14).addTextChangedListener(bsTMarksWatcher);

        // The BS percent input, watched like the two marks fields.
        View view15 = Utils.findRequiredView(view, R.id.bsPercent, "field 'mBSPer' and method 'bsPersentage'");
        activity.mBSPer = Utils.castView(view15, R.id.bsPercent, "field 'mBSPer'", EditText.class);
        bsPercentView = view15;
        bsPercentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.bsPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view15).addTextChangedListener(bsPercentWatcher);

        // The BS merit label is bound for output only.
        activity.mBSMerit = Utils.findRequiredViewAsType(view, R.id.lbBSMerit, "field 'mBSMerit'", TextView.class);

        // The Bed block binds three inputs that share bedPersentage.
        View view16 = Utils.findRequiredView(view, R.id.bedOMarks, "field 'mBedOMarks' and method 'bedPersentage'");
        activity.mBedOMarks = Utils.castView(view16, R.id.bedOMarks, "field 'mBedOMarks'", EditText.class);
        bedOMarksView = view16;
        bedOMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A single method serves the obtained, total and percent Bed fields.
                activity.bedPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view16).addTextChangedListener(bedOMarksWatcher);

        View view17 = Utils.findRequiredView(view, R.id.bedTMarks, "field 'mBedTMarks' and method 'bedPersentage'");
        activity.mBedTMarks = Utils.castView(view17, R.id.bedTMarks, "field 'mBedTMarks'", EditText.class);
        bedTMarksView = view17;
        bedTMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.bedPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view17).addTextChangedListener(bedTMarksWatcher);

        // The Bed percent input completes the trio whose watchers unbind later removes in the same
        // order.
        View view18 = Utils.findRequiredView(view, R.id.bedPercent, "field 'mBedPer' and method 'bedPersentage'");
        activity.mBedPer = Utils.castView(view18, R.id.bedPercent, "field 'mBedPer'", EditText.class);
        bedPercentView = view18;
        bedPercentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.bedPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view18).addTextChangedListener(bedPercentWatcher);

        // Output label for the Bed section, bound with no watcher.
        activity.mBedMerit = Utils.findRequiredViewAsType(view, R.id.lbBedMerit, "field 'mBedMerit'", TextView.class);

        // The Med block binds three inputs tied to medPersentage.
        View view19 = Utils.findRequiredView(view, R.id.medOMarks, "field 'mMedOMarks' and method 'medPersentage'");
        activity.mMedOMarks = Utils.castView(view19, R.id.medOMarks, "field 'mMedOMarks'", EditText.class);
        medOMarksView = view19;
        medOMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called for each change to mMedOMarks, with the new text already in place.
                activity.medPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view19).addTextChangedListener(medOMarksWatcher);
        // The Med total-marks input feeds the same method as the obtained-marks field above.
        View view20 = Utils.findRequiredView(view, R.id.medTMarks, "field 'mMedTMarks' and method 'medPersentage'");
        activity.mMedTMarks = Utils.castView(view20, R.id.medTMarks, "field 'mMedTMarks'", EditText.class);
        medTMarksView = view20;
        medTMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.medPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view20).addTextChangedListener(medTMarksWatcher);

        // The Med percent input, the third caller of medPersentage.
        View view21 = Utils.findRequiredView(view, R.id.medPercent, "field 'mMedPer' and method 'medPersentage'");
        activity.mMedPer = Utils.castView(view21, R.id.medPercent, "field 'mMedPer'", EditText.class);
        medPercentView = view21;
        medPercentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.medPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view21).addTextChangedListener(medPercentWatcher);

        // Output label for the Med section.
        activity.mMedMerit = Utils.findRequiredViewAsType(view, R.id.lbMedMerit, "field 'mMedMerit'", TextView.class);

        // The MS block binds three inputs tied to msPersentage.
        View view22 = Utils.findRequiredView(view, R.id.msOMarks, "field 'mMSOMarks' and method 'msPersentage'");
        activity.mMSOMarks = Utils.castView(view22, R.id.msOMarks, "field 'mMSOMarks'", EditText.class);
        msOMarksView = view22;
        msOMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit of the MS obtained-marks field.
                activity.msPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view22).addTextChangedListener(msOMarksWatcher);
        // The MS total-marks input shares the callback with its two siblings.
        View view23 = Utils.findRequiredView(view, R.id.msTMarks, "field 'mMSTMarks' and method 'msPersentage'");
        activity.mMSTMarks = Utils.castView(view23, R.id.msTMarks, "field 'mMSTMarks'", EditText.class);
        msTMarksView = view23;
        msTMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.msPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view23).addTextChangedListener(msTMarksWatcher);

        // The MS percent input is the last of the three MS watchers.
        View view24 = Utils.findRequiredView(view, R.id.msPercent, "field 'mMSPer' and method 'msPersentage'");
        activity.mMSPer = Utils.castView(view24, R.id.msPercent, "field 'mMSPer'", EditText.class);
        msPercentView = view24;
        msPercentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.msPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view24).addTextChangedListener(msPercentWatcher);

        // Output label for the MS section.
        activity.mMSMerit = Utils.findRequiredViewAsType(view, R.id.lbMSMerit, "field 'mMSMerit'", TextView.class);

        // The NTS block binds three inputs tied to ntsPersentage.
        View view25 = Utils.findRequiredView(view, R.id.ntsOMarks, "field 'mNTSOMarks' and method 'ntsPersentage'");
        activity.mNTSOMarks = Utils.castView(view25, R.id.ntsOMarks, "field 'mNTSOMarks'", EditText.class);
        ntsOMarksView = view25;
        ntsOMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each change to the NTS obtained-marks field.
                activity.ntsPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view25).addTextChangedListener(ntsOMarksWatcher);

        View view26 = Utils.findRequiredView(view, R.id.ntsTMarks, "field 'mNTSTMarks' and method 'ntsPersentage'");
        activity.mNTSTMarks = Utils.castView(view26, R.id.ntsTMarks, "field 'mNTSTMarks'", EditText.class);
        ntsTMarksView = view26;
        ntsTMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.ntsPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view26).addTextChangedListener(ntsTMarksWatcher);

        // The NTS percent input is watched like the other two NTS fields.
        View view27 = Utils.findRequiredView(view, R.id.ntsPercent, "field 'mNTSPer' and method 'ntsPersentage'");
        activity.mNTSPer = Utils.castView(view27, R.id.ntsPercent, "field 'mNTSPer'", EditText.class);
        ntsPercentView = view27;
        ntsPercentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.ntsPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view27).addTextChangedListener(ntsPercentWatcher);

        // Output label for the NTS section.
        activity.mNTSMerit = Utils.findRequiredViewAsType(view, R.id.lbNTSMerit, "field 'mNTSMerit'", TextView.class);

        // The inter block binds the last three watched inputs, all calling interPersentage.
        View view28 = Utils.findRequiredView(view, R.id.interOMarks, "field 'mInterOMarks' and method 'interPersentage'");
        activity.mInterOMarks = Utils.castView(view28, R.id.interOMarks, "field 'mInterOMarks'", EditText.class);
        interOMarksView = view28;
        interOMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every change to the inter obtained-marks field.
                activity.interPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view28).addTextChangedListener(interOMarksWatcher);

        View view29 = Utils.findRequiredView(view, R.id.interTMarks, "field 'mInterTMarks' and method 'interPersentage'");
        activity.mInterTMarks = Utils.castView(view29, R.id.interTMarks, "field 'mInterTMarks'", EditText.class);
        interTMarksView = view29;
        interTMarksWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.interPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view29).addTextChangedListener(interTMarksWatcher);

        // The inter percent input is the thirtieth and final watched field.
        View view30 = Utils.findRequiredView(view, R.id.interPercent, "field 'mInterPer' and method 'interPersentage'");
        activity.mInterPer = Utils.castView(view30, R.id.interPercent, "field 'mInterPer'", EditText.class);
        interPercentView = view30;
        interPercentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.interPersentage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view30).addTextChangedListener(interPercentWatcher);

        // The field name mInterMErit is used exactly as it is declared on the activity; the
        // description string repeats it for the error message.
        activity.mInterMErit = Utils.findRequiredViewAsType(view, R.id.lbInterMerit, "field 'mInterMErit'", TextView.class);
        // The final aggregate label belongs to no section and has no watcher. It is bound here
        // only so the activity can reach it.
        activity.mFinalAggregate = Utils.findRequiredViewAsType(view, R.id.lbFinalAggregate, "field 'mFinalAggregate'", TextView.class);

        // The home button is looked up as a plain View with no cast, since only setOnClickListener
        // is needed. If btnHome is missing, the error message names homeButton.
        btnHomeView = Utils.findRequiredView(view, R.id.btnHome, "method 'homeButton'");
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread
        // runs its posted reset, so a rapid double tap calls homeButton once.
        btnHomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.homeButton();
            }
        });
    }

    /**
     * unbind handles each watched input in four steps: null the activity field, remove the watcher
     * through the stored view, then null this object's watcher and view. Labels need only the
     * first step. After this method returns, the binding holds no reference to the activity or its
     * widgets.
     */
    @Override
    public void unbind() {
        // The field is copied into a local because it is cleared two lines down, and the rest of
        // the method works through target.
        NTSCalculatorActivity target = this.activity;
        // A null here means unbind already ran. Throwing stops the method before it would call
        // removeTextChangedListener on views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so an exception thrown later in this method still leaves
        // the binding marked as released.
        this.activity = null;

        // The activity's reference is dropped first; the removal on the next line goes through
        // sscTMarksView, which still holds the widget.
        target.mSSCTMarks = null;
        ((TextView) sscTMarksView).removeTextChangedListener(sscTMarksWatcher);
        // Nulling both this watcher and its view releases this binding's references to the widget
        // and the listener.
        sscTMarksWatcher = null;
        sscTMarksView = null;

        target.mSSCOMarks = null;
        ((TextView) sscOMarksView).removeTextChangedListener(sscOMarksWatcher);
        sscOMarksWatcher = null;
        sscOMarksView = null;

        target.mSSCPer = null;
        ((TextView) sscPerscentView).removeTextChangedListener(sscPerscentWatcher);
        sscPerscentWatcher = null;
        sscPerscentView = null;

        // Labels never had a listener, so clearing the activity field is the only step needed.
        target.mSSCMerit = null;

        // The FSC inputs are released in the same order they were bound, obtained marks before
        // total marks.
        target.mFSCOMarks = null;
        ((TextView) fscOMarksView).removeTextChangedListener(fscOMarksWatcher);
        fscOMarksWatcher = null;
        fscOMarksView = null;

        target.mFSCTMarks = null;
        ((TextView) fscTMarksView).removeTextChangedListener(fscTMarksWatcher);
        fscTMarksWatcher = null;
        fscTMarksView = null;

        target.mFSCPer = null;
        ((TextView) fscPerscentView).removeTextChangedListener(fscPerscentWatcher);
        fscPerscentWatcher = null;
        fscPerscentView = null;

        // The FSC merit label is dropped from the activity.
        target.mFSCMerit = null;

        // The BSC release follows the constructor's order, including the label sitting between
        // total marks and percent. Each step touches only its own field, so the order within
        // unbind does not matter.
        target.mBSCOMarks = null;
        ((TextView) bscOMarksView).removeTextChangedListener(bscOMarksWatcher);
        bscOMarksWatcher = null;
        bscOMarksView = null;

        target.mBSCTMarks = null;
        ((TextView) bscTMarksView).removeTextChangedListener(bscTMarksWatcher);
        bscTMarksWatcher = null;
        bscTMarksView = null;

        target.mBSCMerit = null;

        target.mBSCPer = null;
        ((TextView) bscPercentView).removeTextChangedListener(bscPercentWatcher);
        bscPercentWatcher = null;
        bscPercentView = null;

        // The MSC inputs are detached using the views stored at bind time.
        target.mMSCOMarks = null;
        ((TextView) mscOMarksView).removeTextChangedListener(mscOMarksWatcher);
        mscOMarksWatcher = null;
        mscOMarksView = null;

        target.mMSCTMarks = null;
        ((TextView) mscTMarksView).removeTextChangedListener(mscTMarksWatcher);
        mscTMarksWatcher = null;
        mscTMarksView = null;

        target.mMSCPer = null;
        ((TextView) mscPercentView).removeTextChangedListener(mscPercentWatcher);
        mscPercentWatcher = null;
        mscPercentView = null;

        target.mMSCMerit = null;

        // The BS inputs are detached the same way.
        target.mBSOMarks = null;
        ((TextView) bsOMarksView).removeTextChangedListener(bsOMarksWatcher);
        bsOMarksWatcher = null;
        bsOMarksView = null;

        target.mBSTMarks = null;
        ((TextView) bsTMarksView).removeTextChangedListener(bsTMarksWatcher);
        bsTMarksWatcher = null;
        bsTMarksView = null;

        target.mBSPer = null;
        ((TextView) bsPercentView).removeTextChangedListener(bsPercentWatcher);
        bsPercentWatcher = null;
        bsPercentView = null;

        target.mBSMerit = null;

        // The Bed inputs are released through bedOMarksView, bedTMarksView and bedPercentView.
        target.mBedOMarks = null;
        ((TextView) bedOMarksView).removeTextChangedListener(bedOMarksWatcher);
        bedOMarksWatcher = null;
        bedOMarksView = null;

        target.mBedTMarks = null;
        ((TextView) bedTMarksView).removeTextChangedListener(bedTMarksWatcher);
        bedTMarksWatcher = null;
        bedTMarksView = null;

        target.mBedPer = null;
        ((TextView) bedPercentView).removeTextChangedListener(bedPercentWatcher);
        bedPercentWatcher = null;
        bedPercentView = null;

        target.mBedMerit = null;

        // The Med inputs are detached; clearing mMedOMarks first does not hinder the removal,
        // which uses medOMarksView.
        target.mMedOMarks = null;
        ((TextView) medOMarksView).removeTextChangedListener(medOMarksWatcher);
        medOMarksWatcher = null;
        medOMarksView = null;

        target.mMedTMarks = null;
        ((TextView) medTMarksView).removeTextChangedListener(medTMarksWatcher);
        medTMarksWatcher = null;
        medTMarksView = null;

        target.mMedPer = null;
        ((TextView) medPercentView).removeTextChangedListener(medPercentWatcher);
        medPercentWatcher = null;
        medPercentView = null;

        target.mMedMerit = null;

        // The MS inputs are released in bind order.
        target.mMSOMarks = null;
        ((TextView) msOMarksView).removeTextChangedListener(msOMarksWatcher);
        msOMarksWatcher = null;
        msOMarksView = null;

        target.mMSTMarks = null;
        ((TextView) msTMarksView).removeTextChangedListener(msTMarksWatcher);
        msTMarksWatcher = null;
        msTMarksView = null;

        target.mMSPer = null;
        ((TextView) msPercentView).removeTextChangedListener(msPercentWatcher);
        msPercentWatcher = null;
        msPercentView = null;

        target.mMSMerit = null;

        // The NTS inputs are detached with their stored watcher instances.
        target.mNTSOMarks = null;
        ((TextView) ntsOMarksView).removeTextChangedListener(ntsOMarksWatcher);
        ntsOMarksWatcher = null;
        ntsOMarksView = null;

        target.mNTSTMarks = null;
        ((TextView) ntsTMarksView).removeTextChangedListener(ntsTMarksWatcher);
        ntsTMarksWatcher = null;
        ntsTMarksView = null;

        target.mNTSPer = null;
        ((TextView) ntsPercentView).removeTextChangedListener(ntsPercentWatcher);
        ntsPercentWatcher = null;
        ntsPercentView = null;

        target.mNTSMerit = null;

        // The inter inputs are the last watched fields to be released.
        target.mInterOMarks = null;
        ((TextView) interOMarksView).removeTextChangedListener(interOMarksWatcher);
        interOMarksWatcher = null;
        interOMarksView = null;

        target.mInterTMarks = null;
        ((TextView) interTMarksView).removeTextChangedListener(interTMarksWatcher);
        interTMarksWatcher = null;
        interTMarksView = null;

        target.mInterPer = null;
        ((TextView) interPercentView).removeTextChangedListener(interPercentWatcher);
        interPercentWatcher = null;
        interPercentView = null;

        // The two output labels left over, the inter merit and the final aggregate, only need
        // their activity fields cleared.
        target.mInterMErit = null;
        target.mFinalAggregate = null;

        // Passing null removes the debouncing listener, so the button no longer holds the
        // anonymous listener that captures the activity.
        btnHomeView.setOnClickListener(null);
        // Dropping the button reference completes the release; nothing in this object still points
        // at a view.
        btnHomeView = null;
    }
}
