// Stand-in for OtpTextView by aabhasjindal (not served here): a numeric field for a fixed-length code.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Wraps a numeric EditText capped at four digits and reports edits, then the full code; the
 * library draws one box per digit and reads the length from XML attributes, which this stub
 * ignores.
 */
public class OtpTextView extends FrameLayout {
    private static final int OTP_LENGTH = 4;

    private final EditText digits;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        digits = new EditText(context);
        digits.setInputType(InputType.TYPE_CLASS_NUMBER);
        digits.setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        digits.setGravity(Gravity.CENTER);
        digits.setMaxLines(1);
        // room for all the digits from the start, as the library's boxes give: typing does not widen the field
        digits.setMinEms(OTP_LENGTH);
        digits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) {
                    return;
                }
                otpListener.onInteractionListener();
                if (s.length() == OTP_LENGTH) {
                    otpListener.onOTPComplete(s.toString());
                }
            }
        });
        addView(digits, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The code typed so far. */
    public String getOtp() {
        return digits.getText().toString();
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }
}
