/*
 * Shows one mobile client as a row: the constructor inflates the element layout into this view and
 * binds its icon, name and delete views, setClient fills them from a MobileClientModel, and a
 * delete click hands the last client set to the listener.
 */
package com.beldebex.knext.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.deviceicon.DeviceIconProvider;
import com.beldebex.knext.models.userAccount.MobileClientModel;

public class ClientView extends FrameLayout {

    @BindView(R.id.type)
    protected ImageView type;

    @BindView(R.id.name)
    protected TextView name;

    @BindView(R.id.delete)
    protected View delete;

    private ClientViewListener listener;
    private MobileClientModel client;

    public ClientView(@NonNull Context context, @NonNull ClientViewListener listener) {
        super(context);
        this.listener = listener;
        init();
    }

    private void init() {
        // bind must follow inflate, since it looks up the ids inside the layout just added to this
        // view.
        LayoutInflater.from(getContext()).inflate(R.layout.activity_profile_client_element, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.delete)
    protected void onDeleteClick() {
        // client is null until setClient has run.
        listener.onDelete(client);
    }

    public void setClient(MobileClientModel client, boolean isOnlyClent) {
        this.client = client;
        type.setImageResource(DeviceIconProvider.getIconResourceForOS(client.getOs()));
        name.setText(client.getModel());

        // When the flag is true, delete is GONE and takes no space, so no delete click can come
        // from this row.
        if (isOnlyClent) {
            delete.setVisibility(GONE);
        } else {
            delete.setVisibility(VISIBLE);
        }
    }

    public interface ClientViewListener {
        void onDelete(MobileClientModel client);
    }
}
