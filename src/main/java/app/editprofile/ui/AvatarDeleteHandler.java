/*
 * Handles the server reply to an avatar request from the edit-profile screen. If the reply's
 * messages count as successful, it posts an UPDATE_PROFILE event and loads the URL from the
 * reply's extra into the cached avatar view. Otherwise it shows the delete-image error toast.
 */
package app.editprofile.ui;

import app.base.BaseApiModel;
import app.image.ImageLoader;
import app.ui.ApiResponses;
import app.ui.ViewUtilsKt;
import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;
import com.ixvilin.sanjab.view.SanjabImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class AvatarDeleteHandler extends Lambda implements Function1 {
  public final EditProfileActivity activity;

  public AvatarDeleteHandler(EditProfileActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object result) {
    BaseApiModel res = (BaseApiModel) result;
    if (ApiResponses.Companion.isSuccessful(res.getMessages())) {
      EventBus.getDefault().post("UPDATE_PROFILE");
      ImageLoader imageLoader = (ImageLoader) activity.getImageLoader();
      SanjabImageView avatarView = (SanjabImageView) activity.findCachedView(R.id.avatarIv);
      Object extra = res.getExtra();
      // A successful reply must carry a URL in extra, because a null here throws
      // NullPointerException before any image is loaded.
      Intrinsics.checkNotNull(extra);
      imageLoader.loadImage(avatarView, (String) extra, activity);
      return Unit.INSTANCE;
    }
    ViewUtilsKt.showToast(activity.getString(R.string.errorForDeleteImage));
    return Unit.INSTANCE;
  }
}
