/*
 * Populates FirmwareComponentInfoDialog's seven TextView fields from the supplied root with
 * ButterKnife and clears all seven in unbind. No listeners are set, and the binding holds no views
 * of its own, only the dialog reference.
 */
package com.beldebex.knext.ui.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class FirmwareComponentInfoDialog_ViewBinding implements Unbinder {
    private FirmwareComponentInfoDialog target;

    /**
     * Takes the root view explicitly. Every lookup is optional, so any text field whose id the
     * layout lacks stays null, and the dialog must check for that before setting text.
     */
    public FirmwareComponentInfoDialog_ViewBinding(FirmwareComponentInfoDialog target, View source) {
        this.target = target;

        target.tvComponentDescription = Utils.findOptionalViewAsType(source, R.id.tvComponentDescription, "field 'tvComponentDescription'", TextView.class);
        target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvDetails = Utils.findOptionalViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
        target.tvInstalledVersion = Utils.findOptionalViewAsType(source, R.id.tvInstalledVersion, "field 'tvInstalledVersion'", TextView.class);
        target.tvAvailableVersion = Utils.findOptionalViewAsType(source, R.id.tvAvailableVersion, "field 'tvAvailableVersion'", TextView.class);
        target.tvSize = Utils.findOptionalViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.tvDependsOn = Utils.findOptionalViewAsType(source, R.id.tvDependsOn, "field 'tvDependsOn'", TextView.class);
    }

    @Override
    public void unbind() {
        FirmwareComponentInfoDialog target = this.target;
        // Throws on a second call; clearing this.target first is what makes that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComponentDescription = null;
        target.tvStatus = null;
        target.tvDetails = null;
        target.tvInstalledVersion = null;
        target.tvAvailableVersion = null;
        target.tvSize = null;
        target.tvDependsOn = null;
    }
}
