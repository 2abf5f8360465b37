/*
 * Shows a dialog that lists the profiles of one internet-safety service, with the default profile
 * highlighted. The service and both listeners arrive through newInstance as plain fields, not as
 * arguments. For that reason onCreateView dismisses any instance that lacks them. Picking a row
 * dismisses the dialog and then reports the row's position. The edit action does it the other way
 * round: it reports first and then dismisses.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel;
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType;

import java.util.Arrays;

public class SelectInternetSafetyDialog extends DialogFragment {

    public static SelectInternetSafetyDialog newInstance(BaseInternetSafetyModel service, OnProfileSelectListener selectListener, OnEditClickListener editListener) {
        SelectInternetSafetyDialog dialog = new SelectInternetSafetyDialog();
        dialog.service = service;
        dialog.selectListener = selectListener;
        dialog.editListener = editListener;
        return dialog;
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    private BaseInternetSafetyModel service;
    private OnProfileSelectListener selectListener;
    private OnEditClickListener editListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (service == null) {
            // Recreated by the system without its service and listeners, so it cannot be shown again.
            dismiss();
            return null;
        }
        View v = inflater.inflate(R.layout.dialog_select_internet_safety_profile, container, false);
        ButterKnife.bind(this, v);

        // The title is the name resource of the service's type.
        tvTitle.setText(service.getType().getNameResId());

        final IInternetSafetyProfileType[] profileTypes = service.getProfiles();

        // The service's default profile position is passed as the highlighted row. On a click the
        // dialog closes before the listener receives the position.
        final ArrayAdapter<IInternetSafetyProfileType> adapter =
                new Adapter(
                        Arrays.asList(profileTypes),
                        getActivity(),
                        service.getDefaultProfilePosition(),
                        (view, position) -> {
                            dismiss();
                            selectListener.onSelect(position);
                        });
        listView.setAdapter(adapter);

        return v;
    }

    @OnClick(R.id.tvEdit)
    void onEditClick() {
        editListener.onClick();
        dismiss();
    }
}
