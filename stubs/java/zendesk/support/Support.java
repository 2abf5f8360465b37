// Stand-in for the Zendesk Support SDK (zendesk.*, served only from the vendor's repository): the help
// centre opens as a web page of the configured Zendesk address in the browser.
package zendesk.support;

import java.util.Locale;

import zendesk.core.Zendesk;

/** The help centre part of Zendesk: which account, and in which language its articles open. */
public enum Support {
    INSTANCE;

    private Zendesk zendesk;
    private Locale helpCenterLocale;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        this.helpCenterLocale = locale;
    }

    public Locale getHelpCenterLocaleOverride() {
        return helpCenterLocale;
    }
}
