/*
 * Drives the quiz landing screen: it fetches an access token, then the game list and the quiz
 * questions, and fills the screen as each response arrives. onCreate starts the token request and
 * registers three observers. The token observer triggers the two follow-up calls, and the other
 * two observers update the UI. Those two observers also store the background image URL and the
 * serialized quiz in fields. The start button reads both fields and hands them to
 * QuizGameActivity.
 */
package com.base.gamification.ui.activity.quiz.quizLanding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.base.gamification.R
import com.base.gamification.api.ApiService
import com.base.gamification.api.Repository
import com.base.gamification.api.model.GameListResponse
import com.base.gamification.api.model.QuizResponse
import com.base.gamification.databinding.ActivityQuizLandingBinding
import com.base.gamification.ui.InitiateGame
import com.base.gamification.ui.activity.BaseActivity
import com.base.gamification.ui.activity.quiz.quizGame.QuizGameActivity
import com.base.gamification.ui.bottomSheetFragment.TermsBottomSheetFragment
import com.base.gamification.utils.GeneralUtils
import com.base.gamification.utils.MyViewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import kotlinx.coroutines.launch

class QuizLandingActivity : BaseActivity() {

    private lateinit var binding: ActivityQuizLandingBinding
    private lateinit var apiService: ApiService
    private lateinit var quizLandingViewModel: QuizLandingViewModel

    var generalUtils = GeneralUtils()

    /**
     * Starts empty and is set from the first game's first image. It is passed to the next screen
     * whatever its value.
     */
    var backgroundImage: String? = ""
    /**
     * Stays empty until a quiz response with at least one question arrives. This file enables the
     * start button only at that point.
     */
    var quizList = ""

    private fun getAccessTokenResponse() {
        // Runs on every token emission. An empty token triggers nothing, so the shimmer stays
        // visible and the start button is never enabled here.
        quizLandingViewModel.tokenResponse.observe(this) { token ->
            InitiateGame.accessToken = token.access_token

            if (InitiateGame.accessToken != "") {
                lifecycleScope.launch {
                    if (!generalUtils.isNetworkConnected(applicationContext)) {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.please_check_you_internet_connection),
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                    } else {
                        // The calls run in sequence. If listGamesAPI throws, quizRetrievalAPI is
                        // not attempted, and the screen closes with a toast.
                        try {
                            quizLandingViewModel.listGamesAPI()
                            quizLandingViewModel.quizRetrievalAPI()

                        } catch (e: Exception) {
                            finish()
                            Toast.makeText(
                                this@QuizLandingActivity,
                                getString(R.string.please_try_again_later),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    private fun observeGameList() {
        quizLandingViewModel.gameResponse.observe(this) { response ->

            try {
                // The code is compared case-insensitively. Any other code closes the screen.
                if (response.respCode.equals("SC0000", true)) {

                    // Only the first game is used. An empty games or image list throws an index
                    // error, and the catch below handles it.
                    binding.description.text =
                        response.responseDetail.games[0].displayDetails.description

                    binding.shimmerContainer.visibility = View.GONE

                    backgroundImage =
                        response.responseDetail.games[0].displayDetails.imageList[0].name

                    if (!backgroundImage.equals("")) {
                        // Glide shows a tenth-size thumbnail first and caches on disk both the
                        // original and the transformed image.
                        Glide
                            .with(this)
                            .load(backgroundImage)
                            .thumbnail(0.1f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(object : CustomTarget<Drawable?>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable?>?
                                ) {
                                    // The loaded image replaces the default background view. The
                                    // shimmer is hidden here too, although it was already hidden
                                    // above.
                                    binding.mainLayout.background = resource
                                    binding.defaultBgImage.visibility = View.GONE
                                    binding.shimmerContainer.visibility = View.GONE
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    // Called when the request is cleared, for example when the
                                    // activity is destroyed, so the view stops holding the
                                    // released drawable.
                                    binding.mainLayout.background = placeholder
                                }
                            })
                    } else {
                        binding.shimmerContainer.visibility = View.GONE
                    }
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.please_try_again_later),
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }
            } catch (e: Exception) {
                // A malformed response only hides the shimmer. The screen stays open with the
                // start button untouched.
                e.printStackTrace()
                binding.shimmerContainer.visibility = View.GONE
            }
        }
    }

    private fun observeQuizResponse() {
        quizLandingViewModel.quizResponse.observe(this) { response ->
            try {
                if (response.questionDetails.questionaire.isNotEmpty()) {
                    // The whole response is serialized because an intent extra needs a simple
                    // type. QuizGameActivity receives it under the key "quizList".
                    quizList = Gson().toJson(response)
                    binding.startBtn.setBackgroundResource(R.drawable.drawable_button_background)
                    binding.startBtn.isEnabled = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Throws immediately if the shared Retrofit client has not been created yet.
        apiService = Repository.client!!.create(ApiService::class.java)

        val viewModelFactory = MyViewModelFactory(apiService)

        quizLandingViewModel =
            ViewModelProvider(this, viewModelFactory)[QuizLandingViewModel::class.java]

        // The shimmer shows while the token request is in flight. With no network, the screen
        // closes before any request is made.
        lifecycleScope.launch {
            binding.shimmerContainer.visibility = View.VISIBLE
            if (generalUtils.isNetworkConnected(applicationContext)) {
                quizLandingViewModel.getAccessToken()
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.please_check_you_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        }

        // The observers are registered after the launch. This still catches the token because
        // LiveData delivers the latest value once the activity reaches STARTED, which happens
        // after onCreate.
        getAccessTokenResponse()
        observeGameList()
        observeQuizResponse()





        binding.startBtn.setOnClickListener {
            val intent = Intent(this, QuizGameActivity::class.java)
            intent.putExtra("quizList", quizList)
            intent.putExtra("backgroundImage", backgroundImage)
            startActivity(intent)
            // The landing screen finishes, so pressing back in the game does not return here.
            finish()
        }

        binding.closeBtn.setOnClickListener {
            finish()
        }

        binding.termsBtn.setOnClickListener {
            val termsFragment = TermsBottomSheetFragment()
            // The "Quiz" argument selects which terms the bottom sheet loads.
            termsFragment.setUpData("Quiz")
            termsFragment.show(supportFragmentManager, termsFragment.tag)
        }

    }
}
