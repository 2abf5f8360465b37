// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs; its support-library
// dependencies are not served): a list dialog built over android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** A dialog with a title and a list of items to pick one from. */
public class MaterialDialog {
    /**
     * The dialog is kept in this field rather than being the class itself: unlike
     * material-dialogs, whose MaterialDialog extends Dialog, this one offers none of Dialog's
     * methods.
     */
    private final AlertDialog dialog;

    private MaterialDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }


    /** Told which item was picked; the dialog then closes. */
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence[] items = new CharSequence[0];
        private ListCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.callback = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog[] shown = new MaterialDialog[1];
            AlertDialog alert = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(items, (d, which) -> {
                        if (callback != null) {
                            View itemView = shown[0].dialog.getListView().getChildAt(
                                    which - shown[0].dialog.getListView().getFirstVisiblePosition());
                            callback.onSelection(shown[0], itemView, which, items[which]);
                        }
                    })
                    .create();
            shown[0] = new MaterialDialog(alert);
            alert.show();
            return shown[0];
        }
    }
}
