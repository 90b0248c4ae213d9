/*
 * Plays a story as a run of chapters over one video, pairing each chapter's segment with an
 * optional narration clip, and lets the user step between chapters or open picture pop-ins by
 * tapping. onResume creates the players and starts an asynchronous story load; onStoryLoaded
 * builds the video pipeline through initVideoPlayer and starts the first chapter through
 * playNextChapter. Each chapter runs on a ChapterTimer thread that starts the video, polls its
 * position to start the narration at the chapter's audio start time, and stops at the chapter's
 * stop time before fading the navigation controls back in. onPause releases the video player and
 * cancels the timer, and the next resume rebuilds the player and seeks to the saved position. Taps
 * on the video surface go to jump, which acts only while no chapter is playing and either opens a
 * pop-in activity for certain chapters or advances.
 */
package com.valbetia.fr.barnabe.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.PixelFormat;
import android.media.MediaCodec;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.Util;
import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.model.LoadStoryAsyncTask;
import com.valbetia.fr.barnabe.model.pojo.Chapter;
import com.valbetia.fr.barnabe.model.pojo.Story;
import com.valbetia.fr.barnabe.ui.activity.PopInStoryActivity;
import com.valbetia.fr.barnabe.ui.activity.base.ImmersiveActivity;
import com.valbetia.fr.barnabe.utils.SoundManager;

import java.io.IOException;

/**
 * Receives the story load result from LoadStoryAsyncTask and clicks on the four icons.
 */
public class StoryFragment extends Fragment implements LoadStoryAsyncTask.OnStoryLoadedListener
        , View.OnClickListener {

  /**
   * Also the key under which onSaveInstanceState stores the story id.
   */
  public static final String ARG_STORY_ID = "ARG_STORY_ID";
  /**
   * Intent extra key under which launchPopInActivity passes the chosen chapter pop-in sound.
   */
  public static final String EXTRA_STORY_SOUND = "story_sound";
  /**
   * Read in onCreate with a default of true; newInstance does not put this key, so fragments
   * created there read true.
   */
  public static final String ARG_AUDIO_ENABLED = "ARG_AUDIO_ENABLED";
  /**
   * Static Handler tied to the looper of the thread that first loads the class;
   * requestPreviousNextLayout posts its layout work here.
   */
  static final Handler handler = new Handler();

  @BindView(R.id.icon_previous)
  ImageButton previousImage;

  @BindView(R.id.icon_next)
  ImageButton nextImage;

  @BindView(R.id.icon_repeat)
  ImageButton repeatIcon;

  @BindView(R.id.icon_home)
  ImageButton homeIcon;

  @BindView(R.id.layout_story_root)
  View rootView;

  @BindView(R.id.surface_story_video)
  SurfaceView videoSurface;

  @BindView(R.id.image_story_text)
  ImageView textImage;

  /**
   * Holder of videoSurface; initVideoPlayer hands its Surface to the video renderer.
   */
  SurfaceHolder holder;
  /**
   * Narration player, created on the first resume, reset and reloaded for each chapter by
   * ChapterTimer and released in onDestroy.
   */
  MediaPlayer audioPlayer;
  /**
   * One instance of each is reused for every post from the chapter timers.
   */
  ControlsDisableRunnable controlsDisabler = new ControlsDisableRunnable();
  ControlsEnableRunnable controlsEnabler = new ControlsEnableRunnable();

  private Story story;
  private String storyId;

  /**
   * Timer of the chapter now running; each playChapter call replaces it and onPause cancels it.
   */
  private ChapterTimer timer;
  /**
   * Starts at -1 so the first playNextChapter call moves it to 0, the first chapter.
   */
  private int currentChapter = -1;
  boolean isAudioEnabled;
  /**
   * Display height in pixels, read once in onCreate; jump scales its tap zones by it.
   */
  int height;
  float y = 0;
  private boolean startActivity = false;
  /**
   * Written by the timer thread and read on the UI thread by jump: true from the start of a
   * chapter's video until it reaches its stop time or is cancelled.
   */
  private boolean storyIsPlaying = false;


  // Create the Player
  private ExoPlayer exoPlayer;
  /**
   * Its aspect ratio follows the video size; it stays invisible until the first size report.
   */
  private AspectRatioFrameLayout mExoContentFrame;

  // These properties are independent of the player lifecycle
  private int RENDERER_COUNT = 50 * 1000 * 6;
  /**
   * 250,000 bytes, passed to DefaultAllocator.
   */
  private int allocationSize = 250 * 1000;

  // Construct the renderers
  MediaCodecVideoTrackRenderer videoRenderer;
  /**
   * Rebuilt together with the renderer on every initVideoPlayer call.
   */
  ExtractorSampleSource sampleSource;
  /**
   * With the count below the sample source gets 64 KiB × 256 = 16,777,216 bytes of buffer.
   */
  private final int BUFFER_SEGMENT_SIZE = 64 * 1024;
  private final int BUFFER_SEGMENT_COUNT = 256;


  public StoryFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment StoryFragment.
   */
  public static StoryFragment newInstance(String storyId) {
    StoryFragment fragment = new StoryFragment();
    Bundle argumentBundle = new Bundle();
    argumentBundle.putString(ARG_STORY_ID, storyId);
    fragment.setArguments(argumentBundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    height = display.getHeight();
    //Retrieve parameters
    Bundle arguments = getArguments();
    // Without arguments, storyId stays null and isAudioEnabled stays false.
    if (arguments != null) {
      storyId = arguments.getString(ARG_STORY_ID);
      isAudioEnabled = arguments.getBoolean(ARG_AUDIO_ENABLED, true);
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_story, container, false);
    // Binding also reassigns rootView to the view with id layout_story_root found in the inflated
    // tree.
    ButterKnife.bind(this, rootView);

    // These three views carry no @BindView and are looked up by hand.
    mFramePrevious = rootView.findViewById(R.id.frame_previous);
    mFrameNext = rootView.findViewById(R.id.frame_next);
    mExoContentFrame = rootView.findViewById(R.id.exo_content_frame);

    previousImage.setOnClickListener(this);
    nextImage.setOnClickListener(this);
    homeIcon.setOnClickListener(this);
    repeatIcon.setOnClickListener(this);
    if(!isAudioEnabled){
      repeatIcon.setVisibility(View.GONE);
    }
    // Made visible by onVideoSizeChanged once the video size and aspect ratio are known.
    mExoContentFrame.setVisibility(View.INVISIBLE);
    holder = videoSurface.getHolder();
    holder.setFormat(PixelFormat.TRANSPARENT);
    // mCallback's surfaceChanged sizes the side frames to the surface width.
    holder.addCallback(mCallback);
    final GestureDetector tapGestureDetector = new GestureDetector(getActivity(),new TapGestureListener());
    View.OnTouchListener mControlsOnTouchListener = new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Taps reach jump through TapGestureListener.onSingleTapUp.
        return tapGestureDetector.onTouchEvent(event);
      }
    };


    videoSurface.setOnTouchListener(mControlsOnTouchListener);

    // Runs after the isAudioEnabled check, so the repeat icon's final visibility follows
    // SoundManager.SOUND_ACTIVATED alone.
    if (!SoundManager.SOUND_ACTIVATED){
      repeatIcon.setVisibility(View.GONE);
    } else if (SoundManager.SOUND_ACTIVATED){
      repeatIcon.setVisibility(View.VISIBLE);
    }

    return rootView;
  }


  /**
   * secondPopIn selects the chapter's second pop-in sound instead of the first. The background
   * colour is chosen by comparing the story id to the owl string.
   */
  public void launchPopInActivity(int drawableRes, boolean secondPopIn){
    Intent popInIntent = new Intent(getActivity(), PopInStoryActivity.class);
    popInIntent.putExtra(PopInStoryActivity.EXTRA_STORY_DRAWABLE_RES,drawableRes);
    popInIntent.putExtra(PopInStoryActivity.EXTRA_STORY_COLOR_RES, storyId.equals(getResources().getString(R.string.owl))? R.color.background_story_hibou:R.color.background_story_champion);
    if (!secondPopIn) {
      // Reads currentChapter, so a story must already be loaded.
      popInIntent.putExtra(EXTRA_STORY_SOUND, story.getChapter(currentChapter).getPopIn());
    } else {
      popInIntent.putExtra(EXTRA_STORY_SOUND, story.getChapter(currentChapter).getPopIn2());
    }

    // Request code 1 is the one onActivityResult checks.
    startActivityForResult(popInIntent,1);
    // onActivityResult makes the surface clickable again only for request 1 with RESULT_OK; any
    // other result leaves it non-clickable.
    videoSurface.setClickable(false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      videoSurface.setClickable(true);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // SoundManager is initialised on every resume, not only the first.
    SoundManager.Init(getActivity());

    // exoPlayer is null only on the first resume. Later resumes rebuild the player because onPause
    // released it, once the story has loaded; until then onStoryLoaded builds it.
    if (exoPlayer==null) {

      // Create Exoplayer
      exoPlayer = ExoPlayer.Factory.newInstance(RENDERER_COUNT);
      // Created only here, so one narration player serves the whole fragment lifetime.
      audioPlayer = new MediaPlayer();

      // Returns at once; the loaded story arrives in onStoryLoaded.
      loadStory();

    } else if (story != null) {
      // resume
      new ControlsEnableRunnable().run();
      // Builds a new player to replace the one onPause released.
      initVideoPlayer();
      // lastFrame stays 0 until onPause or jump sets it. Playback does not restart here, since
      // only a ChapterTimer sets playWhenReady.
      if (lastFrame != 0) {
        exoPlayer.seekTo(lastFrame);
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(ARG_STORY_ID, storyId);
  }

  private void loadStory() {

    // This fragment is the listener, so onStartLoading and onStoryLoaded are called back by the
    // task.
    new LoadStoryAsyncTask(getActivity(), this).execute(storyId);
  }

  public void initVideoPlayer(){

    // Each call releases the player in the field, creates a new one and replaces the field.
    exoPlayer.release();
    exoPlayer = ExoPlayer.Factory.newInstance(RENDERER_COUNT);

    // Create a Video Render
    DefaultAllocator allocator = new DefaultAllocator(allocationSize);
    // User agent string handed to the data source below.
    String userAgent = Util.getUserAgent(getContext(), "EtoileApplication"); // Creates userAgent
    DefaultUriDataSource defaultUriDataSource = new DefaultUriDataSource(getContext(), null, userAgent);
    sampleSource = new ExtractorSampleSource(Uri.parse("file:///android_asset/" + story.getVideo()), defaultUriDataSource, allocator,
            BUFFER_SEGMENT_SIZE * BUFFER_SEGMENT_COUNT);

    // Video is scaled to fit, and renderer events go to mEventListener through a Handler on the
    // calling thread.
    videoRenderer = new MediaCodecVideoTrackRenderer(getContext(), sampleSource,
            MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 1, new Handler(), mEventListener,
            -1);

    // The player must be prepared with the renderer before the surface message is sent to that
    // renderer.
    exoPlayer.prepare(videoRenderer);

    // Send Video Track to Surface
    exoPlayer.sendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, holder.getSurface());

  }

  @Override
  public void onStartLoading() {

  }

  @Override
  public void onStoryLoaded(Story story) {
    // The screen may have been left while the story was loading.
    if (!isAdded()) {
      return;
    }
    // Must be set before initVideoPlayer reads the video path and playNextChapter reads the
    // chapter count.
    this.story = story;

    // Create Exoplayer
    initVideoPlayer();

    // Moves currentChapter from -1 to 0 and starts that chapter.
    playNextChapter();
  }
  private void playPreviousChapter() {
    // At chapter 0 the index stays 0 and that chapter replays from its start.
    if (currentChapter > 0) {
      currentChapter--;
    }
    Chapter chapter = story.getChapter(currentChapter);
    // Only going back seeks; playNextChapter plays on from wherever the video stands.
    exoPlayer.seekTo(chapter.getStartTime());
    playChapter(chapter);
  }

  private void playNextChapter() {
    // With 5 chapters, indexes 0 to 3 advance; at index 4 narration stops and the activity's
    // custom back handler runs.
    if (currentChapter < story.getChapterCount() - 1) {
      try {
        // Plays a button sound on each advance; a failure to load it is only logged.
        SoundManager.startSound(SoundManager.defineSound(getContext(), getString(R.string.audio_cover_story_btn_quiz)));
      } catch (IOException e) {
        e.printStackTrace();
      }
      currentChapter++;
      playChapter(story.getChapter(currentChapter));
    } else {
      audioPlayer.stop();
      ImmersiveActivity immersiveActivity = (ImmersiveActivity) getActivity();
      immersiveActivity.onBackPressedCustom();
    }

  }

  private void playChapter(Chapter chapter) {
    // The Handler is created on the calling thread and receives the control fade runnables from
    // the timer thread.
    timer = new ChapterTimer(chapter, new Handler());
    timer.start();
    // For the owl story, reaching chapter index 13 calls the activity's custom back handler right
    // after the timer starts.
    if (storyId.equals(getResources().getString(R.string.owl))&&currentChapter==13) {
      ImmersiveActivity immersiveActivity = (ImmersiveActivity) getActivity();
      immersiveActivity.onBackPressedCustom();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.icon_previous:
        // Arrows are hidden at once, ahead of the timer's fade-out.
        nextImage.setVisibility(View.INVISIBLE);
        previousImage.setVisibility(View.INVISIBLE);
        playPreviousChapter();
        break;
      case R.id.icon_next:
        nextImage.setVisibility(View.INVISIBLE);
        previousImage.setVisibility(View.INVISIBLE);
        playNextChapter();
        break;
      case R.id.icon_repeat:
        // Replays narration only when it is not already playing.
        if (audioPlayer!=null&&!audioPlayer.isPlaying()){
          audioPlayer.start();
        }
        break;
      case R.id.icon_home:
        ImmersiveActivity immersiveActivity = (ImmersiveActivity) getActivity();
        // Narration is stopped before leaving.
        audioPlayer.stop();
        immersiveActivity.onBackPressedCustom();
        break;
      default:
        break;
    }

  }

  @Override
  public void onPause() {
    super.onPause();

    // Release is unconditional. The next onResume, or onStoryLoaded, builds a fresh player.
    exoPlayer.release();
    if (audioPlayer != null&&audioPlayer.isPlaying()) {
      audioPlayer.pause();
    }
    if (timer != null && timer.isAlive()) {
      // cancel only raises a flag; the thread sees it at the top of its next polling loop and
      // stops and releases the player itself.
      timer.cancel();
    }
    // Resume point is the current chapter's stop time, not the live position. onResume seeks the
    // rebuilt player there. Before the story has loaded there is no chapter yet.
    if (story != null) {
      lastFrame = story.getChapter(currentChapter).getStopTime();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (audioPlayer != null) {
      audioPlayer.release();
    }
  }

  /**
   * Position in milliseconds that onResume seeks to. jump sets the live position on every tap, and
   * onPause then overwrites it with the chapter's stop time.
   */
  private long lastFrame = 0;

  /**
   * Thread that runs one chapter: it loads the chapter's narration asynchronously, starts the
   * video and polls its position every STEP ms until the chapter's stop time. As the prepared
   * listener it sets isAudioReady, which lets the loop start the narration.
   */
  private class ChapterTimer extends Thread implements MediaPlayer.OnPreparedListener {

    /**
     * Polling interval in milliseconds passed to sleep.
     */
    private static final long STEP = 1;
    final Chapter chapter;
    final Handler handler;

    private final Object cancellationLock = new Object();
    private final Object audioLock = new Object();

    boolean isTextShown = false;
    /**
     * Set by onPrepared and read by the polling thread.
     */
    volatile boolean isAudioReady = false;
    /**
     * Ensures the narration starts only once per chapter.
     */
    boolean isAudioStarted = false;
    /**
     * Written by cancel and read by the loop, both under cancellationLock.
     */
    boolean isCanceled = false;

    ChapterTimer(Chapter chapter, Handler handler) {
      this.chapter = chapter;
      this.handler = handler;
    }

    @Override
    public void run() {

      try {
        // With audio disabled no narration is loaded, and the start check in the loop also fails.
        if (isAudioEnabled) {
          if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
          }
          final AssetFileDescriptor aFD;
          try {
            aFD = getActivity().getAssets().openFd(chapter.getAudio());
            // reset returns the player to idle so it accepts a new data source for this chapter.
            audioPlayer.reset();
            audioPlayer.setDataSource(aFD.getFileDescriptor(), aFD.getStartOffset(), aFD.getLength());
            aFD.close();
            audioPlayer.setOnPreparedListener(this);
            // Returns at once and onPrepared sets isAudioReady later. If the asset cannot be
            // opened, isAudioReady stays false and the chapter plays video only.
            audioPlayer.prepareAsync();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        // Hide the controls while the chapter plays
        handler.post(controlsDisabler);

        // Start the video
        exoPlayer.setPlayWhenReady(true);
        storyIsPlaying = true;
        //Use the status of current player time to sync the start of the audio
        int time;
        // Example with audio start 2000 and stop 9000: narration begins at the first poll reading
        // at least 2000 once prepared, and the loop ends at the first poll reading at least 9000.
        do {

          synchronized (cancellationLock) {
            // On cancel the thread stops and releases whatever player exoPlayer holds, and skips
            // the control fade-in.
            if (isCanceled) {
              exoPlayer.setPlayWhenReady(false);
              exoPlayer.stop();
              exoPlayer.release();
              storyIsPlaying =false;
              return;
            }
          }


          time = (int) exoPlayer.getCurrentPosition();


          // If preparation finishes after the audio start time, narration begins at the next poll
          // after that.
          if (isAudioEnabled && isAudioReady && !isAudioStarted && time >= chapter.getAudioStartTime()) {
            synchronized (audioLock) {
              isAudioStarted = true;
            }
            audioPlayer.start();
          }


          // An interrupt here ends the thread through the catch below and skips the cleanup after
          // the loop.
          sleep(STEP);
        }
        while (time < chapter.getStopTime());
        //CLEAN
        exoPlayer.setPlayWhenReady(false);
        // Clearing this lets jump act on taps again.
        storyIsPlaying = false;
        handler.post(controlsEnabler);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    void cancel() {
      synchronized (cancellationLock) {
        isCanceled = true;
      }
    }


    @Override
    public void onPrepared(MediaPlayer player) {
      synchronized (audioLock) {
        isAudioReady = true;
      }
    }
  }

  /**
   * The arrows are made visible when the animation starts so their fade from alpha 0 to 1 shows;
   * the repeat icon is only faded.
   */
  class ControlsEnableRunnable implements Runnable{

    @Override
    public void run() {
      AnimatorSet set = new AnimatorSet();
      set.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
          previousImage.setVisibility(View.VISIBLE);
          nextImage.setVisibility(View.VISIBLE);
        }
      });
      set.play(ObjectAnimator.ofFloat(previousImage, "alpha", 0f, 1f))
              .with(ObjectAnimator.ofFloat(nextImage, "alpha", 0f, 1f))
              .with(ObjectAnimator.ofFloat(repeatIcon, "alpha", 0f, 1f));
      set.start();
    }
  }

  /**
   * The arrows become invisible only after the fade ends, so the fade-out is visible; the repeat
   * icon keeps its visibility at alpha 0.
   */
  class ControlsDisableRunnable implements Runnable{

    @Override
    public void run() {
      AnimatorSet set = new AnimatorSet();
      set.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          previousImage.setVisibility(View.INVISIBLE);
          nextImage.setVisibility(View.INVISIBLE);
        }
      });
      set.play(ObjectAnimator.ofFloat(previousImage, "alpha", 1f, 0f))
              .with(ObjectAnimator.ofFloat(nextImage, "alpha", 1f, 0f))
              .with(ObjectAnimator.ofFloat(repeatIcon, "alpha", 1f, 0f));
      set.start();
    }
  }

  /**
   * Only surfaceChanged acts, passing the surface width to requestPreviousNextLayout.
   */
  private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder,
                               int format, int width, int height) {
      requestPreviousNextLayout(width);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
  };

  /**
   * Set once the root is wider than the video; from then on onDrawnToSurface no longer resets the
   * frame backgrounds.
   */
  private boolean mVisibleBar;
  private FrameLayout mFramePrevious;
  private FrameLayout mFrameNext;
  /**
   * Only size changes and drawn frames are acted on; the other events are ignored.
   */
  private MediaCodecVideoTrackRenderer.EventListener mEventListener = new MediaCodecVideoTrackRenderer.EventListener() {

    @Override
    public void onDroppedFrames(int count, long elapsed) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                   float pixelRatio) {
      mExoContentFrame.setVisibility(View.VISIBLE);

      if (mExoContentFrame != null) {
        // Ratio is width × pixelRatio / height: 1920×1080 with pixelRatio 1 gives about 1.78, and
        // a height of 0 falls back to 1.
        mExoContentFrame.setAspectRatio(height == 0 ? 1 : (width * pixelRatio) / height);
      }
    }

    @Override
    public void onDrawnToSurface(Surface surface) {
      // Restaure le fond par defaut
      if (!mVisibleBar) {
        // Each drawn frame resets both side frames to the transparent action background until the
        // side bars have been laid out.
        mFramePrevious.setBackgroundColor(getResources().getColor(R.color.background_transparent_action));
        mFrameNext.setBackgroundColor(getResources().getColor(R.color.background_transparent_action));
      }

    }

    @Override
    public void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e) {

    }

    @Override
    public void onCryptoError(MediaCodec.CryptoException e) {

    }

    @Override
    public void onDecoderInitialized(String decoderName, long elapsedRealtimeMs,
                                     long initializationDurationMs) {

    }
  };

  /**
   * Splits the space beside the video between the two side frames. Example: root 1920 and video
   * 1440 give a gap of 480 and 240 per side; if menuButtonSize is under 240 px both frames get
   * width 240, else WRAP_CONTENT with the owl background. Nothing happens while the root is
   * unmeasured (width 0) or the video is at least as wide as the root.
   */
  private void requestPreviousNextLayout(final int videoWidth) {
    final int widthRootLayout = rootView.getWidth();

    if (widthRootLayout != 0) {
      if (widthRootLayout > videoWidth) {

        mVisibleBar = true;

        handler.post(new Runnable() {

          @Override
          public void run() {
            int dialogSize = widthRootLayout - videoWidth;
            int dialogSizeMax = (dialogSize / 2);
            int widthDefaultBtnDialog = getResources().getDimensionPixelSize(R.dimen.menuButtonSize);

            ViewGroup.LayoutParams layoutParamsPrevious = mFramePrevious.getLayoutParams();
            ViewGroup.LayoutParams layoutParamsNext = mFrameNext.getLayoutParams();

            // Strictly greater, so a half-gap equal to the button size counts as too small.
            boolean bigEnoughFitBtn = dialogSizeMax > widthDefaultBtnDialog;

            final int newWidthParam = bigEnoughFitBtn ? dialogSizeMax : ViewGroup.LayoutParams.WRAP_CONTENT;

            if (!bigEnoughFitBtn) {
              mFramePrevious.setBackgroundColor(getResources().getColor(R.color.background_story_hibou));
              mFrameNext.setBackgroundColor(getResources().getColor(R.color.background_story_hibou));
            }

            layoutParamsPrevious.width = newWidthParam;
            layoutParamsNext.width = newWidthParam;
            mFramePrevious.setLayoutParams(layoutParamsPrevious);
            mFrameNext.setLayoutParams(layoutParamsNext);


            mFrameNext.setVisibility(View.VISIBLE);
            mFramePrevious.setVisibility(View.VISIBLE);

            // Frames start transparent and fade in over 300 ms.
            mFramePrevious.setAlpha(0);
            mFramePrevious.animate().alpha(1).setDuration(300);
            mFrameNext.setAlpha(0);
            mFrameNext.animate().alpha(1).setDuration(300);
          }
        });
      }
    }
  }

  private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
      // Returning true on down lets the detector go on to report onSingleTapUp.
      return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      jump(e.getY());
      return true;
    }

  }

  private void hideSystemUi() {
    // Set the IMMERSIVE flag.
    // Keep the layout stable so that the content
    // doesn't resize when the system bars hide and show.
    rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }


  /**
   * Acts only while no chapter is playing. For the owl and champion stories, the chapter indexes
   * listed below open a pop-in, and any other chapter stops the narration and advances.
   */
  private void jump(float y){
    lastFrame = exoPlayer.getCurrentPosition();

    if (storyId.equals(getResources().getString(R.string.owl)) && !storyIsPlaying) {
      startActivity =true;
      switch (currentChapter) {
        case 2:
          launchPopInActivity(R.drawable.story_hibou_02,false);
          break;
        case 6:
          launchPopInActivity(R.drawable.story_hibou_06,false);
          break;
        case 7:
          launchPopInActivity(R.drawable.story_hibou_07,false);
          break;
        case 8:
          launchPopInActivity(R.drawable.story_hibou_08,false);
          break;
        case 9:
          launchPopInActivity(R.drawable.story_hibou_09,false);
          break;
        case 10:
          launchPopInActivity(R.drawable.story_hibou_10,false);
          break;
        default:
          audioPlayer.stop();
          playNextChapter();
          startActivity =false;
          break;
      }
    }

    if (storyId.equals(getResources().getString(R.string.champion)) && !storyIsPlaying) {
      startActivity =true;
      switch (currentChapter) {
        case 4:
          launchPopInActivity(R.drawable.story_champion_04,false);
          break;
        case 6:
          launchPopInActivity(R.drawable.story_champion_06,false);
          break;
        case 8:
          launchPopInActivity(R.drawable.story_champion_08,false);
          break;
        // Example with height 1000: y in (0, 157.8) opens the first image, y in (157.8, 315.2)
        // opens the second. A y exactly on a bound, or lower on screen, does nothing.
        case 9:
          // Tap zones are fractions of the screen height
          if(y > 0 && y < height*0.1578){
            launchPopInActivity(R.drawable.story_champion_09_01,false);
            // Breaks here so a tap in the first zone never also tests the second.
            break;
          }if (y > height*0.1578 && y < height*0.3152) {
            // The second zone uses the chapter's second pop-in sound.
            launchPopInActivity(R.drawable.story_champion_09_02, true);
          }
          break;
        default:

          // Narration is stopped before the next chapter reloads the player.
          audioPlayer.stop();
          playNextChapter();
          startActivity =false;
          break;
      }
    }

  }

}
