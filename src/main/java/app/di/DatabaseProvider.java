/*
 * Builds the app's Room database for Koin by taking the Android context registered in the
 * container and opening RoomAppDatabase under the name that class defines.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import com.ixvilin.sanjab.data.database.RoomAppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DatabaseProvider extends Lambda<RoomAppDatabase> implements Function2<Scope, ParametersHolder, RoomAppDatabase> {

    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public DatabaseProvider() {
        super(2);
    }

    @Override
    public RoomAppDatabase invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // androidContext throws if the container was started without an Android context.
        Context context = ModuleExtKt.androidContext(scope);
        Intrinsics.checkNotNullParameter(context, "context");
        RoomAppDatabase.Companion.getClass();
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room's main-thread
        // check throwing; this builder runs only once per container because DatabaseModule
        // registers it as a singleton.
        return (RoomAppDatabase) Room.databaseBuilder(context, RoomAppDatabase.class, RoomAppDatabase.DATABASE_NAME).allowMainThreadQueries().build();
    }

}
