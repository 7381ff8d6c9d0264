// Stand-in for OtpTextView by aabhasjindal (not served here): what the OTP field reports.
package in.aabhasjindal.otptextview;

public interface OTPListener {

    /** Called on every change to the typed code. */
    void onInteractionListener();

    /** Called when the typed code reaches the OTP length. */
    void onOTPComplete(String otp);
}
