package useraccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseApiModel;
import app.image.ImageLoader;
import app.model.UserModel;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.user_account.UserAccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.koin.java.KoinJavaComponent;

/**
 * Fills the account screen's header from the stored user: the name, and the avatar picture when
 * the user has one (the avatar placeholder otherwise). Does nothing once the fragment's view is gone
 * or when no user is stored.
 */
public final class UserAccountCallback extends Lambda implements Function1 {
    public final UserAccountFragment fragment;

    public UserAccountCallback(UserAccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        BaseApiModel response = (BaseApiModel) o;
        View view = fragment.getView();
        if (view == null || response == null || response.getExtra() == null) {
            return Unit.INSTANCE;
        }
        UserModel user = (UserModel) response.getExtra();
        ((TextView) view.findViewById(R.id.fullNameTv)).setText(user.getFullName() == null ? "" : user.getFullName());
        ImageView avatarIv = view.findViewById(R.id.avatarIv);
        ImageView profileIv = view.findViewById(R.id.profileIv);
        String imageUrl = user.getImageUrl();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            avatarIv.setVisibility(View.VISIBLE);
            profileIv.setVisibility(View.GONE);
            ImageLoader imageLoader = KoinJavaComponent.get(ImageLoader.class);
            imageLoader.loadImage(avatarIv, imageUrl, fragment.requireContext());
        } else {
            avatarIv.setVisibility(View.GONE);
            profileIv.setVisibility(View.VISIBLE);
            profileIv.setImageResource(R.drawable.ic_avatar);
        }
        return Unit.INSTANCE;
    }
}
