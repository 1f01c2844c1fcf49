/*
 * Stores the string it receives under the "DEVICE_ID" preference key, the key VerifyCodeHandler
 * reads for the activation request; one shared INSTANCE serves every call.
 */
package app.media;

import app.ui.AppPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeviceIdSaver extends Lambda implements Function1 {
   public static final DeviceIdSaver INSTANCE = new DeviceIdSaver();

   public DeviceIdSaver() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      String deviceId = (String)value;
      AppPrefs.putString("DEVICE_ID", deviceId);
      return Unit.INSTANCE;
   }
}
