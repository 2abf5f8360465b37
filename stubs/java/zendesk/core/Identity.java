// Stand-in for the Zendesk Support SDK (zendesk.*, served only from the vendor's repository): the help
// centre opens as a web page of the configured Zendesk address in the browser.
package zendesk.core;

/** Who the user is to the help centre. */
public interface Identity {
}
