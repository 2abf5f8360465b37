// Stand-in for the Zendesk Support SDK (zendesk.*, served only from the vendor's repository): the help
// centre opens as a web page of the configured Zendesk address in the browser.
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import zendesk.configurations.Configuration;
import zendesk.core.Zendesk;
import zendesk.support.Support;

/** How the help centre is shown. */
public final class HelpCenterConfiguration implements Configuration {
    private HelpCenterConfiguration() {
    }

    public static final class Builder {
        /** Opens the help centre of the Zendesk account in the set language (ZENDESK_URL/hc/xx-yy). */
        public void show(Context context, Configuration... configurations) {
            String url = Zendesk.INSTANCE.getZendeskUrl();
            if (url == null) return;
            Locale locale = Support.INSTANCE.getHelpCenterLocaleOverride();
            String page = url.replaceAll("/+$", "") + "/hc"
                    + (locale == null ? "" : "/" + locale.toLanguageTag().toLowerCase(Locale.ROOT));
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page));
            if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) context.startActivity(intent);
        }
    }
}
