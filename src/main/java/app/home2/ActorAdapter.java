/*
 * Shows a list of actors in a RecyclerView, one inflated item layout per actor, with the actor's
 * image loaded through an image loader that Koin supplies. Each bind adds a press-scale effect and
 * sets a ClickListener built from the adapter and the bound actor. The actors list starts empty,
 * so nothing is shown until a list is assigned to the public field; getItemCount and
 * onBindViewHolder both read that field directly.
 */
package app.home2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.ActorModel;

import app.base.ClickListener;
import app.image.ImageLoader;
import app.ui.ViewUtilsKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

public final class ActorAdapter extends RecyclerView.Adapter {

    public final Context context;
    public List<ActorModel> actors;
    public final Function1<ActorModel, Unit> listener;
    /**
     * Resolved from Koin on the first getValue call, which happens at the first bind rather than
     * at construction.
     */
    public final Lazy imageLoader = KoinJavaComponent.inject(ImageLoader.class);

    public ActorAdapter(Context mContext, Function1<? super ActorModel, Unit> mListener) {
        context = mContext;
        listener = (Function1)mListener;
        actors = (List<ActorModel>)new ArrayList();
    }

    @Override
    public int getItemCount() {
        return actors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActorViewHolder actorViewHolder = (ActorViewHolder)holder;
        ActorModel item = actors.get(position);
        View itemView = actorViewHolder.itemView;
        // Runs on every bind, including when a recycled view is bound again.
        ViewUtilsKt.addPressScaleEffect(itemView);
        // A null image URL is passed on as an empty string, and the same placeholder drawable is
        // given for both placeholder arguments.
        String imageUrl = item.getImageUrl();
        ((ImageLoader)imageLoader.getValue())
                .loadImageWithPlaceholders(
                        actorViewHolder
                                .itemView
                                .findViewById(R.id.movieCategoryIv),
                        imageUrl == null ? "" : imageUrl, R.drawable.ic_place_holder,
                        R.drawable.ic_place_holder,
                        context);

        // Set on each bind so a recycled view clicks through to the actor now at this position,
        // not the one it last showed.
        actorViewHolder.itemView.setOnClickListener(new ClickListener(3, this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(mContext).inflate( R.layout.layout_rv_actor_item, parent, false);
        return new ActorViewHolder(v);
    }

    public final class ActorViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public ActorViewHolder(View itemView) {
            super(itemView);
        }
    }

}
