// Stand-in for the Zendesk Support SDK (zendesk.*, served only from the vendor's repository): the help
// centre opens as a web page of the configured Zendesk address in the browser.
package zendesk.core;

import android.content.Context;

/** The Zendesk account the app talks to (its address and app ids) and the current user. */
public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public boolean isInitialized() {
        return zendeskUrl != null;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }

    public String getZendeskUrl() {
        return zendeskUrl;
    }
}
