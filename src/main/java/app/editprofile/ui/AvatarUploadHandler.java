/*
 * Handles the reply to an avatar upload. The activity's loading state is cleared first, whatever
 * the outcome. On success it posts UPDATE_PROFILE and, when a URL came back, shows that image in
 * the avatar view in place of the profile placeholder. A failed reply gives the upload-error
 * toast.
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
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class AvatarUploadHandler extends Lambda implements Function1 {
  public final EditProfileActivity activity;

  public AvatarUploadHandler(EditProfileActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object result) {
    BaseApiModel res = (BaseApiModel) result;
    // Runs before the success check, so the loading indicator is cleared on both success and
    // failure.
    activity.setLoading(false,false);
    if (ApiResponses.Companion.isSuccessful(res.getMessages())) {
      EventBus.getDefault().post("UPDATE_PROFILE");
      String url = (String) res.getExtra();
      // A successful reply without a URL still posts the event but leaves both views unchanged.
      if (url != null) {
        ImageLoader imageLoader = (ImageLoader) activity.getImageLoader();
        SanjabImageView avatarView = (SanjabImageView) activity.findCachedView(R.id.avatarIv);
        imageLoader.loadImage(avatarView, url, activity);
        // A user without a picture had the placeholder in its place.
        avatarView.setVisibility(android.view.View.VISIBLE);
        activity.findCachedView(R.id.profileIv).setVisibility(android.view.View.GONE);
      }
    } else {
      ViewUtilsKt.showToast(activity.getString(R.string.errorForUploadImage));
    }
    return Unit.INSTANCE;
  }
}
