/*
 * Runs a spin-the-wheel game screen driven by LiveData observers on SpinViewModel. On create it
 * checks connectivity and requests an access token; the token observer then loads the game details
 * and the offers for InitiateGame.gameId. The offer observer builds the wheel segments, and the
 * spin button asks the view model to execute the event. The execute observer turns the returned
 * achievement id into a segment index, spins to it and shows the completion dialog. That dialog
 * can call spinAgain to start another spin. luckyItems and dummyOffers are filled side by side, so
 * the wheel segment at index i pays out the reward id stored at dummyOffers[i].
 */
package com.base.gamification.ui.activity.spinAndWin

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.base.gamification.R
import com.base.gamification.api.ApiService
import com.base.gamification.api.Repository
import com.base.gamification.api.model.DummyOffer
import com.base.gamification.databinding.ActivitySpinAndWinBinding
import com.base.gamification.ui.InitiateGame
import com.base.gamification.ui.activity.BaseActivity
import com.base.gamification.ui.bottomSheetFragment.TermsBottomSheetFragment
import com.base.gamification.ui.dialogFragment.CompletionDialogFragment
import com.base.gamification.utils.GameAction
import com.base.gamification.utils.GeneralUtils
import com.base.gamification.utils.MyViewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.launch
import rubikstudio.library.model.LuckyItem

@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
class SpinAndWinActivity : BaseActivity(), CompletionDialogFragment.SpinListener {
    var generalUtils = GeneralUtils()
    /**
     * Wheel segments in drawing order: a label and a colour for each, appended only by
     * setUpOffersData.
     */
    var luckyItems = ArrayList<LuckyItem>()
    /**
     * Reward id of each wheel segment, at the same index as luckyItems; the execute observer
     * searches it to pick the stop position.
     */
    var dummyOffers = ArrayList<DummyOffer>()
    var backgroundImage: String? = ""
    private lateinit var binding: ActivitySpinAndWinBinding
    lateinit var apiService: ApiService
    private lateinit var spinViewModel: SpinViewModel
    /**
     * Stays "-1" until an offer flagged as defaultReward arrives. After that it holds that offer's
     * id, and the last such offer wins.
     */
    var dummyNoRewardId = "-1"
    var hasNoRewards = false
    /**
     * Cleared while the wheel turns and set again when it stops or the spin fails; onBackPressed
     * reads it.
     */
    var allowBackPress = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLanguage(InitiateGame.lang)
        binding = ActivitySpinAndWinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws if Repository.client has not been created before this screen opens.
        apiService = Repository.client!!.create(ApiService::class.java)
        spinViewModel = ViewModelProvider(this, MyViewModelFactory(apiService))[SpinViewModel::class.java]
        binding.closeBtn.setOnClickListener {
            InitiateGame.listener?.callBackHander(GameAction.spinIntroCloseAction)
            finish()
        }
        // Any exception from the token request shows a message and closes the screen. A successful
        // result arrives through the tokenResponse observer that is attached below.
        lifecycleScope.launch {
            if (!generalUtils.isNetworkConnected(applicationContext)) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.please_check_you_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
                finish()
                return@launch
            } else {
                try {
                    spinViewModel.getAccessToken()
                } catch (e: Exception) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.please_try_again_later),
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                    e.printStackTrace()
                }
            }
        }
        // The observers are attached after the launch above. LiveData hands an observer the latest
        // value once the activity is started, so a response that comes back first is not lost.
        setUpOffersData()
        getListGame()
        // Disabling the button at once stops a second tap from sending a second spin request. Only
        // the offline branch and the failed-result path turn it back on.
        binding.spinBtn.setOnClickListener { binding.spinBtn.isEnabled = false; spinBtnClick() }
        observeSpinResponse()
        getAccessTokenResponse()
        binding.termsBtn.setOnClickListener {
            val fragment = TermsBottomSheetFragment()
            fragment.show(supportFragmentManager, fragment.tag)
        }
    }

    private fun getAccessTokenResponse() {
        spinViewModel.tokenResponse.observe(this) { accessTokenResponse ->
            InitiateGame.accessToken = accessTokenResponse.access_token
            // Only a non-empty token goes on to load the game and its offers.
            if (InitiateGame.accessToken != "") {
                lifecycleScope.launch {
                    // The wheel stays hidden behind the shimmer until the game observer reveals
                    // it.
                    binding.spinLayout.visibility = View.GONE
                    binding.shimmerContainer.visibility = View.VISIBLE
                    if (!generalUtils.isNetworkConnected(applicationContext)) {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.please_check_you_internet_connection),
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                        return@launch
                    } else {
                        try {
                            // Both requests run one after the other in the same try, so a failure
                            // in either closes the screen.
                            spinViewModel.listGamesAPI(InitiateGame.gameId)
                            spinViewModel.getOffers(InitiateGame.gameId)
                        } catch (e: Exception) {
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.please_try_again_later),
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun getListGame() {
        spinViewModel.gameResponse.observe(this) { gameResponse ->
            try {
                // The lookups sit inside the try so a list with no games, or a game with no images,
                // still reveals the wheel.
                binding.description.text =
                    gameResponse.responseDetail.games[0].displayDetails.description
                backgroundImage =
                    gameResponse.responseDetail.games[0].displayDetails.imageList[0].name
                binding.spinLayout.visibility = View.VISIBLE
                binding.shimmerContainer.visibility = View.GONE
                // The wheel is already shown above. The image load only swaps the background and
                // hides the default background image once the picture is ready.
                if (!backgroundImage.equals("")) {
                    Glide.with(this)
                        .load(backgroundImage)
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(object : CustomTarget<Drawable>() {
                            // The load was cleared; show the placeholder as background.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                binding.mainLayout.background = placeholder
                            }

                            // The image is loaded; use it as background and reveal the wheel.
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.mainLayout.background = resource
                                binding.defaultBgImage.visibility = View.GONE
                                binding.spinLayout.visibility = View.VISIBLE
                                binding.shimmerContainer.visibility = View.GONE
                            }
                        })
                } else {
                    binding.spinLayout.visibility = View.VISIBLE
                    binding.shimmerContainer.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.spinLayout.visibility = View.VISIBLE
                binding.shimmerContainer.visibility = View.GONE
            }
        }
    }

    private fun observeSpinResponse() {
        spinViewModel.executeResponse.observe(this) { executeResponse ->
            try {
                // Hides the controls and locks both close and back for the whole spin, so the
                // result dialog can't be skipped.
                binding.spinBtn.visibility = View.GONE
                binding.chancesLayout.visibility = View.GONE
                binding.termsBtn.visibility = View.GONE
                binding.closeBtn.isEnabled = false
                allowBackPress = false
                // Keeps the last segment whose reward id matches, and stays 0 when none match.
                // Take segments A, blank, B, blank, where each blank holds the default id. A
                // default-reward result then lands on index 3, and an unknown id lands on A.
                var finalPosition = 0
                for (i in 0 until dummyOffers.size) {
                    if (executeResponse.responseObject[0].achievmentId == dummyOffers[i].rewardId) {
                        finalPosition = i
                    }
                }
                binding.spinningWheel.startLuckyWheelWithTargetIndex(finalPosition)
                val achievementId = executeResponse.responseObject[0].achievmentId
                // Fires when the wheel stops and re-enables back. The first argument to setUpData
                // is true only when the achievement id differs, ignoring case, from
                // dummyNoRewardId.
                binding.spinningWheel.setLuckyRoundItemSelectedListener { index ->
                    allowBackPress = true
                    val completionDialogFragment = CompletionDialogFragment()
                    Log.e(
                        "TAG", "observeSpinResponse: \n\n" +
                                "\t\t\tdummy_no_reward_id --->  $dummyNoRewardId" +
                                "\t\t\tfinalAchievement --->  $achievementId" +
                                "\n\t\t\t\t${achievementId.equals(dummyNoRewardId, true)}" +
                                "\n\n\n"
                    )
                    completionDialogFragment.setUpData(
                        !achievementId.equals(dummyNoRewardId, true),
                        executeResponse,
                        this,
                        backgroundImage!!
                    )
                    completionDialogFragment.setGameType("SpinNWin")
                    completionDialogFragment.show(
                        supportFragmentManager, completionDialogFragment.tag
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Without a result the wheel can't turn, so the controls come back.
                binding.spinBtn.visibility = View.VISIBLE
                binding.spinBtn.isEnabled = true
                binding.chancesLayout.visibility = View.VISIBLE
                binding.termsBtn.visibility = View.VISIBLE
                binding.closeBtn.isEnabled = true
                allowBackPress = true
            }
        }
    }

    private fun spinBtnClick() {
        lifecycleScope.launch {
            // The spin result comes back through executeResponse, not here. This coroutine only
            // reports a thrown error.
            if (generalUtils.isNetworkConnected(applicationContext)) {
                try {
                    spinViewModel.executeEvent(InitiateGame.gameId)
                } catch (e: Exception) {
                    // A failed or refused spin closes the screen with a message.
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.please_try_again_later),
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }
            } else {
                // No request was sent, so the button is enabled again for a retry.
                binding.spinBtn.isEnabled = true
                Toast.makeText(
                    applicationContext,
                    getString(R.string.please_check_you_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
                return@launch
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored while the wheel turns. Otherwise the host is told about the close before
        // the dispatcher handles the back press.
        if (!allowBackPress) return
        InitiateGame.listener?.callBackHander(GameAction.spinIntroCloseAction)
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    private fun setUpOffersData() {
        spinViewModel.offerResponse.observe(this) { offerResponse ->
            try {
                // Only this response code builds the wheel and shows the spin button. Any other
                // code leaves the wheel empty.
                if (offerResponse.respCode == "SC0000") {
                    binding.spinBtn.visibility = View.VISIBLE
                    // Records whether a default offer exists and keeps its reward id. Blank
                    // segments use that id and the completion dialog compares against it.
                    for (i in 0 until offerResponse.offers.size) {
                        if (offerResponse.offers[i].defaultReward) {
                            hasNoRewards = true
                            dummyNoRewardId = offerResponse.offers[i].rewardId
                        }
                    }
                    // There are two segments per offer, minus two when a default offer exists. For
                    // example, 3 offers with no default give 6 segments. Offers A, D (default), B
                    // give 4 segments: A, blank, B, blank.
                    val loopLimit = if (!hasNoRewards) {
                        offerResponse.offers.size + offerResponse.offers.size
                    } else {
                        offerResponse.offers.size + offerResponse.offers.size - 2
                    }
                    // A default offer is stepped over, so even segments take the other offers in
                    // order and the default adds no segment of its own.
                    var index = 0
                    // Even segments use dark_orange and odd segments light_orange, so offers and
                    // blanks alternate in colour.
                    for (i in 0 until loopLimit) {
                        val backgroundColor = if (i % 2 == 0) {
                            ContextCompat.getColor(applicationContext, R.color.dark_orange)
                        } else {
                            ContextCompat.getColor(applicationContext, R.color.light_orange)
                        }
                        if (i % 2 == 0) {
                            // Steps over the default offer. With A, D, B, index is 1 at i=2, moves
                            // to 2, and B is added.
                            if (offerResponse.offers[index].defaultReward) index++
                            if (!offerResponse.offers[index].defaultReward) {
                                luckyItems.add(
                                    LuckyItem(
                                        offerResponse.offers[index].rewardTitle, backgroundColor
                                    )
                                )
                                dummyOffers.add(
                                    DummyOffer(
                                        offerResponse.offers[index].rewardId,
                                        offerResponse.offers[index].rewardTitle
                                    )
                                )
                                index++
                            }
                        } else {
                            // Blank segments carry the default offer's id when one exists.
                            // Otherwise they carry "0", which matches no offer unless the backend
                            // uses it.
                            if (hasNoRewards) {
                                luckyItems.add(LuckyItem("", backgroundColor))
                                dummyOffers.add(DummyOffer(dummyNoRewardId, ""))
                            } else {
                                luckyItems.add(LuckyItem("", backgroundColor))
                                dummyOffers.add(DummyOffer("0", ""))
                            }
                        }
                    }
                    // Zero chances disables the button and gives it the disabled background. The
                    // shown text comes straight from the response.
                    binding.chancesText.text = offerResponse.chancesRemaining
                    if (offerResponse.chancesRemaining == "0") {
                        binding.spinBtn.isEnabled = false
                        binding.spinBtn.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                applicationContext, R.drawable.drawable_disable_button_background
                            )
                        )
                    }
                    // Touch is turned off, so the wheel turns only through
                    // startLuckyWheelWithTargetIndex in the execute observer.
                    binding.spinningWheel.setData(luckyItems)
                    binding.spinningWheel.setTouchEnabled(false)
                    binding.spinningWheel.setRound(8)
                    binding.spinningWheel.setBorderWidth(0)
                    binding.spinningWheel.setLuckyWheelTextColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.wheel_text_color
                        )
                    )
                    binding.spinningWheel.setBorderColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.light_orange
                        )
                    )
                    binding.spinningWheel.setLuckyWheelBackgrouldColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.light_orange
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called back from the completion dialog. It reuses the normal spin path and keeps the button
     * hidden, because the execute observer hides the controls again once the result comes in.
     */
    override fun spinAgain() {
        spinBtnClick()
        binding.spinBtn.visibility = View.GONE
    }
}
