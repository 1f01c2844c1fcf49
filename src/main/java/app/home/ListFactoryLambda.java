package app.home;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListFactoryLambda extends Lambda implements Function0 {
    public static final ListFactoryLambda INSTANCE = new ListFactoryLambda();

    public ListFactoryLambda() {
        super(0);
    }

    @Override
    @NonNull
    public final ResultPagingSource invoke() {
        // Each call builds a new ResultPagingSource with page size 5. The shared INSTANCE holds no state.
        return new ResultPagingSource(5);
    }
}
