// Stand-in for the accessors that the kotlin-android-extensions plugin (removed in Kotlin 1.8)
// generated for layout activity_firewall_editor: one property a view id the activity uses (findViewById is
// @Nullable in the SDK; the plugin's accessors were used as non-null).
package kotlinx.android.synthetic.main.activity_firewall_editor

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.beldebex.knext.R

val Activity.etDescription: EditText get() = findViewById<EditText>(R.id.etDescription)!!
val Activity.ibDelete: View get() = findViewById<View>(R.id.ibDelete)!!
val Activity.pbScheduleLoader: View get() = findViewById<View>(R.id.pbScheduleLoader)!!
val Activity.tvAction: TextView get() = findViewById<TextView>(R.id.tvAction)!!
val Activity.tvDestinationAddress: TextView get() = findViewById<TextView>(R.id.tvDestinationAddress)!!
val Activity.tvDestinationPortNumber: TextView get() = findViewById<TextView>(R.id.tvDestinationPortNumber)!!
val Activity.tvIFace: TextView get() = findViewById<TextView>(R.id.tvIFace)!!
val Activity.tvMove: TextView get() = findViewById<TextView>(R.id.tvMove)!!
val Activity.tvProtocol: TextView get() = findViewById<TextView>(R.id.tvProtocol)!!
val Activity.tvSchedule: TextView get() = findViewById<TextView>(R.id.tvSchedule)!!
val Activity.tvSourceAddress: TextView get() = findViewById<TextView>(R.id.tvSourceAddress)!!
val Activity.tvSourcePortNumber: TextView get() = findViewById<TextView>(R.id.tvSourcePortNumber)!!
