/*
 * Marks a BaseActivityWithSaveLogic as having unsaved changes whenever the user interacts with a
 * given view, by setting its isDataChanged flag and calling onDataChanged. The hook depends on the
 * view's kind. A CheckBox gets a click listener that still runs the click listener it already had,
 * which is read through reflection. A RadioGroup reacts to a checked change and a PasswordInput to
 * gaining focus. Any other view reacts to the end of a touch. Each call installs one listener on
 * one view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.infrastructure.views.PasswordInput;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;

import java.lang.reflect.Field;

public class DataChangedListenerHelper {

    /**
     * Checks are ordered from the most specific view kind to the catch-all touch hook, so a view
     * matching an earlier type never reaches the touch branch. For RadioGroup and PasswordInput
     * the new listener takes the slot of whatever listener of that kind was set before.
     */
    public static void addListenerToChange(final BaseActivityWithSaveLogic fromActivity,
                                           View viewForListener) {
        LogHelper.v("addListenerToChange from activity: " + fromActivity.getClass().getSimpleName() + " view: " + viewForListener.getClass().getSimpleName());
        if (CheckBox.class.isInstance(viewForListener)) {
            CheckBox checkBox = (CheckBox) viewForListener;
            // The old listener must be read before setOnClickListener below, since afterwards the
            // view's listener slot holds the new one.
            final View.OnClickListener oldListener = getOnClickListenerV14(checkBox);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogHelper.v("onClick");
                    fromActivity.isDataChanged = true;
                    fromActivity.onDataChanged();
                    // The change is recorded before the old listener runs. oldListener is null
                    // when none was set or when the reflective lookup failed, and then only the
                    // change is recorded.
                    if (oldListener != null)
                        oldListener.onClick(view);
                }
            });
        } else if (RadioGroup.class.isInstance(viewForListener)) {
            ((RadioGroup) viewForListener).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    LogHelper.v("onClick");
                    fromActivity.isDataChanged = true;
                    fromActivity.onDataChanged();

                }
            });
        } else if (PasswordInput.class.isInstance(viewForListener)) {
            ((PasswordInput) viewForListener).setOnFocusChangeListener((v, hasFocus) -> {
                // Only gaining focus counts, so merely entering the field marks the data as
                // changed even if nothing is typed.
                if (hasFocus) {
                    fromActivity.isDataChanged = true;
                    fromActivity.onDataChanged();
                }
            });
        } else {
            viewForListener.setFocusable(true);
            viewForListener.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only ACTION_UP is counted, so one tap marks the change once rather than once
                    // for each down and move event.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        LogHelper.v("onTouch view: " + view.getClass().getSimpleName());
                        fromActivity.isDataChanged = true;
                        fromActivity.onDataChanged();
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch and
                    // click handling still runs.
                    return false;
                }
            });
        }
    }

    // Reads the click listener already set on the view through reflection, so it can be chained
    private static View.OnClickListener getOnClickListenerV14(View view) {
        // Stays null if any lookup below throws; the caller then installs its listener without
        // chaining.
        View.OnClickListener retrievedListener = null;
        String viewStr = "android.view.View";
        String listenerInfoStr = "mListenerInfo";

        try {
            Field listenerField = Class.forName(viewStr).getDeclaredField(listenerInfoStr);
            Object listenerInfo = null;

            if (listenerField != null) {
                listenerField.setAccessible(true);
                listenerInfo = listenerField.get(view);
            }

            // The second lookup reads the click listener field from the ListenerInfo object
            // fetched above.
            viewStr = "android.view.View$ListenerInfo";
            listenerInfoStr = "mOnClickListener";

            Field clickListenerField = Class.forName(viewStr).getDeclaredField(listenerInfoStr);

            if (clickListenerField != null && listenerInfo != null) {
                retrievedListener = (View.OnClickListener) clickListenerField.get(listenerInfo);
            }

        } catch (NoSuchFieldException ex) {
            // Each failure is only logged, and the method returns null instead of propagating.
            LogHelper.e("Reflection No Such Field.");
        } catch (IllegalAccessException ex) {
            LogHelper.e("Reflection Illegal Access.");
        } catch (ClassNotFoundException ex) {
            LogHelper.e("Reflection Class Not Found.");
        }

        return retrievedListener;
    }
}
