/*
 * Module body for databaseModule that registers RoomAppDatabase as a root-scope singleton built by
 * DatabaseProvider. It follows the same steps as the other module bodies: wrap the provider in a
 * singleton BeanDefinition with no qualifier, index the factory by type, and add it to the eager
 * list only for an eager module.
 */
package app.di;

import com.ixvilin.sanjab.data.database.RoomAppDatabase;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class DatabaseModule extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final DatabaseModule INSTANCE = new DatabaseModule();

    public DatabaseModule() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        DatabaseProvider definition = DatabaseProvider.INSTANCE;
        ScopeRegistry.Companion.getClass();
        StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // With Kind.Singleton the database is opened once per container, and that instance is
        // shared by every view-model factory that asks for RoomAppDatabase.
        SingleInstanceFactory factory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RoomAppDatabase.class), null, definition, kind, secondaryTypes));
        module.indexPrimaryType(factory);
        // Singletons of an eager module are created when it starts
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory);
        }
        new Pair<>(module, factory);
        return Unit.INSTANCE;
    }

}
