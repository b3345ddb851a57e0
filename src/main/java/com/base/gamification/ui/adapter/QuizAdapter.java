/*
 * Shows one quiz question per RecyclerView row, lays out up to five answer options and grades a
 * tap right away. The caller supplies the question list and, through setUpListener, an optional
 * callback. onCreateViewHolder inflates an option row, and onBindViewHolder resets that row, fills
 * in the visible options and attaches a click handler to each. A click locks every option and
 * reports the answer to the callback. It then tints the chosen option green or red and, after a
 * wrong pick, outlines the correct one.
 */
package com.base.gamification.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.gamification.R;
import com.base.gamification.api.model.QuizResponse;
import com.base.gamification.databinding.ItemQuizOptionBinding;

import java.util.ArrayList;

public final class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference and not copied; getItemCount and every bind read it directly, so changes
     * must be followed by an adapter notification.
     */
    private final ArrayList<QuizResponse.QuestionDetails.Questionaire> questionnaire;
    /**
     * Optional; taps still restyle the options when no listener has been set.
     */
    private OptionSelectedListener optionSelectedListener;
    public QuizAdapter(@NonNull Context context, @NonNull ArrayList<QuizResponse.QuestionDetails.Questionaire> questionnaire) {
        this.context = context;
        this.questionnaire = questionnaire;
    }


    @Override
    public int getItemCount() {
        return questionnaire.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // A single-element array lets the click lambdas read the index that the loop below finds.
        // It stays -1 when no option is marked correct, and when several are, the last one wins.
        final int[] correctAnswerIndex = {-1};
        int i;
        // Index i in both arrays is option i of the question, so option 0 goes to optionOne and
        // option 4 to optionFive.
        final ConstraintLayout[] optionButtons = {
                holder.getBinding().optionOne,
                holder.getBinding().optionTwo,
                holder.getBinding().optionThree,
                holder.getBinding().optionFour,
                holder.getBinding().optionFive
        };
        TextView[] optionTexts = {holder.getBinding().optionOneText, holder.getBinding().optionTwoText,
                holder.getBinding().optionThreeText, holder.getBinding().optionFourText, holder.getBinding().optionFiveText};

        // A recycled row comes back as laid out: options hidden, enabled and untinted.
        for (i = 0; i < optionButtons.length; i++) {
            optionButtons[i].setVisibility(View.GONE);
            optionButtons[i].setEnabled(true);
            // The tint from an earlier click is cleared first; otherwise its green or red would
            // still color the white background.
            optionButtons[i].setBackgroundTintList(null);
            optionButtons[i].setBackgroundResource(R.color.white);
            optionTexts[i].setTextColor(context.getColor(R.color.text_dark));
        }

        if (!questionnaire.isEmpty()) {
            // Only as many rows as the question has options are shown; with three options, rows
            // four and five stay GONE from the reset above.
            for (i = 0; i < questionnaire.get(position).getOptions().size(); i++) {
                QuizResponse.QuestionDetails.Questionaire.Option currentOption = questionnaire.get(position).getOptions().get(i);

                if (currentOption.getCorrectAnswer())
                    correctAnswerIndex[0] = i;

                optionButtons[i].setVisibility(View.VISIBLE);
                optionTexts[i].setText(currentOption.getOption());

                // Copied into a local that does not change, because the lambda cannot capture the
                // loop variable i.
                int index = i;
                // Example: with three options, the correct one at index 1 and a tap on index 2,
                // all five rows are disabled and greyed. The listener gets false, the question id,
                // option 2's id and the row position. Row 2 turns red with white text, and row 1
                // gets the correct-option drawable with green text.
                optionButtons[i].setOnClickListener(view -> {
                    // Disable all option buttons after an option is clicked
                    for (int j = 0; j < optionButtons.length; j++) {
                        optionButtons[j].setEnabled(false);
                        optionButtons[j].setBackgroundResource(R.drawable.drawable_quiz_disabled_option);
                        optionTexts[j].setTextColor(context.getColor(R.color.light_grey));
                    }

                    // Check if the selected option is correct or wrong
                    if (optionSelectedListener != null)
                        optionSelectedListener.onOptionSelected(currentOption.getCorrectAnswer(), questionnaire.get(position).getQuestionId(), currentOption.getOptionId(), position);
                    // Styling runs after the callback, so a listener that reads this row sees
                    // every option disabled but not yet tinted.
                    if (currentOption.getCorrectAnswer()) {
                        optionButtons[index].setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.correct_green)));
                        optionTexts[index].setTextColor(context.getColor(R.color.white));
                    } else {
                        optionButtons[index].setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.wrong_red)));
                        optionTexts[index].setTextColor(context.getColor(R.color.white));

                        // Show the correct answer
                        if (correctAnswerIndex[0] >= 0) {
                            // The tint is removed so the correct-option drawable shows in its own
                            // colors and replaces the disabled drawable set just above.
                            optionButtons[correctAnswerIndex[0]].setBackgroundTintList(null);
                            optionButtons[correctAnswerIndex[0]].setBackgroundResource(R.drawable.drawable_quiz_correct_option);
                            optionTexts[correctAnswerIndex[0]].setTextColor(context.getColor(R.color.correct_green));
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row gets proper layout parameters.
        ItemQuizOptionBinding itemQuizOptionBinding = ItemQuizOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(itemQuizOptionBinding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private ItemQuizOptionBinding binding;

        public ViewHolder(ItemQuizOptionBinding binding) {
            // The binding's root becomes itemView, the view that RecyclerView recycles and
            // positions.
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemQuizOptionBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemQuizOptionBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Replaces any earlier listener, and null stops the callbacks. The click handlers read the
     * field when a tap happens, so a listener set after binding still receives taps.
     */
    public void setUpListener(OptionSelectedListener optionSelectedListener) {
        this.optionSelectedListener = optionSelectedListener;
    }

    // Reports the selected option back to the listener
    public interface OptionSelectedListener {
        /**
         * isCorrect and optionId come from the tapped option, questionId from its question, and
         * quizPosition is the adapter position at which the row was bound.
         */
        void onOptionSelected(boolean isCorrect, String questionId, int optionId, int quizPosition);
    }
}
