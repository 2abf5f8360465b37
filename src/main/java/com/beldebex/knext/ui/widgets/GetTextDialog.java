/*
 * Shows a dialog with an optional title and an editable text, and reports either the edited text
 * or a cancel to callbacks. newInstance stores the title and text in the arguments bundle and
 * keeps the two listeners only in fields, outside the bundle. onCreateView binds the views and
 * then fills them from the bundle. Each button calls its matching listener and then dismisses the
 * dialog.
 */
package com.beldebex.knext.ui.widgets;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldebex.knext.R;

public class GetTextDialog extends DialogFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etText)
    EditText etText;

    private OnPositiveButtonClickListener onPositiveButtonClickListener;
    private OnCancelListener onCancelListener;

    public interface OnPositiveButtonClickListener {
        void onPositiveButtonClick(String value);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static GetTextDialog newInstance(String title, String text, OnPositiveButtonClickListener onPositiveButtonClickListener, OnCancelListener onCancelListener) {
        GetTextDialog dialog = new GetTextDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("text", text);
        dialog.setArguments(args);

        // These are set on this instance only, not in the arguments, so they exist only as long as
        // this object does.
        dialog.onPositiveButtonClickListener = onPositiveButtonClickListener;
        dialog.onCancelListener = onCancelListener;

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Recreated by the system without its listeners: it closes rather than drop the value unseen.
        if (onPositiveButtonClickListener == null) dismiss();
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_get_text, container, false);
        ButterKnife.bind(this, v);

        // The title view is made visible only when the arguments hold a "title" key; otherwise it
        // keeps the visibility it has in the layout.
        if (getArguments().containsKey("title")) {
            tvTitle.setText(getArguments().getString("title"));
            tvTitle.setVisibility(View.VISIBLE);
        }

        // A missing "text" falls back to an empty string. The cursor is then placed at the end,
        // for example at position 3 for "abc".
        etText.setText(getArguments().getString("text", ""));
        etText.setSelection(etText.getText().length());

        return v;
    }

    @OnClick(R.id.btnNeg)
    void onNegClick() {
        // The cancel listener is optional, and the dialog closes either way.
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.btnPos)
    void onPosClick() {
        // The current contents are passed as a String even when empty, before the dialog closes.
        if (onPositiveButtonClickListener != null) {
            onPositiveButtonClickListener.onPositiveButtonClick(etText.getText().toString());
        }
        dismiss();
    }
}
