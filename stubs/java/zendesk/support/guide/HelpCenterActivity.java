// Stand-in for the Zendesk Support SDK (zendesk.*, served only from the vendor's repository): the help
// centre opens as a web page of the configured Zendesk address in the browser.
package zendesk.support.guide;

/** The help centre screen, built and shown through HelpCenterConfiguration.Builder. */
public final class HelpCenterActivity {
    private HelpCenterActivity() {
    }

    public static HelpCenterConfiguration.Builder builder() {
        return new HelpCenterConfiguration.Builder();
    }
}
