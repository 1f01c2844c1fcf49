package com.ixvilin.sanjab.feature.bookmarks;

import if_.l_2;

import app.repo.coroutines.GetBookmarksCoroutine;
import app.repo.coroutines.VideoRepository;

import uf.k;

public final class BookmarksRequestAction extends k implements tf.a_2 {
    public final BookmarksFragment fragment;

    public BookmarksRequestAction(BookmarksFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object q() {
        // Hands a new coroutine to the view model's repository.
        VideoRepository repository = this.fragment.getViewModel().repository;
        repository.execute(new GetBookmarksCoroutine(repository, 1, null));
        // The same l_2.a value is returned on every call, however the request turns out.
        return l_2.a;
    }
}
