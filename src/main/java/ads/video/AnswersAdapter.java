/*
 * Shows a list of answer strings as buttons in a RecyclerView. onCreateViewHolder inflates
 * layout_rv_answers into a plain holder, and onBindViewHolder styles each row's answerBtn from its
 * text: one fixed literal gets a green background and a tick icon, and any other text gets red
 * with a close icon. The row whose text equals selectedAnswer is marked selected, and each click
 * goes to an ItemClickListener built with the constant 1, the adapter and that row's text. answers
 * and selectedAnswer are shared mutable state that every bind reads.
 */
package ads.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;
import com.ixvilin.sanjab.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnswersAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount and onBindViewHolder read this list directly, so after changing or replacing it
     * the adapter must be notified, or rows show stale counts and text.
     */
    public List<String> answers;
    public final Context context;
    public final Function1<String, Unit> listener;
    /**
     * Each button's text is compared with this value only during binding, so a new value shows
     * only once the affected rows are rebound.
     */
    public String selectedAnswer;

    public final class AnswerViewHolder extends RecyclerView.ViewHolder {
        public static final int requestCode = 0;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public AnswersAdapter(Context mContext, Function1<? super String, Unit> mListener) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.context = mContext;
        this.listener = (Function1<String, Unit>) mListener;
        this.selectedAnswer = "";
        this.answers = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.answers.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AnswerViewHolder.
        AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
        String textItem = this.answers.get(position);
        // A null entry in answers throws here, before any view is touched.
        Intrinsics.checkNotNullParameter(textItem, "textItem");
        View view = answerViewHolder.itemView;
        AnswersAdapter answersAdapter = AnswersAdapter.this;
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.answerBtn);
        materialButton.setText(textItem);
        materialButton.setBackgroundColor(answersAdapter.context.getResources().getColor(Intrinsics.areEqual(textItem, "بله") ? R.color.green : R.color.red));
        materialButton.setIcon(answersAdapter.context.getResources().getDrawable(Intrinsics.areEqual(textItem, "بله") ? R.drawable.ic_tick : R.drawable.ic_close));
        materialButton.setSelected(Intrinsics.areEqual(materialButton.getText().toString(), answersAdapter.selectedAnswer));
        materialButton.setOnClickListener(new ItemClickListener(1, answersAdapter, textItem));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rv_answers, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…      false\n            )");
        return new AnswerViewHolder(view);
    }
}
