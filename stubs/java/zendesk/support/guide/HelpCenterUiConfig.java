// Stand-in for the Zendesk Support SDK (zendesk.*, served only from the vendor's repository): the help
// centre opens as a web page of the configured Zendesk address in the browser.
package zendesk.support.guide;

/** How the help centre is shown, in the older form that the old networks list hands on. */
public final class HelpCenterUiConfig {
    private HelpCenterUiConfig() {
    }

    public static final class Builder {
    }
}
