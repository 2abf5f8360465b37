// Stand-in for the Zendesk Support SDK (zendesk.*, served only from the vendor's repository): the help
// centre opens as a web page of the configured Zendesk address in the browser.
package zendesk.configurations;

/** Settings handed to a Zendesk screen when it is shown. */
public interface Configuration {
}
