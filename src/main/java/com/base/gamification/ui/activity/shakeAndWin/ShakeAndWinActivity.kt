/*
 * Runs a shake-to-play prize screen. On launch it fetches an access token and then the game
 * listing, filling in the description, chance count and background while a shimmer placeholder
 * shows. Play registers an accelerometer ShakeDetector; a shake picks an animation speed from its
 * strength and asks the ShakeViewModel to execute the game, and the execute observer starts the
 * box and cap animations when the code is SC0000 or SC0001. The end of the box animation cracks
 * the cap and plays the sparkle, and the sparkle's end opens a CompletionDialogFragment with the
 * stored response. isShakeInitiated is shared state that blocks new shakes until a failure or
 * spinAgain clears it, and setAnimation() must run before any shake because setAnimation(duration)
 * only tunes the animations it loaded.
 */
package com.base.gamification.ui.activity.shakeAndWin

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.base.gamification.R
import com.base.gamification.api.ApiService
import com.base.gamification.api.Repository
import com.base.gamification.api.model.ExecuteResponse
import com.base.gamification.databinding.ActivityShakeAndWinBinding
import com.base.gamification.ui.InitiateGame
import com.base.gamification.ui.activity.BaseActivity
import com.base.gamification.ui.bottomSheetFragment.TermsBottomSheetFragment
import com.base.gamification.ui.dialogFragment.CompletionDialogFragment
import com.base.gamification.utils.GeneralUtils
import com.base.gamification.utils.MyViewModelFactory
import com.base.gamification.utils.ShakeDetector
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.launch

/**
 * GamificationApp - ShakeAndWinActivity
 *
 * Shake and Win game screen: shaking the phone starts the game and plays the box opening and sparkle animation. On click of the Close button, the activity is finished.
 */

class ShakeAndWinActivity : BaseActivity(), CompletionDialogFragment.SpinListener {
    private lateinit var binding: ActivityShakeAndWinBinding //Simplify View binding
    private lateinit var mSensorManager: SensorManager //Creating ref Sensor Manager
    /**
     * Holds the value from getDefaultSensor, which is null on a device with no accelerometer; it
     * is passed to registerListener as is.
     */
    private var mAccelerometer: Sensor? = null // Creating ref mAccelerometer variable
    private lateinit var mShakeDetector: ShakeDetector //Creating ref shake detector variable
    private lateinit var apiService: ApiService

    private lateinit var shakeAndWinViewModel: ShakeViewModel
    /**
     * Set by the first accepted shake and cleared by a missing network, a non-success execute code
     * or spinAgain; while it is set, onShake returns at once.
     */
    var isShakeInitiated: Boolean = false

    var translateAnimation: Animation? = null

    /**
     * Replaced on each setAnimation() call, first by the wave animation that starts at once, then
     * by the opening animation that handleShake starts after a successful execute; a new object
     * drops the previous round's listener.
     */
    var boxAnimation: Animation? = null
    /**
     * Set by the execute observer only for SC0000 or SC0001, before the box animation that leads
     * to the sparkle can end; the sparkle's end reads it.
     */
    private var gameResponse: ExecuteResponse = ExecuteResponse()
    /**
     * Starts empty and is overwritten with the first image name of the first listed game; it goes
     * to the completion dialog with a non-null assertion.
     */
    var backgroundImage:String? = ""

    var capAnimation: Animation? = null

    /**
     * The cap-crack animation, started on capDown when the box opening ends.
     */
    var anim: Animation? = null
    val generalUtils = GeneralUtils()
    var msisdn:String?=null




    /**
     * Function to load Animation of cap and the box
     */
    private fun setAnimation() {
        // The wave pair starts at once as the idle motion, and the views keep running it until
        // handleShake starts the opening pair on them, even though the fields are reassigned
        // below.
        boxAnimation = AnimationUtils.loadAnimation(this, R.anim.wave_box_animation)
        capAnimation = AnimationUtils.loadAnimation(this, R.anim.wave_cap_animation)
        binding.box.startAnimation(boxAnimation)
        binding.cap.startAnimation(capAnimation)

        // These four are loaded but not started here; setAnimation(duration) sets their speed and
        // listeners, and handleShake starts the cap and box pair.
        translateAnimation = AnimationUtils.loadAnimation(this, R.anim.transalte_left_to_right)
        capAnimation = AnimationUtils.loadAnimation(this, R.anim.cap_animation)
        boxAnimation = AnimationUtils.loadAnimation(this, R.anim.box_animation)
        anim = AnimationUtils.loadAnimation(this, R.anim.egg_crack_transition)
    }

    /**
     * Called when a shake is detected
     */
    fun setAnimation(duration: Int) {
        // Runs on each accepted shake. The execute call is launched first, and its result reaches
        // the executeResponse observer in handleShake, which starts the box and cap animations set
        // up below.
        if (GeneralUtils().isNetworkConnected(applicationContext))
         {

             callAPI()
             // Example: a strength of 2.5 gives 500, so the box and cap openings each last 500 ms.
             translateAnimation?.setDuration(duration.toLong())
             capAnimation?.setDuration(duration.toLong())
             boxAnimation?.setDuration(duration.toLong())




             // Attached anew each round because spinAgain reloads boxAnimation, which drops the
             // old listener.
             boxAnimation?.setAnimationListener(object : Animation.AnimationListener {
                 override fun onAnimationStart(animation: Animation) {
                     //animation started event

                 }

                 // Swaps the closed cap for capDown and chains the crack and the sparkle, so the
                 // sparkle's end is what leads to the result dialog.
                 override fun onAnimationEnd(animation: Animation) {
                     binding.cap.visibility = View.GONE
                     binding.capDown.visibility = View.VISIBLE
                     binding.capDown.startAnimation(anim)

                     binding.sparkleAnim.visibility = View.VISIBLE
                     binding.sparkleAnim.playAnimation()
                 }

                 override fun onAnimationRepeat(animation: Animation) {
                     //animation repeat event
                 }
             })
            anim?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
            // Clears listeners from earlier rounds; without this each shake would add one more,
            // and a single sparkle end would open one dialog per round played.
            binding.sparkleAnim.removeAllAnimatorListeners()
            binding.sparkleAnim.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {

                    // Only a success code opens the dialog; the first argument tells it whether
                    // the code was SC0000 rather than SC0001, and the activity passed in is the
                    // SpinListener that gets spinAgain.
                    if (gameResponse.respCode.equals("SC0000") || gameResponse.respCode.equals("SC0001")) {
                        val dialogFragment = CompletionDialogFragment()
                        // Not cancelable, so back or an outside touch cannot dismiss the dialog.
                        dialogFragment.isCancelable = false
                        dialogFragment.setUpData(
                            gameResponse.respCode.equals("SC0000"),
                            gameResponse,
                            this@ShakeAndWinActivity,backgroundImage!!
                        )
                        dialogFragment.setGameType("ShakeNWin")
                        dialogFragment.show(supportFragmentManager, dialogFragment.tag)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        } else {
            // Without a network no request is made and no animation plays, so the shake is ignored
            // apart from this message, and the next shake may try again.
            isShakeInitiated = false
            Toast.makeText(
                applicationContext,
                getString(R.string.please_check_you_internet_connection), Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * API calling function
     */
    private fun callAPI() {
        // Checks the network again inside the coroutine; here a lost connection or a failing
        // executeEvent finishes the whole screen, unlike the plain message in
        // setAnimation(duration).
        lifecycleScope.launch {
            if (!GeneralUtils().isNetworkConnected(applicationContext)) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.please_check_you_internet_connection), Toast.LENGTH_LONG
                ).show()
                finish()
            } else {
                try {
                    // The outcome is handled by the executeResponse observer in handleShake, not
                    // here.
                    shakeAndWinViewModel.executeEvent(InitiateGame.gameId)
                } catch (e: Exception) {
                    finish()
                    Toast.makeText(
                        this@ShakeAndWinActivity,
                        "Something went wrong",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun getAccessTokenResponse(){
        // Second start-up step, after getAccessToken in onCreate. Only a non-empty token leads to
        // listGamesAPI; otherwise the shimmer stays up and nothing more loads.
        shakeAndWinViewModel.tokenResponse.observe(this) { response ->
            InitiateGame.accessToken = response.access_token
            if (InitiateGame.accessToken != "") {
                lifecycleScope.launch {
                    try {
                        shakeAndWinViewModel.listGamesAPI(InitiateGame.gameId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun getListGame(){
        // Third step: fills the screen from the first listed game. An empty games or imageList
        // list throws, and the catch still swaps the shimmer for spinLayout, keeping whatever text
        // was set before the throw.
        shakeAndWinViewModel.gameResponse.observe(this) { response ->
            try {
                binding.description.text =
                    response.responseDetail.games[0].displayDetails.description
                binding.chancesText.text =
                    response.responseDetail.games[0].availableChances.toString()

                // Zero chances keeps Play disabled and greys it; Play was disabled in onCreate, so
                // only another count enables it.
                if (response.responseDetail.games[0].availableChances == 0) {
                    binding.playNowBtn.isEnabled = false
                    binding.playNowBtn.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.drawable_disable_button_background
                        )
                    )
                } else {
                    binding.playNowBtn.isEnabled = true
                }
                // Read before the visibility swap, so an empty imageList lands in the catch below.
                backgroundImage = response.responseDetail.games[0].displayDetails.imageList[0].name

                binding.spinLayout.visibility = View.VISIBLE
                binding.shimmerContainer.visibility = View.GONE
                // An empty name skips Glide, and mainLayout keeps the background it already has.
                if (!backgroundImage.equals("")) {
                    Glide.with(this)
                        .load(backgroundImage)
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // The loaded image replaces the whole mainLayout background;
                                // onLoadCleared leaves it in place.
                                binding.mainLayout.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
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

    private fun handleShake(){
        //observing execute response
        shakeAndWinViewModel.executeResponse.observe(this) { response ->
            try {
                // Only these two codes start the opening animation and store the response. Any
                // other code shows respDesc and lets the next shake try again.
                if (response.respCode.equals("SC0000") || response.respCode.equals("SC0001")) {
                    // These are the opening animations from setAnimation(), carrying the duration
                    // and listener set by setAnimation(duration) for this shake.
                    binding.box.startAnimation(boxAnimation)
                    binding.cap.startAnimation(capAnimation)
                    binding.phoneMsgLayout.visibility = View.GONE
                    // Stored before the box animation can end, so the sparkle listener sees this
                    // response.
                    gameResponse = response
                } else {
                    isShakeInitiated = false
                    Toast.makeText(applicationContext, response.respDesc, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@ShakeAndWinActivity, "Something went wrong", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
    /**
     * Created Methods
     * onCreate() : For savedInstanceState and initialisation of SensorManager
     * SetAnimation() to set Default Animation when the game starts
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShakeAndWinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //creating instance of api service from the repository client
        apiService = Repository.client!!.create(ApiService::class.java)

        val factory = MyViewModelFactory(apiService)
        // The factory hands apiService to the ShakeViewModel, whose LiveData are observed below
        // before any request is sent.
        shakeAndWinViewModel = ViewModelProvider(this, factory)[ShakeViewModel::class.java]

        // Must run before the shake listener can fire, since setAnimation(duration) only tunes the
        // animations loaded here.
        setAnimation()
        binding.closeBtn.setOnClickListener {
            if (!isShakeInitiated) {
                finish()
            }
        }

        binding.mainLayout.visibility = View.VISIBLE
        // Stays disabled until the listing reports a non-zero chance count.
        binding.playNowBtn.isEnabled = false

        //Code for shake
        mSensorManager =
            (getSystemService(SENSOR_SERVICE) as SensorManager) //Initialising Sensor Manager
        mAccelerometer =
            mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) // Default accelerometer
        mShakeDetector = ShakeDetector()
        mShakeDetector.setOnShakeListener(object : ShakeDetector.OnShakeListener {
            override fun onShake(strength: Float) {
                // One round at a time: shakes are ignored until the round ends or fails.
                if (isShakeInitiated) return
                isShakeInitiated = true


                // Ranges are checked in order, so a strength of exactly 3.0 gets 500 ms and exactly
                // 4.5 gets 400 ms; above 4.5 gets 350 ms. Below 2.0 no round would start, yet
                // isShakeInitiated would be set; ShakeDetector reports only strengths above 2.0.
                if (strength in 2.0..3.0) {
                    setAnimation(500)
                    // Setting Animation speed 500ms
                } else if (strength in 3.0..4.5) {
                    setAnimation(400)// Setting Animation speed 400ms
                } else {
                    if (strength > 4.5) {
                        setAnimation(350)
                    } // Setting Animation speed 350ms
                }
            }
        })

        // Observers are registered before the start-up request is launched, so each response has a
        // receiver.
        handleShake()
        getAccessTokenResponse()
        getListGame()

        lifecycleScope.launch {
            try {
                // The shimmer shows until getListGame swaps it back for spinLayout.
                binding.spinLayout.visibility = View.GONE
                binding.shimmerContainer.visibility = View.VISIBLE

                if (!generalUtils.isNetworkConnected(applicationContext)) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.please_check_you_internet_connection), Toast.LENGTH_LONG
                    ).show()
                    // Without a network at start, the screen closes at once.
                    finish()
                } else {
                    try {
                        // Only starts the chain; the token arrives through tokenResponse, which
                        // getAccessTokenResponse observes.
                        shakeAndWinViewModel.getAccessToken()
                    } catch (e: Exception) {
                        try {
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.please_try_again_later), Toast.LENGTH_LONG
                            ).show()
                            finish()
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.playNowBtn.setOnClickListener {
            // Shake detection begins only after Play. spinAgain does not register the listener
            // again, so it stays registered across rounds until onDestroy.
            mSensorManager.registerListener(
                mShakeDetector,
                mAccelerometer,
                SensorManager.SENSOR_DELAY_GAME
            ) //Passing Sensor parameters
            // Leaves only the shake prompt on screen; handleShake hides the prompt when a round
            // succeeds.
            binding.phoneMsgLayout.visibility = View.VISIBLE
            binding.playNowBtn.visibility = View.INVISIBLE
            binding.chancesLayout.visibility = View.INVISIBLE
            binding.termsBtn.visibility = View.INVISIBLE
        }

        //onClick Listener to call the bottom sheet of terms and condition
        binding.termsBtn.setOnClickListener {
            val termsConditionDialogFragment = TermsBottomSheetFragment()
            // Uses the same game type string that is passed to the completion dialog.
            termsConditionDialogFragment.setUpData("ShakeNWin")
            termsConditionDialogFragment.show(
                supportFragmentManager,
                termsConditionDialogFragment.tag
            )
        }
        // A view keeps only its last click listener, so this one replaces the guarded one above,
        // and Close finishes the screen even mid-round.
        binding.closeBtn.setOnClickListener {
            finish()
        }
    }

    // Resets the screen for another round
    override fun spinAgain() {
        // Called back from the completion dialog; clearing the flag lets the next shake start a
        // round, with the sensor listener still registered from Play.
        isShakeInitiated = false
        binding.phoneMsgLayout.visibility = View.VISIBLE
        binding.playNowBtn.visibility = View.INVISIBLE
        binding.chancesLayout.visibility = View.INVISIBLE
        binding.termsBtn.visibility = View.INVISIBLE
        // Reloads fresh animation objects and restarts the idle wave, so the next shake attaches
        // new listeners and durations.
        setAnimation()
        // Puts the closed cap back, undoing the swap made when the box opening ended.
        binding.capDown.visibility = View.GONE
        binding.cap.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Play registered the shake listener; the closed screen stops listening.
        mSensorManager.unregisterListener(mShakeDetector)
    }
}
