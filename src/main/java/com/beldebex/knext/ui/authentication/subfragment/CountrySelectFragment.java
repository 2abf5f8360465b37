/*
 * Shows a single-choice list of countries, with a toolbar action that confirms the choice. The
 * caller builds the fragment with getInstance, handing in the list and a callback. onCreateView
 * binds the views, sets up the toolbar and gives the list to an adapter that shares the same list
 * object. Tapping a row marks it and clears any other marked row. The select action reports the
 * first marked index to the callback and removes the fragment, or shows a toast when nothing is
 * marked.
 */
package com.beldebex.knext.ui.authentication.subfragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.BaseFragment;
import com.beldebex.knext.ui.base.MvpActivity;

import java.util.ArrayList;

public class CountrySelectFragment extends BaseFragment {

    private CountrySelectAdapter adapter;
    /**
     * Defaults to an empty list, so a fragment created without getInstance shows no rows instead
     * of failing on a null list.
     */
    private ArrayList<CountrySelectFragmentData> dataArrayList = new ArrayList<>();
    private OnPositiveClickListener onPositiveClickListener;

    @BindView(R.id.my_toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The fields are set directly on the instance rather than through arguments, so a fragment the
     * system recreates with its default constructor comes back with an empty list and no callback.
     */
    public static CountrySelectFragment getInstance(final ArrayList<CountrySelectFragmentData> dataArrayList,
                                                    final OnPositiveClickListener onPositiveClickListener) {
        final CountrySelectFragment fragment = new CountrySelectFragment();
        fragment.dataArrayList = dataArrayList;
        fragment.onPositiveClickListener = onPositiveClickListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_country_select, container, false);
        ButterKnife.bind(this, view);

        toolBarSetup();
        recyclerSetup();

        return  view;
    }

    private void recyclerSetup() {
        adapter = new CountrySelectAdapter(dataArrayList, this::onItemSelected);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Keeps a single selection. The tapped row is marked if it wasn't already, then every other
     * marked row is cleared, and each change is notified for its own position only. Tapping an
     * already-marked row leaves it marked. Example: with row 1 marked, tapping row 3 marks 3 and
     * notifies 3, then clears 1 and notifies 1.
     */
    private void onItemSelected(final View view, final int position) {
        if(!dataArrayList.get(position).isSelected()) {
            dataArrayList.get(position).setChecked(true);
            adapter.notifyItemChanged(position);
        }
        for (int i = 0; i < dataArrayList.size(); i++) {
            if (dataArrayList.get(i).isSelected() && position != i) {
                dataArrayList.get(i).setChecked(false);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void toolBarSetup() {
        // The toolbar becomes the action bar only for an MvpActivity host. For any other host the
        // title and options menu are never set up, so the select action is not offered.
        if (getActivity() != null && getActivity() instanceof MvpActivity) {
            final MvpActivity activity = (MvpActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                final ActionBar actionBar = activity.getSupportActionBar();

                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayUseLogoEnabled(false);
                actionBar.setIcon(R.drawable.transparent_icon);
            }
            toolbar.setTitle(R.string.fragment_country_select_title);
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_country_select_actions, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select:
                if (onPositiveClickListener != null) {
                    int selectedPosition = -1;
                    // Finds the first marked row. The loop condition ends the scan once one is
                    // found, and -1 is left when none is.
                    for (int i = 0; i < dataArrayList.size() && selectedPosition == -1; i++) {
                        if (dataArrayList.get(i).isSelected()) {
                            selectedPosition = i;
                        }
                    }
                    // With nothing chosen, the fragment warns, stays open and still reports the
                    // item as handled.
                    if (selectedPosition == -1) {
                        Toast.makeText(getContext(), R.string.fragment_country_select_empty_selection_error, Toast.LENGTH_LONG).show();
                        return true;
                    }
                    // The callback gets the index into the list that was passed to getInstance,
                    // not the entry itself.
                    onPositiveClickListener.onPositiveClick(selectedPosition);
                    // The fragment removes itself only after reporting, and only when a fragment
                    // manager is available.
                    if (getFragmentManager() != null) {
                        getFragmentManager()
                                .beginTransaction()
                                .remove(this)
                                .commit();
                    }
                }
                // Without a callback, the action still counts as handled but does nothing.
                return true;
            default:
                return false;
        }
    }

    /**
     * Row contract read by the adapter and holder: a display name, and a checked flag that the
     * fragment flips.
     */
    public interface CountrySelectFragmentData {
        String getName();
        boolean isSelected();
        void setChecked(boolean checked);
    }

    public interface OnPositiveClickListener {
        void onPositiveClick(int position);
    }

}
