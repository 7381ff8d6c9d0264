// View accessors for R.layout.signup_activity, as Kotlin's synthetic view properties gave them
// (that compiler plugin is gone); each finds its view in the activity's content.
package kotlinx.android.synthetic.main.signup_activity

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import com.seltarex.ntsmcqs.R

val Activity.btn_signup: Button get() = findViewById(R.id.btn_signup)
val Activity.edt_user_email: EditText get() = findViewById(R.id.edt_user_email)
val Activity.edt_username: EditText get() = findViewById(R.id.edt_username)
val Activity.edt_user_password: EditText get() = findViewById(R.id.edt_user_password)
val Activity.edt_user_password2: EditText get() = findViewById(R.id.edt_user_password2)
val Activity.edt_user_first_name: EditText get() = findViewById(R.id.edt_user_first_name)
val Activity.edt_user_last_name: EditText get() = findViewById(R.id.edt_user_last_name)
val Activity.sp_provinces: Spinner get() = findViewById(R.id.sp_provinces)
val Activity.rdGender: RadioGroup get() = findViewById(R.id.rdGender)
