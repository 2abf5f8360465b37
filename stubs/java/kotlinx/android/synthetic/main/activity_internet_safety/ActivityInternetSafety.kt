// Stand-in for the accessors that the kotlin-android-extensions plugin (removed in Kotlin 1.8)
// generated for layout activity_internet_safety: one property a view id the activity uses (findViewById is
// @Nullable in the SDK; the plugin's accessors were used as non-null).
package kotlinx.android.synthetic.main.activity_internet_safety

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import com.beldebex.knext.R

/**
 * In this stub each access runs findViewById again, and the !! throws NullPointerException when
 * the current content view lacks the id; the plugin's accessors in an Activity cached each view
 * after its first lookup.
 */
val Activity.dataView: LinearLayout get() = findViewById<LinearLayout>(R.id.dataView)!!
val Activity.llAuthData: LinearLayout get() = findViewById<LinearLayout>(R.id.llAuthData)!!
val Activity.llDnsContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.llDnsContainer)!!
val Activity.llDoh: LinearLayout get() = findViewById<LinearLayout>(R.id.llDoh)!!
val Activity.llDohContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.llDohContainer)!!
val Activity.llDot: LinearLayout get() = findViewById<LinearLayout>(R.id.llDot)!!
val Activity.llDotContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.llDotContainer)!!
val Activity.llProfiles: LinearLayout get() = findViewById<LinearLayout>(R.id.llProfiles)!!
val Activity.tietLogin: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietLogin)!!
val Activity.tietPsw: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietPsw)!!
val Activity.tietTariff: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietTariff)!!
val Activity.tilLogin: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilLogin)!!
val Activity.tilPsw: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilPsw)!!
val Activity.tilTariff: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilTariff)!!
val Activity.tvAuthError: TextView get() = findViewById<TextView>(R.id.tvAuthError)!!
val Activity.tvAvailabilityError: TextView get() = findViewById<TextView>(R.id.tvAvailabilityError)!!
val Activity.tvCreate: TextView get() = findViewById<TextView>(R.id.tvCreate)!!
val Activity.tvLogIn: TextView get() = findViewById<TextView>(R.id.tvLogIn)!!
val Activity.tvProfile: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvProfile)!!
val Activity.tvService: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvService)!!
val Activity.tvSwitchAccount: TextView get() = findViewById<TextView>(R.id.tvSwitchAccount)!!
