/*
 * Runs a scratch-card game screen. It fetches an access token, then the game list, then reserves
 * and commits a play through the view model. A shimmer placeholder shows until the game list
 * arrives. The list fills in the description, remaining chances and background image. Pressing
 * start sends "reserve" and enables scratching. Passing 5% scratch progress sends "commit", and
 * passing 70% opens the completion dialog once a stored execute response exists. The scratch
 * listener and the execute-response observer share the flags hasShownReward,
 * hasReachedRequiredScratchPercentage and isReserveCalled plus the stored executeResponse. Either
 * one may open the dialog, depending on whether the response or the 70% mark comes first.
 */
package com.base.gamification.ui.activity.scratchAndWin

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.base.gamification.R
import com.base.gamification.api.ApiService
import com.base.gamification.api.Repository
import com.base.gamification.api.model.ExecuteResponse
import com.base.gamification.databinding.ActivityScratchAndWinBinding
import com.base.gamification.ui.InitiateGame
import com.base.gamification.ui.activity.BaseActivity
import com.base.gamification.ui.bottomSheetFragment.TermsBottomSheetFragment
import com.base.gamification.ui.dialogFragment.CompletionDialogFragment
import com.base.gamification.utils.GeneralUtils
import com.base.gamification.utils.MyViewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout
import dev.skymansandy.scratchcardlayout.ui.ScratchListener
import kotlinx.coroutines.launch

class ScratchAndWinActivity : BaseActivity(), CompletionDialogFragment.SpinListener {
    var generalUtils = GeneralUtils()
    lateinit var binding: ActivityScratchAndWinBinding
    private lateinit var apiService: ApiService
    lateinit var scratchViewModel: ScratchViewModel
    /**
     * Set once progress passes 70 so the reward step runs a single time per round; spinAgain
     * clears it.
     */
    var hasShownReward = false
    /**
     * Guards the "commit" call so it is sent once per round even though onScratchProgress fires
     * repeatedly.
     */
    var hasReachedRequiredScratchPercentage = false
    /**
     * Holds the execute response stored after the first one of a round, until a dialog shows it;
     * null means no dialog can open from the scratch listener yet.
     */
    var executeResponse: ExecuteResponse? = null
    /**
     * Recomputed from every execute response, so it reflects the latest reserve or commit result
     * passed to the dialog.
     */
    var isWinner: Boolean = false
    /**
     * Starts as an empty string and is replaced by the first game's first image name; it is passed
     * with !! to the completion dialog.
     */
    var backgroundImage: String? = ""
    /**
     * False for the first execute response of a round, so that response only sets the card image;
     * the observer sets it true afterwards and spinAgain clears it.
     */
    var isReserveCalled: Boolean = false
    var finalAchievementId = ""

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScratchAndWinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scratching stays disabled until the start button is pressed, so progress events cannot
        // fire before "reserve" is sent.
        binding.scratchView.isScratchEnabled = false
        // Repository.client is force-unwrapped, so it must be initialised before this screen opens
        // or onCreate throws.
        apiService = Repository.client!!.create(ApiService::class.java)
        val viewModelFactory = MyViewModelFactory(apiService)
        scratchViewModel = ViewModelProvider(this, viewModelFactory).get(ScratchViewModel::class.java)

        // Hides the card behind the shimmer; the game-list observer reveals it once data arrives
        // or parsing fails.
        lifecycleScope.launch {
            binding.scratchCardLayout.visibility = View.GONE
            binding.shimmerContainer.visibility = View.VISIBLE
            if (!generalUtils.isNetworkConnected(applicationContext)) {
                Toast.makeText(
                    applicationContext, getString(R.string.please_check_you_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            } else {
                try {
                    scratchViewModel.getAccessToken()
                } catch (e: Exception) {
                    finish()
                    Toast.makeText(
                        this@ScratchAndWinActivity,
                        getString(R.string.please_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
        }




        // Observers are attached after the token coroutine is launched; LiveData delivers the
        // latest value once the activity is started, so a fast response is not lost.
        getAccessTokenResponse()
        observeExecuteEvent()
        observeGameList()


        // Any touch on the main layout turns scrolling back on if scratching had turned it off.
        binding.mainLayout.setOnTouchListener { v, event ->
            if (!binding.mainLayout.isScrollable) {
                binding.mainLayout.setScrollingEnabled(true)
            }
            // Returning false leaves the event unconsumed so child views, including the scratch
            // card, still receive it.
            false
        }

        binding.scratchView.setScratchListener(object : ScratchListener {
            override fun onScratchStarted() {
                // Scrolling is stopped while scratching so drag gestures scratch the card instead
                // of moving the page.
                binding.mainLayout.setScrollingEnabled(false)
            }

            override fun onScratchProgress(scratchCardLayout: ScratchCardLayout, progress: Int) {
                // Dims the info layout only on the first progress event after scrolling was
                // re-enabled, since the check flips isScrollable to false.
                if (binding.mainLayout.isScrollable) {
                    binding.mainLayout.setScrollingEnabled(false)
                    binding.scratchInfoLayout.alpha = 0.5f
                }

                // Commit the event once scratch progress passes 5% and it hasn't been committed yet
                if (!hasReachedRequiredScratchPercentage && progress > 5) {
                    // The threshold is strict: progress 6 triggers the commit, progress 5 does
                    // not.
                    hasReachedRequiredScratchPercentage = true
                    lifecycleScope.launch {
                        if (!generalUtils.isNetworkConnected(applicationContext)) {
                            Toast.makeText(
                                applicationContext, getString(R.string.please_check_you_internet_connection),
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        } else {
                            try {
                                scratchViewModel.executeEvent("commit")
                            } catch (e: Exception) {
                                finish()
                                Toast.makeText(
                                    this@ScratchAndWinActivity,
                                    getString(R.string.please_try_again_later),
                                    Toast.LENGTH_SHORT
                                ).show()

                            }
                        }
                    }
                }

                // Check if scratch progress passes 70% and reward hasn't been shown yet
                if (!hasShownReward && progress > 70) {
                    // Set even when no response is stored yet; the execute observer then sees it
                    // true and opens the dialog itself when the response arrives.
                    hasShownReward = true
                    // Only show dialog if we have a valid executeResponse
                    if (executeResponse != null) {
                        // Reveals the rest of the card before the dialog so the result is fully
                        // visible behind it.
                        binding.scratchView.revealScratch()
                        val completionDialog = CompletionDialogFragment()
                        completionDialog.setGameType("ScratchCard")
                        completionDialog.setUpData(
                            isWinner,
                            executeResponse!!,
                            this@ScratchAndWinActivity,
                            backgroundImage!!
                        )
                        completionDialog.show(supportFragmentManager, completionDialog.tag)
                        // Clear executeResponse after showing the dialog
                        executeResponse = null
                    }
                }
            }

            override fun onScratchComplete() {}
        })

        // Sends "reserve" in the background while the UI changes below run immediately, so
        // scratching can start before the response arrives.
        binding.startBtn.setOnClickListener {
            lifecycleScope.launch {
                if (!generalUtils.isNetworkConnected(applicationContext)) {
                    Toast.makeText(
                        applicationContext, getString(R.string.please_check_you_internet_connection),
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                } else {
                    try {
                        scratchViewModel.executeEvent("reserve")
                    } catch (e: Exception) {
                        finish()
                        Toast.makeText(
                            this@ScratchAndWinActivity,
                            getString(R.string.please_try_again_later),
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }
            }

            val scaleUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.scale_animation)
            // fillAfter keeps the scaled-up state after the animation ends; spinAgain calls
            // clearAnimation to undo it.
            scaleUpAnimation.fillAfter = true
            binding.scratchView.isScratchEnabled = true
            binding.scratchViewContainer.startAnimation(scaleUpAnimation)
            binding.buttonLayout.visibility = View.GONE
            binding.scratchInfoLayout.visibility = View.VISIBLE
        }

        binding.closeBtn.setOnClickListener {
            finish()
        }

        binding.termsBtn.setOnClickListener {
            val termsBottomSheetFragment = TermsBottomSheetFragment()
            termsBottomSheetFragment.setUpData("ScratchCard")
            termsBottomSheetFragment.show(supportFragmentManager, termsBottomSheetFragment.tag)
        }


    }

    /**
     * Each token response stores the token in the shared InitiateGame.accessToken. A non-empty
     * token triggers the game-list request. An empty token requests nothing, so the shimmer stays
     * visible.
     */
    private fun getAccessTokenResponse() {
        scratchViewModel.tokenResponse.observe(
            this@ScratchAndWinActivity
        ) {
            InitiateGame.accessToken = it.access_token
            if (InitiateGame.accessToken != "") {
                lifecycleScope.launch {
                    if (!generalUtils.isNetworkConnected(applicationContext)) {
                        Toast.makeText(
                            applicationContext, getString(R.string.please_check_you_internet_connection),
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                    } else {
                        try {
                            scratchViewModel.listGamesAPI()
                        } catch (e: Exception) {
                            finish()
                            Toast.makeText(
                                this@ScratchAndWinActivity,
                                getString(R.string.please_try_again_later),
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                    }
                }
            }
        }
    }

    /**
     * The first response of a round, with isReserveCalled false, only updates the card image.
     * Later responses are stored and may open the dialog. isReserveCalled is set true after every
     * response, including ones whose handling threw.
     */
    private fun observeExecuteEvent() {
        scratchViewModel.executeResponse.observe(
            this@ScratchAndWinActivity
        ) {
            try {

                // Only this exact response code, ignoring case, counts as a win; any other code
                // shows the no-reward image.
                isWinner = it.respCode.equals("SC0000", ignoreCase = true)
                // Set the image based on winning status
                if (!isWinner) {
                    Glide.with(this).load(R.drawable.no_reward_image_padded).into(binding.scratchImage)
                } else {
                    // Reward types 2 and 3 show the bundled success image. Type 1 loads a remote
                    // image only when the nested lists are non-empty. Any other type leaves the
                    // card image as it was.
                    when (it.responseObject[0].rewardType) {

                        2 -> {
                            Glide.with(this).load(R.drawable.success_image).into(binding.scratchImage)
                        }

                        3 -> {
                            Glide.with(this).load(R.drawable.success_image).into(binding.scratchImage)
                        }

                        1 -> {
                            if (it.responseObject[0].displayDetails.isNotEmpty() && it.responseObject[0].displayDetails[0].imageList.isNotEmpty()) {
                                Glide.with(this).load(it.responseObject[0].displayDetails[0].imageList[0].name).into(binding.scratchImage)
                            }
                        }
                    }
                }



                // An empty responseObject makes the index below throw; the catch only logs it, so
                // no response is stored.
                if (isReserveCalled) {
                    this.executeResponse = it
                    finalAchievementId = it.responseObject[0].achievmentId
                    // If reward threshold has already been reached, show the dialog immediately
                    if (hasShownReward) {
                        // Reached when the 70% mark came first and found no stored response; the
                        // dialog opens as soon as the response lands.
                        binding.scratchView.revealScratch()
                        val completionDialog = CompletionDialogFragment()
                        completionDialog.setGameType("ScratchCard")
                        completionDialog.setUpData(isWinner, it, this@ScratchAndWinActivity, backgroundImage!!)
                        completionDialog.show(supportFragmentManager, completionDialog.tag)
                        // Cleared after showing so the scratch listener cannot show the same
                        // response again.
                        this.executeResponse = null

                    }
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Placed after the try block so the flag flips even when parsing failed.
            isReserveCalled = true
        }
    }

    /**
     * Uses only the first game in the list. An empty games list or image list throws, and the
     * catch below reveals the card without a background image.
     */
    private fun observeGameList() {
        scratchViewModel.gameResponse.observe(
            this@ScratchAndWinActivity
        ) {
            try {
                if (it.respCode.equals("SC0000", ignoreCase = true)) {
                    // Reveals the card immediately; the Glide callback below repeats this once the
                    // background image loads.
                    binding.description.text = it.responseDetail.games[0].displayDetails.description
                    binding.scratchCardLayout.visibility = View.VISIBLE
                    binding.shimmerContainer.visibility = View.GONE
                    val yourChancesText = SpannableString(
                        getString(R.string.you_have) + " " + it.responseDetail.games[0].availableChances + " " + getString(
                            R.string.chances_remaining
                        )
                    )
                    // The orange span covers fixed offsets 8 up to 11, independent of the
                    // localized prefix length or the number of digits in availableChances.
                    yourChancesText.setSpan(
                        ForegroundColorSpan(
                            getColor(R.color.orange)
                        ), 8, 11, SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.chancesText.setText(yourChancesText, TextView.BufferType.SPANNABLE)

                    // The if-expression returns the background drawable and also sets isEnabled as
                    // a side effect, so zero or negative chances disable start.
                    binding.startBtn.background = if (it.responseDetail.games[0].availableChances < 1) {
                        binding.startBtn.isEnabled = false
                        AppCompatResources.getDrawable(this, R.drawable.drawable_disable_button_background)
                    } else {
                        binding.startBtn.isEnabled = true
                        AppCompatResources.getDrawable(this, R.drawable.drawable_button_background)
                    }
                    // An empty name skips the image load and just reveals the card in the else
                    // branch.
                    backgroundImage = it.responseDetail.games[0].displayDetails.imageList[0].name

                    if (!backgroundImage.equals("")) {
                        Glide.with(this)
                            .load(backgroundImage)
                            .thumbnail(0.1f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(object : CustomTarget<Drawable?>() {
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                                    binding.mainLayout.background = resource
                                    binding.defaultBgImage.visibility = View.GONE
                                    binding.scratchCardLayout.visibility = View.VISIBLE
                                    binding.shimmerContainer.visibility = View.GONE
                                }

                                // When Glide clears the target, the layout falls back to the
                                // placeholder drawable, which may be null.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    binding.mainLayout.background = placeholder
                                }
                            })
                    } else {
                        binding.scratchCardLayout.visibility = View.VISIBLE
                        binding.shimmerContainer.visibility = View.GONE
                    }
                } else {
                    Toast.makeText(
                        applicationContext, getString(R.string.please_try_again_later),
                        Toast.LENGTH_LONG
                    ).show()
                    finish()

                }

            } catch (e: Exception) {
                // Shows the card even on failure so the screen does not stay stuck on the shimmer.
                e.printStackTrace()
                binding.scratchCardLayout.visibility = View.VISIBLE
                binding.shimmerContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Restarts the flow from the token request, so the game list and remaining chances are fetched
     * again. The UI and flags are reset synchronously before that network work completes.
     */
    override fun spinAgain() {
        lifecycleScope.launch {
            if (!generalUtils.isNetworkConnected(applicationContext)) {
                Toast.makeText(
                    applicationContext, getString(R.string.please_check_you_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            } else {
                try {
                    scratchViewModel.getAccessToken()
                } catch (e: Exception) {
                    finish()
                    Toast.makeText(
                        this@ScratchAndWinActivity,
                        getString(R.string.please_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
        }
        // Clear the scratch view
        binding.scratchView.resetScratch()

        // Reset the animation
        binding.scratchViewContainer.clearAnimation()
        // Disabled again so no progress or commit can happen before start is pressed for the new
        // round.
        binding.scratchView.isScratchEnabled = false

        // Reset UI visibility
        binding.buttonLayout.visibility = View.VISIBLE
        binding.scratchInfoLayout.visibility = View.GONE

        // Reset flags to allow dialog to pop again
        hasReachedRequiredScratchPercentage = false
        hasShownReward = false
        // Makes the next round's first execute response (the reserve) only set the image, as on
        // the first round.
        isReserveCalled = false

    }
}
