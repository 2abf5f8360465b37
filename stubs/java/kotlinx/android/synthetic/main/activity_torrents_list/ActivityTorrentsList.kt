// Stand-in for the accessors that the kotlin-android-extensions plugin (removed in Kotlin 1.8)
// generated for layout activity_torrents_list: one property a view id the activity uses (findViewById is
// @Nullable in the SDK; the plugin's accessors were used as non-null).
package kotlinx.android.synthetic.main.activity_torrents_list

import android.app.Activity
import android.widget.ListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beldebex.knext.R

val Activity.lvTorrentsList: ListView get() = findViewById<ListView>(R.id.lvTorrentsList)!!
val Activity.srlTorrents: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.srlTorrents)!!
