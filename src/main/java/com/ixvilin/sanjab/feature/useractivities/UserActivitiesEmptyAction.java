package com.ixvilin.sanjab.feature.useractivities;

import if_.l_2;

import uf.k;

// Callback that does nothing.
public final class UserActivitiesEmptyAction extends k implements tf.a_2 {
    /**
     * The action holds no state, so this one shared copy serves every caller.
     */
    public static final UserActivitiesEmptyAction INSTANCE = new UserActivitiesEmptyAction();

    public UserActivitiesEmptyAction() {
        super(0);
    }

    @Override
    public final Object q() {
        return l_2.a;
    }
}
