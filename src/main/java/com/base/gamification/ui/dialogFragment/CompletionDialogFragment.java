/*
 * Shows the full-screen result of one game round: a win or a "better luck" view, the chances left,
 * and a button to play again or go back. setGameType and setUpData must be called before the
 * dialog is set up, because setupDialog reads gameType, isWonReward and executeResponse at that
 * point. Closing by button or back press reports spinSuccessCloseAction to the static
 * InitiateGame.listener and finishes the hosting activity. Playing again dismisses the dialog and
 * hands control back through SpinListener.spinAgain.
 */
package com.base.gamification.ui.dialogFragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.base.gamification.R;
import com.base.gamification.api.model.ExecuteResponse;
import com.base.gamification.databinding.DialogCompletionLayoutBinding;
import com.base.gamification.ui.InitiateGame;
import com.base.gamification.ui.bottomSheetFragment.TermsBottomSheetFragment;
import com.base.gamification.utils.GameAction;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class CompletionDialogFragment extends DialogFragment {

    /**
     * The empty default matches no switch case and is not "Quiz", so without setGameType the
     * chances text is still read, the title stays as laid out and the main button does nothing.
     */
    private String gameType = "";
    public CompletionDialogFragment() {}

    private SpinListener spinListener;
    private ExecuteResponse executeResponse;
    private Boolean isWonReward;
    private DialogCompletionLayoutBinding binding;
    private String backgroundImage;
    /**
     * These are compared with getRewardType() of the first response object. TELCO or LOYALTY shows
     * the bundled success image, BACKEND shows the first server image, and any other value leaves
     * imageView as laid out.
     */
    private int TELCO = 3;
    private int LOYALTY = 2;
    private int BACKEND = 1;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press is handled like the close button: notify the listener, dismiss, then finish
        // the activity, rather than only dismissing the dialog.
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (InitiateGame.listener != null) {
                    InitiateGame.listener.callBackHander(GameAction.spinSuccessCloseAction);
                }
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        };
    }

    public final void setGameType(String gameType) {
        this.gameType = gameType;
    }
    /**
     * Only stores values. isWonReward is unboxed in setupDialog, so this must run before the
     * dialog is shown.
     */
    public final void setUpData(boolean isWonReward, ExecuteResponse executeResponse, SpinListener listener, String backgroundImage) {
        this.isWonReward = isWonReward;
        this.executeResponse = executeResponse;
        this.spinListener = listener;
        this.backgroundImage = backgroundImage;
    }
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(@NonNull final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // This binding is kept in a field because the Glide callback and the delayed hide below
        // use it after this method returns.
        binding = DialogCompletionLayoutBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = getDialog().getWindow();
        // A white full-screen window shows the default background image until the remote
        // background loads.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        try {
            // On success the loaded drawable replaces the main layout's background and the default
            // image is hidden. On failure nothing changes, so the default image stays visible.
            Glide.with(this).load(backgroundImage).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    binding.mainLayout.setBackground(resource);
                    binding.defaultBgImage.setVisibility(View.GONE);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } catch(Exception e){
            e.printStackTrace();
        }

        binding.closeBtn.setOnClickListener(view -> {
            if(InitiateGame.listener != null) {
                InitiateGame.listener.callBackHander(GameAction.spinSuccessCloseAction);
            }
            dialog.dismiss();
            if(getActivity() != null){
                getActivity().finish();
            }
        });

        binding.termsBtn.setOnClickListener(view -> {
            TermsBottomSheetFragment termsBottomSheetFragment = new TermsBottomSheetFragment();
            termsBottomSheetFragment.show(requireActivity().getSupportFragmentManager(), termsBottomSheetFragment.getTag());
        });

        Glide.with(requireActivity()).load(R.drawable.confetti).into(binding.confettiAnimation);
        // The posted runnable hides the confetti after 5000 ms. INVISIBLE keeps the space it
        // takes, so the layout does not shift.
        new Handler().postDelayed(() -> {
            binding.confettiAnimation.setVisibility(View.INVISIBLE); // Hide the view after 5 seconds
        }, 5000); // 5 seconds in milliseconds

        // Only non-Quiz games show the chances left, taken from the first response object, so
        // getResponseObject() must then hold at least one entry.
        if(!"Quiz".equalsIgnoreCase(gameType)){
            binding.chancesText.setText(executeResponse.getResponseObject().get(0).getChancesRemaining());
        } else{
            binding.chancesLayout.setVisibility(View.GONE);
        }

        if(isWonReward){
            binding.successLayout.setVisibility(View.VISIBLE);
            binding.failureLayout.setVisibility(View.GONE);
            // Example: rewardType 1 with one display detail holding one image loads that image's
            // name as the Glide source. rewardType 1 with an empty image list loads nothing.
            if(executeResponse.getResponseObject().get(0).getRewardType() == LOYALTY || (executeResponse.getResponseObject().get(0).getRewardType() == TELCO)){
                Glide.with(requireActivity()).load(R.drawable.success_image).into(binding.imageView);
            } else if(executeResponse.getResponseObject().get(0).getRewardType() == BACKEND && !executeResponse.getResponseObject().get(0).getDisplayDetails().isEmpty() && !executeResponse.getResponseObject().get(0).getDisplayDetails().get(0).getImageList().isEmpty()) {
                Glide.with(requireActivity()).load(executeResponse.getResponseObject().get(0).getDisplayDetails().get(0).getImageList().get(0).getName()).into(binding.imageView);
            }
            // The first display detail's description, whatever the image branch did; with no
            // display detail the description stays as laid out.
            if(!executeResponse.getResponseObject().get(0).getDisplayDetails().isEmpty()) {
                binding.description.setText(executeResponse.getResponseObject().get(0).getDisplayDetails().get(0).getDescription());
            }
            // Unlike the close paths, this call does not check InitiateGame.listener for null.
            binding.description.setOnClickListener(view -> {
                InitiateGame.listener.redirectScreen();
            });
        } else{
            binding.failureLayout.setVisibility(View.VISIBLE);
            binding.successLayout.setVisibility(View.GONE);
            // For the "ta" language code the no-reward title is set to 22sp, in place of its
            // laid-out size.
            if("ta".equalsIgnoreCase(InitiateGame.lang)){
                binding.noRewardTitle.setTextSize(22f);
            }
            binding.noRewardTitle.setText(getString(R.string.better_luck_next_time));
        }

        if("Quiz".equalsIgnoreCase(gameType)){
            binding.spinBtn.setText(getString(R.string.back_to_rewards));
        } else{
            // The chances are compared as text. "0" disables the button and swaps in the disabled
            // background, while a value such as "00" would leave it enabled.
            if(executeResponse.getResponseObject().get(0).getChancesRemaining().equals("0")) {
                binding.spinBtn.setEnabled(false);
                binding.spinBtn.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.drawable_disable_button_background));
            }
        }

        // ScratchCard, SpinNWin and ShakeNWin dismiss and then ask the listener for another round.
        // Quiz redirects, dismisses and finishes the activity. Any other gameType does nothing.
        binding.spinBtn.setOnClickListener(view -> {
            switch (gameType) {
                case "ScratchCard":
                    dialog.dismiss();
                    if(spinListener != null) {
                        spinListener.spinAgain();
                    }
                    break;
                case "SpinNWin":
                    dialog.dismiss();
                    if(spinListener != null) {
                        spinListener.spinAgain();
                    }
                    break;
                case "Quiz":
                    InitiateGame.listener.redirectScreen();
                    dialog.dismiss();
                    requireActivity().finish();
                    break;
                case "ShakeNWin":
                    dialog.dismiss();
                    if(spinListener != null) {
                        spinListener.spinAgain();
                    }
                    break;
            }

        });

        // Sets the title per game. ScratchCard and ShakeNWin relabel the button as play again,
        // while Quiz keeps the back-to-rewards label set above.
        switch (gameType) {
            case "ScratchCard":
                binding.title.setVisibility(View.INVISIBLE);
                binding.scratchTitle.setVisibility(View.VISIBLE);
                binding.spinBtn.setText(getString(R.string.play_again));
                break;
            case "SpinNWin":
                binding.title.setVisibility(View.VISIBLE);
                break;
            case "Quiz":
                binding.title.setVisibility(View.INVISIBLE);
                binding.quizTitle.setVisibility(View.VISIBLE);
                break;
            case "ShakeNWin":
                binding.title.setVisibility(View.VISIBLE);
                Glide.with(requireActivity()).load(R.drawable.shake_and_win_icon).into(binding.title);
                binding.spinBtn.setText(getString(R.string.play_again));
                break;
        }

    }

    /**
     * Implemented by the game screen to start another round once this dialog has been dismissed.
     */
    public interface SpinListener {
        void spinAgain();
    }

    /**
     * Declares the two calls this class makes on InitiateGame.listener: redirecting to another
     * screen and reporting a GameAction.
     */
    public interface RedirectListener{
        void redirectScreen();
        void callBackHander(GameAction action);
    }
}
