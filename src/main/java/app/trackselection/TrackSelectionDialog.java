/*
 * Builds its layout in code: a scrolling column of TrackSelectionViews, one per distinct entry of
 * tabTrackTypes, above Cancel and OK buttons. Each view writes its choice back into that type's
 * TabInfo. tabInfos therefore holds the live state that getIsDisabled and getOverrides read when
 * OK runs applyListener. Both collections must be filled before the view is created.
 */
package app.trackselection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.base.ActionClickListener;

/**
 * The player's quality choice: one ExoPlayer TrackSelectionView per track type that the player's
 * tracks have (ActionClickListener 0 fills tabInfos and tabTrackTypes before showing it). Its OK
 * button hands the choice to applyListener; Cancel only closes.
 */
public final class TrackSelectionDialog extends DialogFragment {
    /** The track types offered (C.TRACK_TYPE_*); the player's quality button adds the video type. */
    public static final ArrayList<Integer> supportedTrackTypes = new ArrayList<>();

    /**
     * Keyed by track type. Every type in tabTrackTypes needs an entry, because onCreateView reads
     * the tab's fields directly.
     */
    public final HashMap<Integer, TabInfo> tabInfos = new HashMap<>();
    /**
     * Sets the order of the tabs; a repeated type still gives a single tab.
     */
    public final ArrayList<Integer> tabTrackTypes = new ArrayList<>();
    /**
     * Must be set before OK is tapped, because OK calls it directly.
     */
    public DialogInterface.OnClickListener applyListener;
    /**
     * Optional: when it is null, onDismiss skips it.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /** One track type's groups and the choice made in them. */
    public static final class TabInfo {
        public List<Tracks.Group> trackGroups;
        public boolean disabled;
        public boolean adaptiveEnabled;
        public boolean multiSelectEnabled;
        /**
         * Replaced wholesale by the view's callback each time the user changes the selection.
         */
        public Map<TrackGroup, TrackSelectionOverride> overrides;
    }

    public boolean getIsDisabled(int trackType) {
        TabInfo tab = tabInfos.get(trackType);
        // An unknown type counts as enabled.
        return tab != null && tab.disabled;
    }

    public Map<TrackGroup, TrackSelectionOverride> getOverrides(int trackType) {
        TabInfo tab = tabInfos.get(trackType);
        // An unknown type yields an empty map, so a caller looping over it adds nothing.
        return tab == null ? Collections.emptyMap() : tab.overrides;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(inflater.getContext());
        tabs.setOrientation(LinearLayout.VERTICAL);
        // The LinkedHashSet drops repeated types and keeps first-seen order; for example, [2, 1,
        // 2] gives tabs for 2 and then 1.
        for (int trackType : new LinkedHashSet<>(tabTrackTypes)) {
            TabInfo tab = tabInfos.get(trackType);
            TrackSelectionView view = new TrackSelectionView(inflater.getContext());
            view.setShowDisableOption(true);
            view.setAllowAdaptiveSelections(tab.adaptiveEnabled);
            view.setAllowMultipleOverrides(tab.multiSelectEnabled);
            // The view starts from the tab's stored state, and the callback writes changes back,
            // so the choice survives until OK reads it.
            view.init(tab.trackGroups, tab.disabled, tab.overrides, null, (isDisabled, overrides) -> {
                tab.disabled = isDisabled;
                tab.overrides = overrides;
            });
            tabs.addView(view);
        }
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(tabs);
        // With height 0 and weight 1, the scroll area takes only the space left after the buttons,
        // so the buttons stay on screen.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        Button cancel = new Button(inflater.getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new ActionClickListener(this, 12));
        Button ok = new Button(inflater.getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            // The dialog and BUTTON_POSITIVE are passed as a standard dialog's positive button
            // would pass them; the dialog closes only after the listener returns.
            applyListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, then the caller's dismiss listener gets the same dialog.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
