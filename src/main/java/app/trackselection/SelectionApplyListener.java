/*
 * Builds new track selection parameters from the starting ones plus the dialog's state for each
 * type, then passes them through a PlayerAction so the player applies them.
 */
package app.trackselection;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import app.player.PlayerAction;

/**
 * The quality dialog's OK: the player's parameters with each offered track type enabled or not and
 * its overrides as chosen in the dialog, handed to the player.
 */
public final class SelectionApplyListener implements DialogInterface.OnClickListener {
    public final TrackSelectionParameters parameters;
    public final TrackSelectionDialog dialog;
    public final PlayerAction playerAction;

    public SelectionApplyListener(TrackSelectionParameters parameters, TrackSelectionDialog dialog, PlayerAction playerAction) {
        this.parameters = parameters;
        this.dialog = dialog;
        this.playerAction = playerAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // buildUpon keeps every setting of the starting parameters that the loop does not touch.
        TrackSelectionParameters.Builder builder = parameters.buildUpon();
        for (int trackType : TrackSelectionDialog.supportedTrackTypes) {
            // A type with no tab in the dialog reports not disabled, so it ends enabled.
            builder.setTrackTypeDisabled(trackType, dialog.getIsDisabled(trackType));
            // This type's old overrides are cleared first, so only the dialog's overrides remain;
            // a type with no tab ends with none.
            builder.clearOverridesOfType(trackType);
            for (TrackSelectionOverride override : dialog.getOverrides(trackType).values()) {
                builder.addOverride(override);
            }
        }
        // Only a PlayerAction of kind 5 passes the parameters to the player; other kinds ignore
        // the value.
        playerAction.invoke(builder.build());
    }
}
