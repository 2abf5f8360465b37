/*
 * Models one firmware component and the group it belongs to, for the components screen. Components
 * and groups keep their description and details as maps from language code to text, and the shared
 * getByLocale picks from them; components use the device's default locale, while groups take the
 * locale as an argument. The derived checks combine the version fields with the queued flag:
 * installed and queued means kept, queued but not installed means to be installed, installed but
 * not queued means to be removed. Groups sort by order, then by name.
 */
package com.beldebex.knext.models.firmware;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

/**
 * One firmware component of the router's component list, with the state the components screen
 * edits: queued (to be installed, or kept), conflicted (pushed out by a queued conflicting one) and
 * committedForSave (already sent to the router).
 */
public class ComponentInfo implements Serializable {

    /**
     * Texts by language code: the one for the locale's language, else English, else any.
     */
    private static String getByLocale(Map<String, String> texts, Locale locale) {
        // Null or empty maps give null, so the iterator below is reached only with at least one
        // entry. Example: for {"de": "A", "en": "B"} and a French locale, "fr" misses and "en"
        // gives "B".
        if (texts == null || texts.isEmpty()) return null;
        String text = texts.get(locale.getLanguage());
        if (text == null) text = texts.get("en");
        // Which entry comes first depends on the map's iteration order.
        if (text == null) text = texts.values().iterator().next();
        return text;
    }

    public static class Group implements Serializable, Comparable<Group> {
        private final String name;
        private int order;
        private Integer maxSelect;
        private Map<String, String> details;
        private Map<String, String> description;

        public Group(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        /**
         * How many components of the group may be queued at once; null for no limit.
         */
        public Integer getMaxSelect() {
            return maxSelect;
        }

        public void setMaxSelect(Integer maxSelect) {
            this.maxSelect = maxSelect;
        }

        public void setDetails(Map<String, String> details) {
            this.details = details;
        }

        public void setDescription(Map<String, String> description) {
            this.description = description;
        }

        public String getDescriptionByLocale(Locale locale) {
            return getByLocale(description, locale);
        }

        public String getDetailsByLocale(Locale locale) {
            return getByLocale(details, locale);
        }

        @Override
        public int compareTo(Group other) {
            // Example: two groups with order 1 named "b" and "a" tie on order, so "a" sorts first,
            // and a group with order 0 sorts before both; the result is 0 only when both order and
            // name match.
            int byOrder = Integer.compare(order, other.order);
            return byOrder != 0 ? byOrder : name.compareTo(other.name);
        }
    }

    private final String name;
    private Map<String, String> description;
    private Map<String, String> details;
    private Group group;
    private boolean required;
    private String depend;
    private String version;
    private String installed;
    private Long size;
    private boolean queued;
    private String priority;
    private int order;
    private String hash;
    private String conflict;
    private boolean conflicted;
    private boolean committedForSave;

    public ComponentInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(Map<String, String> description) {
        this.description = description;
    }

    public void setDetails(Map<String, String> details) {
        this.details = details;
    }

    public String getDescriptionByLocale() {
        return getByLocale(description, Locale.getDefault());
    }

    public String getDetailsByLocale() {
        return getByLocale(details, Locale.getDefault());
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    /**
     * getRequired and isRequired return the same flag, as do the queued and conflicted getter
     * pairs, so it does not matter which one a caller uses.
     */
    public boolean getRequired() {
        return required;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isBase() {
        return "base".equals(name);
    }

    /**
     * Comma-separated names of the components this one needs.
     */
    public String getDepend() {
        return depend;
    }

    public void setDepend(String depend) {
        this.depend = depend;
    }

    /**
     * The version the router offers.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The installed version; empty when the component is not installed.
     */
    public String getInstalled() {
        return installed;
    }

    public void setInstalled(String installed) {
        this.installed = installed;
    }

    public boolean isInstalled() {
        // Null and empty both mean not installed, so isForInstall and isForDelete treat them
        // alike.
        return installed != null && !installed.isEmpty();
    }

    public boolean isUpdateAvailable() {
        // True only for an installed component whose offered version is non-empty and differs as
        // text: installed "2.0" with version "2.1" is an update, while equal strings or no offered
        // version are not. Any difference counts, including an older offered version.
        return isInstalled() && version != null && !version.isEmpty() && !version.equals(installed);
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public boolean getQueued() {
        return queued;
    }

    public boolean isQueued() {
        return queued;
    }

    public void setQueued(boolean queued) {
        this.queued = queued;
    }

    public boolean isForInstall() {
        // Example: queued with installed empty gives true; queued and installed gives false,
        // because the component is kept.
        return queued && !isInstalled();
    }

    public boolean isForDelete() {
        // An installed component that is no longer queued is one to remove; a component that is
        // neither installed nor queued is neither for install nor for delete.
        return !queued && isInstalled();
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public boolean isHighPriority() {
        // Only the exact lowercase text "high" counts; null or any other value is normal priority.
        return "high".equals(priority);
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Comma-separated names of the components that can't be installed with this one.
     */
    public String getConflict() {
        return conflict;
    }

    public void setConflict(String conflict) {
        this.conflict = conflict;
    }

    public boolean getConflicted() {
        return conflicted;
    }

    public boolean isConflicted() {
        return conflicted;
    }

    public void setConflicted(boolean conflicted) {
        this.conflicted = conflicted;
    }

    public boolean isCommittedForSave() {
        return committedForSave;
    }

    public void setCommittedForSave(boolean committedForSave) {
        this.committedForSave = committedForSave;
    }

    @Override
    public String toString() {
        // Prints the group's name rather than the group itself, and null when there is no group.
        return "ComponentInfo{name='" + name + "', version='" + version + "', installed='" + installed
                + "', queued=" + queued + ", group=" + (group == null ? null : group.getName()) + "}";
    }
}
