/*
 * Lists schedules in one of two modes, chosen by the constructor. The manage mode shows a delete
 * button on each row and routes row taps to editing. The choose mode adds a "no schedule" row
 * first and routes every tap to selection. The adapter works from its own schedules list, filled
 * in the constructor, rather than the list given to ArrayAdapter. The schedule matching
 * selectedScheduleId is drawn in green.
 */
package com.beldebex.knext.ui.schedule.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.beldebex.knext.R;
import com.beldebex.knext.models.schedule.Schedule;

import java.util.ArrayList;
import java.util.List;

public class SchedulesListAdapter extends ArrayAdapter<Schedule> {

    /**
     * getCount, getItem and getView all read this list. For example, in choose mode with three
     * schedules, getCount returns 4, position 0 is null and positions 1 to 3 hold the schedules.
     */
    private final List<Schedule> schedules = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private final Activity context;
    /**
     * Compared against each schedule's id to pick the text color. A null value highlights nothing,
     * because equals(null) returns false.
     */
    private final String selectedScheduleId;
    private final OnDeleteSelected onDeleteSelected;
    private final OnScheduleSelected onScheduleSelected;
    private final OnEditSelected onEditSelected;
    private final boolean isShowOnlyChoose;

    public SchedulesListAdapter(List<Schedule> objects, Activity context, String selectedScheduleId,
                                OnDeleteSelected onDeleteSelected,
                                OnScheduleSelected onScheduleSelected,
                                OnEditSelected onEditSelected) {
        super(context, R.layout.activity_schedules_list_element, objects);
        if (objects != null && objects.size() > 0) schedules.addAll(objects);
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.onDeleteSelected = onDeleteSelected;
        this.onEditSelected = onEditSelected;
        this.onScheduleSelected = onScheduleSelected;
        this.selectedScheduleId = selectedScheduleId;
        // In this mode the delete and edit listeners are called on taps, so they need to be
        // non-null.
        this.isShowOnlyChoose = false;
    }

    public SchedulesListAdapter(List<Schedule> objects,
                                Activity context,
                                String selectedScheduleId,
                                OnScheduleSelected onScheduleSelected) {
        super(context, R.layout.activity_schedules_list_element, objects);
        // The leading null entry is drawn as the "no schedule" row.
        schedules.add(null);
        if (objects != null && objects.size() > 0) schedules.addAll(objects);
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.onScheduleSelected = onScheduleSelected;
        this.selectedScheduleId = selectedScheduleId;
        // These stay null safely, because with isShowOnlyChoose set to true getView never calls
        // the delete or edit listeners.
        this.onDeleteSelected = null;
        this.onEditSelected = null;
        this.isShowOnlyChoose = true;
    }

    @Override
    public int getCount() {
        return schedules.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

    @Override
    public Schedule getItem(int position) {
        return schedules.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A null entry can only come from the choose-mode constructor.
        Schedule schedule = schedules.get(position);

        if (schedule != null) {
            // A fresh view is inflated on each call. This means the row layout always matches the
            // entry type, whether it is a schedule or null.
            view = mLayoutInflater.inflate(R.layout.activity_schedules_list_element, parent, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) view.findViewById(R.id.tvName);
                viewHolder.ibDelete = (ImageButton) view.findViewById(com.keenetic.kn.R.id.ibDelete);
        	view.setTag(viewHolder);

            viewHolder.tvName.setText(schedule.getDescription());

            if(isShowOnlyChoose){
                viewHolder.ibDelete.setVisibility(View.GONE);
                view.setOnClickListener(v->onScheduleSelected.onScheduleSelected(schedule));
            }else{
                viewHolder.ibDelete.setVisibility(View.VISIBLE);
                viewHolder.ibDelete.setOnClickListener(v->onDeleteSelected.onDeleteSelected(schedule));
                view.setOnClickListener(v->onEditSelected.onEditSelected(schedule));
            }

            // Calls getId() on a non-null schedule, so each listed schedule is expected to have a
            // non-null id.
            if(schedule.getId().equals(selectedScheduleId))
                    viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.base_green));
                else
                    viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.textColor));

        } else {
            view = mLayoutInflater.inflate(R.layout.activity_schedules_no_schedule_element, parent, false);
            // Choosing this row reports null, meaning no schedule is selected.
            view.setOnClickListener(v -> onScheduleSelected.onScheduleSelected(null));
        }

        return view;
    }

    /**
     * Attached to the row view as its tag. Only tvName and ibDelete are filled in.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvEdit;
        ImageButton ibDelete;
    }

    /**
     * Receives the schedule whose delete button was tapped (manage mode).
     */
    public interface OnDeleteSelected{
        void onDeleteSelected(Schedule schedule);
    }

    /**
     * Receives the chosen schedule, or null when the "no schedule" row is chosen.
     */
    public interface OnScheduleSelected{
        void onScheduleSelected(Schedule schedule);
    }

    /**
     * Receives the schedule whose row was tapped in manage mode.
     */
    public interface OnEditSelected{
        void onEditSelected(Schedule schedule);
    }
}
