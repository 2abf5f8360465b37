/*
 * Shows one device's users in a vertical list and turns taps into presenter calls. The presenter
 * is injected in onCreate, attached with the launching intent on each resume and detached on each
 * pause. It calls back through the screen methods to install the adapter, refresh rows, confirm
 * deletion and open the editor. A row tap edits that user, the row's menu button opens a popup
 * whose delete item asks for confirmation, and the toolbar add item starts creating a user.
 */
package com.beldebex.knext.ui.devices.users.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.deviceControl.RouterUserInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.devices.users.editor.UserEditorActivity;
import com.beldebex.knext.ui.devices.users.list.recycler.UsersAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class UsersListActivity extends MvpActivity implements IUsersListScreen {
    /**
     * Key under which the launching intent must carry the device; the presenter reads it on every
     * attach.
     */
    public static final String EXTRA_DEVICE_MODEL = "EXTRA_DEVICE_MODEL";
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @Inject
    protected UsersListPresenter presenter;

    private UsersAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_list);
        dependencyGraph().inject(this);
        this.showTitle(getString(R.string.activity_users_list));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching on every resume makes the presenter re-read the device, reinstall the adapter
        // and reload the users each time the screen comes back, for example after the editor
        // activity finishes.
        presenter.attachView(this, getIntent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_users_list_actions, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                presenter.createNewUser();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setAdapter(ArrayList<RouterUserInfo> usersInfoArrayList) {
        // The adapter gets the presenter's own list instance, so the presenter's later clear,
        // addAll and remove appear once updateAdapterData runs. A new adapter replaces the old one
        // on every attach.
        adapter = new UsersAdapter(usersInfoArrayList, this::onClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateAdapterData() {
        // adapter is null until setAdapter has run; the presenter's attach installs it before it
        // starts loading users.
        adapter.notifyDataSetChanged();
    }

    /**
     * Row callback from the adapter: the menu button opens the per-row popup, and a click on any
     * other view edits the user at that position.
     */
    private void onClick(View v, final int position) {
        if(v.getId() == R.id.ibMenu) {
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            popupMenu.inflate(R.menu.activity_users_list_item);
            // The presenter's boolean becomes the popup's consumed flag; only the delete item
            // returns true.
            popupMenu.setOnMenuItemClickListener((item) -> presenter.onMenuItemClick(item, position));
            popupMenu.show();
        } else {
            presenter.editUser(position);
        }
    }

    @Override
    public void showDeleteUserAlert(DialogInterface.OnClickListener onClickListener) {
        // Yes runs the presenter's listener; No has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.activity_users_list_dialog_delete_user_title)
                .setPositiveButton(R.string.yes, onClickListener)
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void editUser(DeviceModel deviceModel, RouterUserInfo userInfo) {
        // Editing passes both the device and the user; createUser below passes only the device,
        // under the same "EXTRA_DEVICE" key.
        startActivity(new Intent(this, UserEditorActivity.class)
                .putExtra("EXTRA_DEVICE", deviceModel)
                .putExtra("EXTRA_USER", userInfo)
        );
    }

    @Override
    public void createUser(DeviceModel deviceModel) {
        startActivity(new Intent(this, UserEditorActivity.class)
                .putExtra("EXTRA_DEVICE", deviceModel));
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.keeneticUsers;
    }
}
