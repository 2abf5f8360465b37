// Stand-in for the accessors that the kotlin-android-extensions plugin (removed in Kotlin 1.8)
// generated for layout activity_torrent_settings: one property a view id the activity uses (findViewById is
// @Nullable in the SDK; the plugin's accessors were used as non-null).
package kotlinx.android.synthetic.main.activity_torrent_settings

import android.app.Activity
import android.view.View
import android.widget.EditText

import com.beldebex.knext.R

val Activity.btnSelectDirectory: View get() = findViewById<View>(R.id.btnSelectDirectory)!!
val Activity.etIncomingPort: EditText get() = findViewById<EditText>(R.id.etIncomingPort)!!
val Activity.etWebadminPort: EditText get() = findViewById<EditText>(R.id.etWebadminPort)!!
val Activity.vsvTorrentSettingsContainer: View get() = findViewById<View>(R.id.vsvTorrentSettingsContainer)!!
