/*
 * A Kotlin Function0 (arity 0 via super(0)). Callers can share the single INSTANCE, because invoke
 * keeps no state and returns Unit.INSTANCE.
 */
package com.ixvilin.sanjab.feature.useractivities;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

// Callback that does nothing.
public final class UserActivitiesEmptyAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final UserActivitiesEmptyAction INSTANCE = new UserActivitiesEmptyAction();

    public UserActivitiesEmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
