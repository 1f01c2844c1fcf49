package app.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Something done to a player with a value; kind tells what.
 * 5: the value is new track selection parameters (the quality dialog's choice) for the player.
 */
public final class PlayerAction implements Function1<Object, Unit> {
    public final Player player;
    public final int kind;

    public PlayerAction(Player player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.kind) {
            case 5:
                this.player.setTrackSelectionParameters((TrackSelectionParameters) value);
                break;
            default:
        }
        return Unit.INSTANCE;
    }
}
