/*
 * Shows family profiles as RecyclerView rows, each with a name, an avatar, and an internet state
 * line worked out from the profile's blocked flag. The list is empty until setFamilyProfiles hands
 * over a list; each call then redraws every row. Each row holder remembers the profile bound to it
 * most recently. Its click handlers read that profile at tap time, so a recycled row reports the
 * profile it shows now. Row taps go to the click listener, and taps on the state area go to the
 * pause-toggle listener.
 */
package com.beldebex.knext.ui.familyProfile.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.FamilyProfileAvatar;
import com.beldebex.knext.helpers.picasso.CircularTransform;
import com.beldebex.knext.models.FamilyProfile;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FamilyProfilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Turns a profile's avatar value into a local file. The row checks that this file exists
     * before asking Picasso to load it.
     */
    private FamilyProfileAvatar familyProfileAvatar;
    private List<FamilyProfile> familyProfiles;
    private final FamilyProfileClickListener itemClickListener;
    private final FamilyProfileTogglePauseListener toggleListener;

    public FamilyProfilesAdapter(FamilyProfileClickListener onFpClickListener, FamilyProfileTogglePauseListener onToggleFpListener, FamilyProfileAvatar familyProfileAvatar) {
        this.itemClickListener = onFpClickListener;
        this.toggleListener = onToggleFpListener;
        this.familyProfileAvatar = familyProfileAvatar;
    }

    /**
     * Keeps the given list reference as it is and redraws every row, because no item-level change
     * is worked out.
     */
    public void setFamilyProfiles(List<FamilyProfile> familyProfiles) {
        this.familyProfiles = familyProfiles;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFamilyProfileViewHolder(parent);
    }

    /**
     * The cast is valid because onCreateViewHolder builds only FamilyProfileViewHolder, whatever
     * the viewType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FamilyProfileViewHolder) holder).setFamilyProfile(familyProfiles.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is null until setFamilyProfiles runs, so the adapter reports zero rows instead
        // of throwing.
        return familyProfiles == null ? 0 : familyProfiles.size();
    }

    private RecyclerView.ViewHolder createFamilyProfileViewHolder(final ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // leaving the RecyclerView to attach the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_family_profiles_element, parent, false);

        return new FamilyProfileViewHolder(view, itemClickListener, toggleListener);
    }

    /**
     * This is an inner class rather than a static one, so setFamilyProfile can reach the adapter's
     * familyProfileAvatar.
     */
    private class FamilyProfileViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView name;
        private TextView stateText;
        private ImageView stateIcon;
        private ViewGroup llState;

        /**
         * Updated on every bind. Both click lambdas read this field when the tap happens, not when
         * the holder is built.
         */
        private FamilyProfile familyProfile;

        public FamilyProfileViewHolder(View itemView, FamilyProfileClickListener clickListener, FamilyProfileTogglePauseListener toggleListener) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            stateText = (TextView) itemView.findViewById(R.id.stateText);
            stateIcon = (ImageView) itemView.findViewById(R.id.stateIcon);
            llState = (ViewGroup) itemView.findViewById(R.id.llState);

            itemView.setOnClickListener(view -> clickListener.onClick(familyProfile));
            llState.setOnClickListener(v -> toggleListener.onToggle(familyProfile));
        }

        public void setFamilyProfile(FamilyProfile item) {
            this.familyProfile = item;
            name.setText(item.getName());

            // The stub image is shown when the profile has no avatar value or its file is missing.
            // Picasso also shows the stub while loading and if the load fails, then crops the
            // picture to fill the view and makes it circular.
            if(item.getAvatar() != null && familyProfileAvatar.getFPAvatarFile(item.getAvatar()).exists()){
                Picasso.get()
                        .load(familyProfileAvatar.getFPAvatarFile(item.getAvatar()))
                        .placeholder(R.drawable.avatar_stub)
                        .transform(new CircularTransform(0f))
                        .fit()
                        .centerCrop()
                        .error(R.drawable.avatar_stub)
                        .into(avatar);
            }else avatar.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.avatar_stub));

            final int stateStringId, stateIconId;
            final int stateColor;

            // A blocked profile gets the off text, the paused icon and medium gray. Any other
            // profile gets the on text, the active icon and green.
            if (item.isBlocked()) {
                stateStringId = R.string.activity_family_profiles_state_off;
                stateIconId = R.drawable.paused;
                stateColor = itemView.getResources().getColor(R.color.base_gray_medium);
            } else {
                stateStringId = R.string.activity_family_profiles_state_on;
                stateIconId = R.drawable.active;
                stateColor = itemView.getResources().getColor(R.color.base_green);
            }

            stateText.setTextColor(stateColor);
            String internetState = itemView.getResources().getString(stateStringId);
            String stateInternetMessage = itemView.getResources().getString(R.string.activity_family_profiles_internet);

            // The internet template is expected to hold one format placeholder, which receives the
            // localized on or off word.
            stateText.setText(String.format(stateInternetMessage, internetState));

            stateIcon.setImageResource(stateIconId);
        }
    }

    /**
     * Receives the profile of the tapped row.
     */
    public interface FamilyProfileClickListener{
        void onClick(FamilyProfile familyProfile);
    }

    /**
     * Receives the profile whose state area was tapped, so the caller can pause or resume it.
     */
    public interface FamilyProfileTogglePauseListener{
        void onToggle(FamilyProfile familyProfile);
    }
}
