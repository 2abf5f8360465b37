/*
 * Holds one row of a test list: a title fixed at construction, a subtitle that can change, and an
 * online flag that has three states, with null meaning no status is known yet.
 */
package com.beldebex.knext.ui.test.testPage;

public class OneTestModel {

    private final String title;
    private String subtitle;
    /**
     * The flag is boxed so that null can mean "no result" separately from true and false; only the
     * three-argument constructor or setOnline changes it.
     */
    private Boolean isOnline = null;

    public OneTestModel(String title) {
        this.title = title;
    }

    public OneTestModel(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public OneTestModel(String title, String subtitle, Boolean isOnline) {
        this.title = title;
        this.subtitle = subtitle;
        this.isOnline = isOnline;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Boolean getOnline() {
        return isOnline;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setOnline(Boolean online) {
        isOnline = online;
    }
}
