// Stand-in for the accessors that the kotlin-android-extensions plugin (removed in Kotlin 1.8)
// generated for layout activity_torrent_add: one property a view id the activity uses (findViewById is
// @Nullable in the SDK; the plugin's accessors were used as non-null).
package kotlinx.android.synthetic.main.activity_torrent_add

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.beldebex.knext.R

val Activity.btnAdd: View get() = findViewById<View>(R.id.btnAdd)!!
val Activity.etUrl: EditText get() = findViewById<EditText>(R.id.etUrl)!!
val Activity.tvDirectory: TextView get() = findViewById<TextView>(R.id.tvDirectory)!!
