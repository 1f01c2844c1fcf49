package com.ixvilin.sanjab.feature.bookmarks;

import kotlin.Unit;

import app.repo.coroutines.GetBookmarksCoroutine;
import app.repo.coroutines.VideoRepository;

import kotlin.jvm.internal.Lambda;

public final class BookmarksRequestAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final BookmarksFragment fragment;

    public BookmarksRequestAction(BookmarksFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Hands a new coroutine to the view model's repository.
        VideoRepository repository = this.fragment.getViewModel().repository;
        repository.execute(new GetBookmarksCoroutine(repository, 1, null));
        // The same Unit.INSTANCE value is returned on every call, however the request turns out.
        return Unit.INSTANCE;
    }
}
