/*
 * Shows a dialog fragment asking for an email address, prefilled from the "email" argument. Send
 * passes the typed text to the positive listener, Cancel calls the cancel listener, and both then
 * dismiss. Back presses and outside touches do not close it. The listeners live only in fields set
 * by newInstance, not in the arguments bundle. If the system recreates the fragment, they are null
 * and both buttons only dismiss.
 */
package com.beldebex.knext.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.beldebex.knext.R;

public class RestorePasswordDialog extends DialogFragment {
    private OnPositiveButtonClickListener onPositiveButtonClickListener;
    private OnCancelListener onCancelListener;

    public static RestorePasswordDialog newInstance(OnPositiveButtonClickListener clickListener, OnCancelListener cancelListener,
                                                    String email){
        RestorePasswordDialog dialog = new RestorePasswordDialog();
        Bundle args = new Bundle();
        args.putString("email", email);
        dialog.setArguments(args);
        dialog.onPositiveButtonClickListener = clickListener;
        dialog.onCancelListener = cancelListener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_restore_password, null);
        EditText etEmail = view.findViewById(R.id.etEmail);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnSend = view.findViewById(R.id.btnSend);
        btnCancel.setOnClickListener(v -> {
            if(onCancelListener != null){
                onCancelListener.onCancel();
            }
            dismiss();
        });
        btnSend.setOnClickListener(v -> {
            if(onPositiveButtonClickListener != null){
                onPositiveButtonClickListener.onPositiveButtonClick(etEmail.getText().toString());
            }
            dismiss();
        });
        // A missing "email" key gives an empty field instead of null text.
        etEmail.setText(getArguments().getString("email", ""));
        // Moves the cursor to the end of the prefilled address so typing continues after it.
        etEmail.setSelection(etEmail.getText().toString().length());
        // The fragment's own flag is what blocks back and outside cancel. The builder's flag alone
        // would be overridden by the fragment.
        setCancelable(false);
        builder.setCancelable(false).setView(view);
        return builder.create();
    }

    public interface OnPositiveButtonClickListener{
        void onPositiveButtonClick(String email);
    }

    public interface OnCancelListener{
        void onCancel();
    }
}
